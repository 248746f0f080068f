/*
 * Exercises MainActivity2 after a login through AppRule. It covers tab switching and tab art, the
 * Home scan tiles and their camera permission flow, and the offline sync of inspections stored in
 * the local DAO tables. It also covers the Mine tab's user info online and offline, the version
 * check with its APK install hand-off, and the agreement pages and logout. Permission prompts are
 * answered by answer(), which plays the system dialog's result back into the activity. Where a
 * step must happen before a server reply, the test holds app.server's monitor around it and
 * afterwards waits with until rather than asserting at once.
 */
package com.taltevio.devicemanage;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.taltevio.devicemanage.AppRule.lastToast;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.UserInfo;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.databinding.ActivityMain2Binding;
import com.taltevio.devicemanage.databinding.FragmentMineBinding;
import com.taltevio.devicemanage.http.ApiInterface;
import com.taltevio.devicemanage.http.RetrofitUtils;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui.mine.AgreementActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeConstructionFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeInspectionFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeMaintenanceFragment;
import com.taltevio.devicemanage.ui_version2.fragment.MineFragment;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.UserInfoDaoUtils;
import com.taltevio.devicemanage.weight.dialog.UploadDataDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The main screen after login: its tabs, the Home tab (scan tiles, offline banner, sync) and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Application context; photo() writes its image files into this context's cache directory.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eachTabShowsItsFragmentAndMarksItselfSelected() {
        MainActivity2 main = app.loginAsNewUser();
        ActivityMain2Binding b = main.mDataBinding;
        // The five arrays share one order (construction, inspection, home, maintenance, mine), so
        // one index picks a tab's icon, label, art pair, layout id and fragment class.
        ImageView[] icons = {b.ivTabConstruction, b.ivTabInspection, b.ivTabHome, b.ivTabMaintenance, b.ivTabMine};
        TextView[] texts = {b.tvTabConstruction, b.tvTabInspection, b.tvTabHome, b.tvTabMaintenance, b.tvTabMine};
        // Each art pair is {unselected, selected} and is indexed below by whether that position is
        // the tapped tab.
        int[][] art = {{R.mipmap.tab_construction_false, R.mipmap.tab_construction_true},
                {R.mipmap.tab_inspection_false, R.mipmap.tab_inspection_true}, {R.mipmap.tab_home_false, R.mipmap.tab_home_true},
                {R.mipmap.tab_maintenance_false, R.mipmap.tab_maintenance_true}, {R.mipmap.tab_mine_false, R.mipmap.tab_mine_true}};
        int[] tabs = {R.id.construction_layout, R.id.inspection_layout, R.id.home_layout, R.id.maintenance_layout, R.id.mine_layout};
        Class<?>[] fragments = {HomeConstructionFragment.class, HomeInspectionFragment.class, HomeFragment.class,
                HomeMaintenanceFragment.class, MineFragment.class};
        // The order starts and ends on index 2, home, and visits every other tab once in between.
        for (int tab : new int[]{2, 0, 1, 3, 4, 2}) {
            tap(main, tabs[tab]); // the first tap is on the tab shown at start
            assertEquals(fragments[tab], shown(main).getClass());
            assertTrue(shown(main).isResumed());
            for (int i = 0; i < icons.length; i++) {
                // For tab 0, only icons[0] must come from tab_construction_true and only texts[0]
                // may be colorPrimary; the other four show their false art and hint_font.
                assertEquals(art[i][i == tab ? 1 : 0], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
                assertEquals(main.getColor(i == tab ? R.color.colorPrimary : R.color.hint_font), texts[i].getCurrentTextColor());
            }
        }
        Fragment home = shown(main);
        tap(main, R.id.home_layout); // the tab shown: nothing changes
        // The same instance is still shown, so re-tapping the current tab does not replace its
        // fragment.
        assertSame(home, shown(main));
    }

    @Test
    public void scanTilesAskForTheCameraThenOpenTheScannerAndTheBannerShowsOffline() {
        MainActivity2 main = app.loginAsNewUser();
        HomeFragment home = (HomeFragment) shown(main);
        // The device is online after login, so the offline banner starts hidden.
        assertEquals(View.GONE, home.mFragmentDataBinding.tvNetErrorHint.getVisibility());
        AppRule.tap(main.findViewById(R.id.inspection_scan_layout));
        assertArrayEquals(new String[]{CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Denying the inspection tile's request returns code 205, shows the refusal toast and
        // starts no activity.
        assertEquals(205, answer(main, false));
        assertEquals("已拒绝", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the user grants the camera: the scanner opens without a second tap
        AppRule.tap(main.findViewById(R.id.maintenance_scan_layout));
        // The maintenance tile asks with 206, and granting opens ScanActivity with scanType 2
        // straight away.
        assertEquals(206, answer(main, true));
        assertEquals(2, AppRule.next(main).getIntent().getIntExtra("scanType", 0));
        AppRule.tap(main.findViewById(R.id.inspection_scan_layout)); // granted: no question
        ScanActivity scan = AppRule.next(main);
        // The inspection tile's scanner gets scanType 1.
        assertEquals(1, scan.getIntent().getIntExtra("scanType", 0));

        // the inspection tab asks with 205 through the activity too: its answer reaches that tab
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        tap(main, R.id.inspection_layout);
        AppRule.tap(((HomeInspectionFragment) shown(main)).mFragmentDataBinding.topBar.ivRight);
        // Idling lets the menu dialog attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeInspectionFragment.class");
        AppRule.tap(menu.getDialog().findViewById(R.id.tv_scan));
        // The tab's request is answered on the activity and still yields 205, and granting it
        // starts the scanner with scanType 1.
        assertEquals(205, answer(main, true));
        assertEquals(1, AppRule.next(main).getIntent().getIntExtra("scanType", 0));

        // without network the Home tab shows the banner
        AppRule.online(false);
        tap(main, R.id.home_layout);
        assertEquals(View.VISIBLE, ((HomeFragment) shown(main)).mFragmentDataBinding.tvNetErrorHint.getVisibility());
    }

    @Test
    public void syncSendsTwoOfflineInspectionsWithTheirPhotosToTheServerAndClearsTheDevice() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        tap(main, R.id.data_sync_layout);
        // With no offline records stored, sync only shows the nothing-to-sync toast.
        assertEquals("没有可同步的数据", lastToast());

        // two inspections kept offline, stored as the inspection and maintenance screens store them
        LocalFileBeanDaoUtils files = LocalFileBeanDaoUtils.getInstance(main);
        ModulesBeanDaoUtils modules = ModulesBeanDaoUtils.getInstance(main);
        HistoriesBeanDaoUtils histories = HistoriesBeanDaoUtils.getInstance(main);
        InspectionRecordDetailBeanDaoUtils records = InspectionRecordDetailBeanDaoUtils.getInstance(main);
        // module() stores state "1" for result 1 and "2" for result 0, so ok is a passing module
        // with two type-1 photos and broken is a failing one with one.
        ModulesBean ok = module("A1001", "01", 1, photo("A1001", "01", 1), photo("A1001", "01", 1));
        ModulesBean broken = module("A1001", "11", 0, photo("A1001", "11", 1));
        broken.setExceptionType("3");
        HistoriesBean repair = new HistoriesBean();
        repair.setDeviceNo("A1001");
        repair.setModule("11");
        repair.setMaintainer("u1");
        repair.setMaintainerName("张明");
        repair.setMaintenanceTime("2024-05-06 10:00:00");
        repair.setMaintenanceMode("2");
        repair.setMaintenanceInfo("更换传感器");
        repair.setResult(1);
        // The repair photo uses type 2 and belongs to the history, not to broken's own photo list.
        repair.setLocalFiles(Arrays.asList(photo("A1001", "11", 2)));
        // The history row is stored on its own before being attached to broken.
        histories.insertData(repair);
        broken.setHistories(Arrays.asList(repair));
        ModulesBean other = module("A1002", "14", 1);
        for (ModulesBean m : new ModulesBean[]{ok, broken, other}) {
            modules.insertData(m);
            for (LocalFileBean f : m.getLocalFiles()) {
                files.insertData(f);
            }
        }
        // The repair photo is in no module's list, so the loop above skips it and it is stored
        // here.
        files.insertData(repair.getLocalFiles().get(0));
        // Record A1001 carries both of its modules; A1002 carries one module with no photos.
        records.insertData(record("A1001", "HYT10001", ok, broken));
        records.insertData(record("A1002", "HYT10002", other));

        synchronized (app.server) { // the user closes the dialog and leaves while the photos upload
            tap(main, R.id.data_sync_layout);
            // While this thread holds the server's monitor, the dialog is cancelled and the Mine
            // tab is opened; the result is awaited with until only after the block ends.
            AppRule.tap(UploadDataDialog.getInstance().getDialog().findViewById(R.id.cancel));
            tap(main, R.id.mine_layout);
        }
        until(() -> "数据已同步".equals(lastToast()));
        // A finished sync empties all four local tables: records, modules, histories and photo
        // files.
        assertTrue(records.queryData().isEmpty() && modules.queryData().isEmpty());
        assertTrue(histories.queryData().isEmpty() && files.queryData().isEmpty());

        ApiInterface api = RetrofitUtils.getApiInterface(main);
        Map<String, String> page = new HashMap<>();
        page.put("page", "1");
        page.put("size", "10");
        // The records are read back through the app's own ApiInterface; page 1 with size 10 holds
        // both of them.
        List<InspectionRecordDetailBean> sent = api.getInspectionRecords(page).execute().body().data.getAaData();
        assertEquals(2, sent.size());
        // The server's order is not relied on: the A1001 record is picked by device number, and
        // the other one must be HYT10002.
        InspectionRecordDetailBean a1001 = sent.get("A1001".equals(sent.get(0).getDeviceNo()) ? 0 : 1);
        assertEquals("HYT10002", sent.get(a1001 == sent.get(0) ? 1 : 0).getHytDataId());
        Map<String, ModulesBean> byCode = new HashMap<>();
        for (ModulesBean m : a1001.getModules()) {
            byCode.put(m.getModule(), m);
        }
        assertEquals(2, byCode.get("01").getPatrolFiles().size());
        assertEquals(1, byCode.get("11").getPatrolFiles().size());
        // The server reports state "21" for the failed module with its repair, where module() had
        // stored "2".
        assertEquals("21", byCode.get("11").getState());
        byte[] png = Files.readAllBytes(new File(ok.getLocalFiles().get(0).getRealPath()).toPath());
        String stored = "http://files.example/gateway/filesystem/api/data/original/" + byCode.get("01").getPatrolFiles().get(0).getFileId();
        // The first photo's bytes, fetched from the file server by the fileId it returned, equal
        // the PNG written on the device.
        assertArrayEquals(png, new OkHttpClient().newCall(new Request.Builder().url(stored).build()).execute().body().bytes());
        MaintenanceDetailBean done = api.getMaintenanceRecord(page).execute().body().data.getAaData().get(0);
        assertEquals("更换传感器", done.getHistories().get(0).getMaintenanceInfo());
        assertEquals(1, done.getHistories().get(0).getPatrolFiles().size());
        // The maintenance record carries the repair text, its single photo and state 3.
        assertEquals(3, done.getState());

        tap(main, R.id.home_layout);
        tap(main, R.id.data_sync_layout); // nothing left
        assertEquals("没有可同步的数据", lastToast());
    }

    @Test
    public void mineTabShowsTheUserFromTheServerOnlineAndFromTheDeviceOffline() {
        MainActivity2 main = app.loginAsNewUser();
        JsonObject seedUser = app.server.seed.getAsJsonArray("users").get(0).getAsJsonObject();
        seedUser.addProperty("orgName", "西岭安全监测站"); // the server now says otherwise
        // Going offline before opening the tab makes it show the row stored at login, not the
        // changed server value.
        AppRule.online(false);
        FragmentMineBinding mine = openMine(main);
        assertEquals("张明", mine.userName.getText().toString());
        assertEquals("东山矿业有限公司", mine.userCompany.getText().toString());
        assertEquals("1.3.0", mine.versionName.getText().toString());
        // The avatar loads asynchronously, so it is polled for.
        until(() -> mine.userHeader.getDrawable() != null);

        AppRule.online(true);
        tap(main, R.id.home_layout);
        FragmentMineBinding online = openMine(main);
        // Online, the tab shows the server's new organisation name; the lines below check that it
        // overwrote the single stored UserInfo row rather than adding one.
        until(() -> "西岭安全监测站".equals(online.userCompany.getText().toString()));
        assertEquals("张明", online.userName.getText().toString());
        until(() -> online.userHeader.getDrawable() != null);
        List<UserInfo> saved = UserInfoDaoUtils.getInstance(main).queryUserInfo();
        assertEquals(1, saved.size());
        assertEquals("西岭安全监测站", saved.get(0).getOrgName());

        AppRule.online(false);
        tap(main, R.id.home_layout);
        // Offline once more, the tab falls back to the updated stored row.
        assertEquals("西岭安全监测站", openMine(main).userCompany.getText().toString());

        // another user logs in; offline, the tab shows that user's stored row, not the first one
        AppRule.online(true);
        AppRule.tap(openMine(main).loginOut);
        LoginActivity login = AppRule.next(main);
        // A second account logs in from the login screen that the logout opened.
        AppRule.submitLogin(login, "13800000002", "abc123");
        until(login::isFinishing);
        MainActivity2 other;
        FragmentMineBinding early;
        synchronized (app.server) { // offline, the tab opens before the server has said who the user is
            other = AppRule.next(login);
            // The new user's main screen is taken and the network cut while the lock is held, so
            // the Mine tab opens before any server answer.
            AppRule.online(false);
            early = openMine(other);
        }
        // Waits for the second user's name to reach preferences before going back online.
        until(() -> "李华".equals(SharedUtils.getValue(other, "userName")));
        // online again, coming back to the tab updates that user's row, adds none
        AppRule.online(true);
        // Pause then resume through Activity's internal methods replays a return to the screen,
        // after which the Mine tab bound in early must show the second user.
        ReflectionHelpers.callInstanceMethod(Activity.class, other, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, other, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        until(() -> "李华".equals(early.userName.getText().toString()));
        // Two rows are stored, one for each user who logged in.
        assertEquals(2, UserInfoDaoUtils.getInstance(other).queryUserInfo().size());
        AppRule.online(false);
        tap(other, R.id.home_layout);
        // Offline, the tab shows the current user's row rather than the first user's.
        assertEquals("李华", openMine(other).userName.getText().toString());
    }

    @Test
    public void versionCheckSaysLatestThenDownloadsANewerApkAndHandsItToTheInstaller() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        FragmentMineBinding mine = openMine(main);
        AppRule.tap(mine.versionCheckLayout);
        // The check first asks for storage read and write; denying gives the permission toast and
        // no check.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answer(main, false);
        assertEquals("请开启相关应用权限", lastToast());
        AppRule.tap(mine.versionCheckLayout);
        answer(main, true);
        // Once the permission is granted, the check finds no newer version and shows the
        // latest-version toast.
        until(() -> "当前已是最新版本".equals(lastToast()));
        AppRule.online(false);
        AppRule.tap(mine.versionCheckLayout);
        // Offline, the network toast comes at once without a request.
        assertEquals("当前网络不可用，请检查网络状态是否正常", lastToast());

        AppRule.online(true);
        JsonObject version = new JsonObject();
        // Seeding a version entry with versionCode 4 and a fileId makes the next check expect a
        // newer build.
        version.addProperty("versionCode", 4);
        version.addProperty("fileId", "apk-130");
        app.server.seed.add("version", version);
        synchronized (app.server) { // the answer comes once the user has left the tab
            // Tapping check and leaving the tab both happen under the server lock, before that
            // check's reply.
            AppRule.tap(mine.versionCheckLayout);
            tap(main, R.id.home_layout);
        }
        AppRule.answered();
        mine = openMine(main);
        AppRule.tap(mine.versionCheckLayout);
        // A second check from a fresh Mine tab brings up the update dialog under the
        // LoginActivity.java tag, which is polled for.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("LoginActivity.java") != null);
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginActivity.java");
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing starts the download; the install intent is polled for because it only comes
        // once the file is written.
        AppRule.tap(update.getDialog().findViewById(R.id.agree));
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a view intent for the APK MIME type, with read permission granted on
        // its URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri apk = install.getData();
        assertEquals("com.taltevio.devicemanage.fileprovider", apk.getAuthority());
        // The URI comes from the app's FileProvider and names a file of the form deviceManage_,
        // digits, .apk.
        assertTrue(apk.getLastPathSegment().matches("deviceManage_\\d+\\.apk"));
        File saved = new File(main.getExternalCacheDir(), "download/" + apk.getLastPathSegment());
        // The file in the external cache's download folder must match the server's APK byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/devicemanage-1.3.0.apk").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void agreementRowsOpenTheirPagesAndLogoutReturnsToLogin() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        synchronized (app.server) { // the user's info comes once the user has logged out
            FragmentMineBinding mine = openMine(main);
            String[][] pages = {{"用户协议", "http://policy-host.example/policies/operationUser.html"},
                    {"隐私协议", "http://policy-host.example/policies/operationPrivacy.html"}};
            View[] rows = {mine.userAgreementLayout, mine.personalAgreementLayout};
            for (int i = 0; i < 2; i++) {
                AppRule.tap(rows[i]);
                AgreementActivity page = AppRule.next(main);
                // Row 0 opens type 1 and row 1 opens type 2, each with its own title and the URL
                // loaded into the WebView.
                assertEquals(i + 1, page.getIntent().getIntExtra("agreementType", 0));
                assertEquals(pages[i][0], page.mDataBinding.topBar.tvTitleName.getText().toString());
                assertEquals(pages[i][1], shadowOf(page.mDataBinding.webView).getLastLoadedUrl());
            }

            AppRule.tap(mine.loginOut);
            // the system ends the finished screen
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
            // Stop and destroy follow pause in the order Android uses, all while the lock is held,
            // so the screen is gone before the held reply arrives.
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performStop",
                    ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "finish"));
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performDestroy");
        }
        AppRule.answered();
        // Logout leaves an empty token in preferences.
        assertEquals("", SharedUtils.getValue(main, "token"));
        assertTrue(main.isFinishing());
        Activity login = AppRule.next(main);
        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(login.isFinishing());
        // The login screen opens with the phone number already filled in.
        assertEquals(AppRule.PHONE, ((LoginActivity) login).mDataBinding.etPhone.getText().toString());
    }

    /** The device's permission dialog: the user answers what the screen asked last; gives the request code. */
    private static int answer(Activity activity, boolean grant) {
        // Robolectric turns a permission request into an activity started for a result; that
        // intent is also taken off the started list so a later getNextStartedActivity sees the
        // next real screen.
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(dialog, shadowOf(activity).getNextStartedActivity());
        // Every requested permission gets the same answer.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PERMISSION_GRANTED : PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow application makes later permission checks pass, which is how
            // a second tap skips the prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // The extras carry names and results under the keys the framework reads to call
        // onRequestPermissionsResult.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Idling runs the resulting callbacks before the code is returned, for example 205 for the
        // Home inspection tile.
        shadowOf(Looper.getMainLooper()).idle();
        return asked.requestCode;
    }

    /** Taps a view of the screen and lets the screen settle. */
    private static void tap(Activity activity, int id) {
        // Idling after the tap runs posted work such as fragment transactions before the caller
        // asserts.
        AppRule.tap(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whichever fragment currently occupies main_frameLayout, the container all five tabs
     * use.
     */
    private static Fragment shown(MainActivity2 main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frameLayout);
    }

    /**
     * Switches to the Mine tab and returns the binding of the fragment then shown.
     */
    private static FragmentMineBinding openMine(MainActivity2 main) {
        tap(main, R.id.mine_layout);
        return ((MineFragment) shown(main)).mFragmentDataBinding;
    }

    private static ModulesBean module(String deviceNo, String code, int result, LocalFileBean... photos) {
        ModulesBean m = new ModulesBean();
        m.setDeviceNo(deviceNo);
        m.setModule(code);
        m.setResult(result);
        // State is "1" for a result of 1 and "2" otherwise; photos are copied into a mutable
        // ArrayList.
        m.setState(result == 1 ? "1" : "2");
        m.setLocalFiles(new ArrayList<>(Arrays.asList(photos)));
        return m;
    }

    private static InspectionRecordDetailBean record(String deviceNo, String hytDataId, ModulesBean... modules) {
        InspectionRecordDetailBean r = new InspectionRecordDetailBean();
        r.setDeviceNo(deviceNo);
        r.setHytDataId(hytDataId);
        r.setInspectionTime("2024-05-06 09:30:00");
        // Marked with offline state 1, like a record kept on the device.
        r.setOffLineState(1);
        r.setModules(Arrays.asList(modules));
        return r;
    }

    /** A photo the user took, as the screens keep it: a real image file on the device. */
    private LocalFileBean photo(String deviceNo, String module, int type) {
        try {
            // Each call writes its own temporary 8×8 PNG, so every photo has a distinct real file.
            File file = File.createTempFile("photo", ".png", ctx.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalFileBean f = new LocalFileBean();
            f.setRealPath(file.getPath());
            f.setType(type);
            f.setDeviceNo(deviceNo);
            f.setModule(module);
            return f;
        } catch (java.io.IOException e) {
            // An I/O failure fails the test instead of being declared as a checked exception.
            throw new AssertionError(e);
        }
    }
}
