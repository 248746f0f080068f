/*
 * Covers the maintenance tab and what opens from it: counters, status tabs and paging of the list,
 * the "+" menu with its scanner and add-by-site-number entries, a device's module list, and the
 * record detail. It also holds static helpers that MaintenanceFormTest imports. UI drivers
 * (openTab, menu, scan, pull) act through taps, touch events and dialogs. Seeders (inspect,
 * maintain, upload, records) call the app's own Retrofit ApiInterface, so data reaches the test
 * server as the app would send it. Tests log in first, then seed, then open or pull the tab so it
 * loads the seeded data.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.A1001;
import static com.taltevio.devicemanage.AppRule.fragment;
import static com.taltevio.devicemanage.AppRule.next;
import static com.taltevio.devicemanage.AppRule.page;
import static com.taltevio.devicemanage.AppRule.photo;
import static com.taltevio.devicemanage.AppRule.qr;
import static com.taltevio.devicemanage.AppRule.row;
import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.http.ApiInterface;
import com.taltevio.devicemanage.http.RetrofitUtils;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeMaintenanceFragment;
import com.taltevio.devicemanage.ui_version2.maintenance.AbnormalMaintenanceActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.AddMaintenanceActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceScanActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.NoInspectionMaintenanceActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.MaintenanceAddDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The maintenance tab, its "+" menu, the scan and the add-by-site-number screens, the record detail. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /**
     * Each test gets its own AppRule, whose server the seeders and assertions both use.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * One inspection and ten maintenance submissions give eleven records: ten finished on module
     * 01 and one pending on module 11.
     */
    @Test
    public void tabShowsCountersTabsPagesAndOpensTheRecord() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeMaintenanceFragment tab = openTab(main);
        RecyclerView list = tab.mFragmentDataBinding.recyclerView;
        // With no data the empty view shows and the list is hidden.
        until(() -> tab.mFragmentDataBinding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        inspect("HYT10001", "11", null);
        for (int i = 1; i <= 10; i++) {
            // Module 01 was never inspected, so each call adds a finished record of its own, ten
            // in all.
            maintain("HYT10001", "01", 1, "第" + i + "次");
        }
        pull(tab, true);
        until(() -> "10".equals(text(tab.mFragmentDataBinding.totalMaintenanceNum)));
        assertEquals("10", text(tab.mFragmentDataBinding.monthMaintenanceNum));
        // The first page holds 10 of the 11 records, so one more page remains.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.mFragmentDataBinding.emptyView.getVisibility());
        assertEquals(View.GONE, tab.mFragmentDataBinding.lastHintView.getVisibility());
        row(list, 9);
        app.serverDown(() -> pull(tab, false)); // the next pull asks for the page that failed
        // The retry returns the 11th record, and the last-page hint appears since no page is left.
        pull(tab, false);
        until(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(View.VISIBLE, tab.mFragmentDataBinding.lastHintView.getVisibility());

        // The pending tab lists only the inspection's record, for module 11.
        tap(tab.mFragmentDataBinding.noCompleteLayout);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(ViewText.of(row(list, 0)).startsWith("A1001\n待维保\n所属单位\n东山矿业有限公司\n维保模块\n温湿度\n"));
        // that tab's last page turned load more off; "all" pages again
        tap(tab.mFragmentDataBinding.allLayout);
        until(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        pull(tab, false);
        until(() -> list.getAdapter().getItemCount() == 11);
        // The finished tab holds the ten maintained records, so the first and last rows both show
        // the finished state.
        tap(tab.mFragmentDataBinding.completeLayout);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(ViewText.of(row(list, 0)).contains("维保完成\n") && ViewText.of(row(list, 9)).contains("维保完成\n"));

        tap(tab.mFragmentDataBinding.noCompleteLayout);
        until(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));
        MaintenanceRecordDetailActivity detail = next(main);
        until(() -> "待维保".equals(text(detail.mDataBinding.tvState)));
        // The detail gets the record id in its "id" extra; the pending record is the only state=1
        // record on the server.
        assertEquals(records("state=1").get(0).getId(), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void plusMenuOpensTheScannerAndTheAddScreen() {
        MainActivity2 main = app.loginAsNewUser();
        HomeMaintenanceFragment tab = openTab(main);
        tap(menu(tab).findViewById(R.id.tv_scan));
        // Without the camera permission, the first started intent is the system permission
        // request, sent with request code 205.
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertEquals(205, shadowOf(main).getLastRequestedPermission().requestCode);
        // the user allows the camera in the system's dialog: the scanner opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivering the result as the system would, with CAMERA granted, makes the tab start the
        // scanner.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        // peek leaves the intent queued so started() can still read it; the scanner is opened with
        // scanType 2.
        assertEquals(2, shadowOf(main).peekNextStartedActivity().getIntExtra("scanType", 0));
        assertEquals(ScanActivity.class.getName(), started(main));

        tap(menu(tab).findViewById(R.id.tv_add));
        // The menu closes before AddMaintenanceActivity starts, so the test waits for the dialog
        // to go first.
        until(() -> !MaintenanceAddDialog.getInstance().isAdded());
        assertEquals(AddMaintenanceActivity.class.getName(), started(main));
        AppRule.online(false);
        tap(menu(tab).findViewById(R.id.tv_add));
        // Offline, the add entry only shows the network-error toast and starts nothing.
        assertEquals("网络异常，请检查后重试", AppRule.lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scannedDeviceShowsItsModulesAndEachOpensWhatItsStateCallsFor() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10001", "11", "01");
        inspect("HYT10001", "13", null);
        maintain("HYT10001", "13", 1, "已修");
        HomeMaintenanceFragment tab = openTab(main);
        MaintenanceScanActivity scan = scan(main, tab, A1001);
        RecyclerView modules = scan.mDataBinding.recyclerView;
        until(() -> modules.getAdapter().getItemCount() == 4);
        assertEquals("在线", text(scan.mDataBinding.bigDipperStatus));
        assertEquals("A1001 东山矿业有限公司", text(scan.mDataBinding.inspectionInfoDeviceNo) + " " + text(scan.mDataBinding.inspectionInfoCompanyName));
        // Rows follow module order 01, 11, 13 and 16, and each row's state text matches the setup.
        assertEquals("RTU\n正常\n温湿度\n异常\n降雨量\n异常已修复\n蓄电池\n--\n", rows(modules));
        // A normal module shows a toast and starts nothing.
        tap(row(modules, 0));
        assertEquals("正常状态不可维保", AppRule.lastToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        tap(row(modules, 1));
        assertEquals(AbnormalMaintenanceActivity.class.getName(), started(scan));
        tap(row(modules, 2));
        // A repaired module opens the record detail with its state=3 record's id instead of a
        // form.
        assertEquals(records("state=3").get(0).getId(), shadowOf(scan).peekNextStartedActivity().getStringExtra("id"));
        assertEquals(MaintenanceRecordDetailActivity.class.getName(), started(scan));
        tap(row(modules, 3));
        assertEquals(NoInspectionMaintenanceActivity.class.getName(), started(scan));

        // Offline, a record kept on the device from the last 3 days lends its modules' states.
        InspectionRecordDetailBeanDaoUtils local = InspectionRecordDetailBeanDaoUtils.getInstance(main);
        // Lenient JSON for a record kept on the device: one module with state "2" at the given
        // time.
        String kept = "{deviceNo:'A1001',inspectionTime:'%s',modules:[{module:'%s',state:'2',result:0}]}";
        local.insertData(record(kept, DateUtils.getNowTime(), "16"));
        // This older record for module 13 lies outside the window and must not count.
        local.insertData(record(kept, "2000-01-01 08:00:00", "13"));
        AppRule.online(false);
        MaintenanceScanActivity offline = scan(main, tab, A1001);
        assertEquals(View.GONE, offline.mDataBinding.onlineStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, offline.mDataBinding.tvNetErrorHint.getVisibility());
        // Offline, only the recent kept record lends a state: module 16 is abnormal, and every
        // other module, 13 included, shows "--".
        assertEquals("RTU\n--\n温湿度\n--\n降雨量\n--\n蓄电池\n异常\n", rows(offline.mDataBinding.recyclerView));
        // The state taken from the device still opens the abnormal form.
        tap(row(offline.mDataBinding.recyclerView, 3));
        assertEquals(AbnormalMaintenanceActivity.class.getName(), started(offline));
    }

    @Test
    public void siteNumberAddsADeviceAndShowsItsModules() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        // Module 14 is reported abnormal and 15 normal; the RTU module 01 stays uninspected.
        inspect("HYT10002", "14", "15");
        HomeMaintenanceFragment tab = openTab(main);
        tap(menu(tab).findViewById(R.id.tv_add));
        AddMaintenanceActivity add = next(main);
        assertEquals("新增维保记录", text(add.mDataBinding.topBar.tvTitleName));
        until(() -> add.mDataBinding.etPointNo.getAdapter().getCount() == 3);
        add.mDataBinding.etPointNo.setText("a10");
        // The lowercase "a10" narrows three suggestions to two, so the match ignores case.
        assertEquals(2, add.mDataBinding.etPointNo.getAdapter().getCount());
        add.mDataBinding.etPointNo.setText("A1002");
        assertEquals("A1002", add.mDataBinding.etPointNo.getAdapter().getItem(0));
        // The keyboard's search action triggers the lookup of the typed site number.
        add.mDataBinding.etPointNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView modules = add.mDataBinding.recyclerView;
        until(() -> modules.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, add.mDataBinding.searchLayout.getVisibility());
        assertEquals("东山矿业有限公司", text(add.mDataBinding.tvStar));
        assertEquals("120.1612", text(add.mDataBinding.longitude));
        // Modules 01, 14 and 15 show no state, abnormal and normal.
        assertEquals("RTU\n--\n测斜仪\n异常\n太阳能电池板\n正常\n", rows(modules));
        tap(row(modules, 0));
        NoInspectionMaintenanceActivity never = next(add);
        // The never-inspected form gets the device as a parcelable InspectionRecordDetailBean
        // under "bean".
        assertEquals("A1002", ((InspectionRecordDetailBean) never.getIntent().getParcelableExtra("bean")).getDeviceNo());
        tap(row(modules, 1));
        assertEquals(AbnormalMaintenanceActivity.class.getName(), started(add));
        tap(row(modules, 2));
        assertEquals("正常状态不可维保", AppRule.lastToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheRecordItsHistoriesAndPhotosAndOpensMaintainAgain() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10001", "11", null, "a1", "a2");
        maintain("HYT10001", "11", 0, "清理探头", "m1", "m2");
        HomeMaintenanceFragment tab = openTab(main);
        tap(row(tab.mFragmentDataBinding.recyclerView, 0));
        MaintenanceRecordDetailActivity detail = next(main);
        RecyclerView histories = detail.mDataBinding.maintenanceRecyclerView;
        until(() -> histories.getAdapter().getItemCount() == 1);
        assertEquals("A1001 东山矿业有限公司 张明 温湿度 无数据输出 无数据 待再次维保", String.join(" ",
                text(detail.mDataBinding.maintenanceDevice), text(detail.mDataBinding.companyName),
                text(detail.mDataBinding.abnormalPersonalName), text(detail.mDataBinding.abnormalArea),
                text(detail.mDataBinding.abnormalCause), text(detail.mDataBinding.abnormalDescribe),
                text(detail.mDataBinding.tvState)));
        assertEquals(2, detail.mDataBinding.abnormalRecyclerView.getAdapter().getItemCount());
        View history = row(histories, 0);
        // Mode "3" and result 0 from maintain() are shown as labels, and the unfinished result
        // makes the state read pending again.
        assertTrue(ViewText.of(history).startsWith("维修说明1\n维保方式\n现场维修\n维保结果\n未完成\n维保详情\n清理探头\n"));
        RecyclerView photos = history.findViewById(R.id.modify_recyclerView);
        assertEquals(2, photos.getAdapter().getItemCount());
        tap(row(photos, 1).findViewById(R.id.item_image));
        Intent viewer = shadowOf(detail).peekNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), started(detail));
        List<PatrolFileBean> files = records("").get(0).getHistories().get(0).getPatrolFiles();
        String original = "http://files.example/gateway/filesystem/api/data/original/";
        // The viewer gets every history photo as an original-size URL in order, plus
        // selectPosition 1 for the tapped second photo.
        assertArrayEquals(new String[]{original + files.get(0).getFileId(), original + files.get(1).getFileId()},
                viewer.getStringArrayExtra("imageList"));
        assertEquals(1, viewer.getIntExtra("selectPosition", -1));
        tap(row(detail.mDataBinding.abnormalRecyclerView, 1).findViewById(R.id.item_image));
        ShowImageActivity abnormal = next(detail);
        assertEquals(original + records("").get(0).getPatrolModule().getPatrolFiles().get(1).getFileId(),
                abnormal.getIntent().getStringArrayExtra("imageList")[1]);
        // A GlideDrawable in the page means the abnormal photo's URL loaded.
        until(() -> page(abnormal).getDrawable() instanceof GlideDrawable);

        assertEquals(View.VISIBLE, detail.mDataBinding.modifyAbnormalBtn.getVisibility());
        tap(detail.mDataBinding.modifyAbnormalBtn);
        MaintenanceActivity again = next(detail);
        assertEquals("温湿度", text(again.mDataBinding.topBar.tvTitleName));
        assertEquals("A1001", ((InspectionRecordDetailBean) again.getIntent().getParcelableExtra("bean")).getDeviceNo());
    }

    /** The class name of the activity the given one started last. */
    static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so tests peek first when they also
        // need that intent's extras.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts of a list's rows, row by row. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(ViewText.of(row(list, i)));
        }
        return out.toString();
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    static HomeMaintenanceFragment openTab(MainActivity2 main) {
        // The fragment is looked up again after the wait, since it may not be attached yet when
        // the tap returns.
        tap(main.findViewById(R.id.maintenance_layout));
        until(() -> fragment(main, HomeMaintenanceFragment.class) != null);
        return fragment(main, HomeMaintenanceFragment.class);
    }

    /** Opens the tab's "+" menu. */
    static android.app.Dialog menu(HomeMaintenanceFragment tab) {
        // The dialog comes from a shared getInstance(), so one still added from an earlier use is
        // waited out first.
        until(() -> !MaintenanceAddDialog.getInstance().isAdded());
        tap(tab.mFragmentDataBinding.topBar.ivRight);
        until(() -> MaintenanceAddDialog.getInstance().getDialog() != null && MaintenanceAddDialog.getInstance().isAdded());
        // Returns the Dialog itself, so callers find the menu's entries by view id.
        return MaintenanceAddDialog.getInstance().getDialog();
    }

    /** Scans a code from the tab's "+" menu; returns the maintenance screen it opens. */
    static MaintenanceScanActivity scan(MainActivity2 main, HomeMaintenanceFragment tab, String code) {
        // Granting the camera first lets the scan entry start ScanActivity directly instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(menu(tab).findViewById(R.id.tv_scan));
        ScanActivity scanner = next(main);
        // A preview frame built from the code is fed to the scanner view; the screen it then
        // starts is what next() returns.
        scanner.mDataBinding.mZXingView.onPreviewFrame(qr(code));
        return next(scanner);
    }

    /** Pulls the tab's list down (refresh) or up (more). */
    static void pull(HomeMaintenanceFragment tab, boolean down) {
        View layout = tab.mFragmentDataBinding.refreshLayout;
        // Down drags from y=100 to y=600 to refresh, and up drags from 600 to 100 to load more,
        // with x fixed at 50.
        float from = down ? 100 : 600, to = down ? 600 : 100;
        // One gesture of down, move and up at 0, 10 and 20 ms, sent to the refresh layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, to, 0));
    }

    static ApiInterface api() {
        // The seeders use the same Retrofit interface as the app, so their requests match the
        // app's own.
        return RetrofitUtils.getApiInterface(RuntimeEnvironment.getApplication());
    }

    /** The server's maintenance records under a filter, newest first. */
    static List<MaintenanceDetailBean> records(String filter) throws Exception {
        // Page 1 of size 50, so at most 50 records come back; the filter goes through as given, ""
        // for all or e.g. "state=3".
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("size", "50");
        query.put("filter", filter);
        return api().getMaintenanceRecord(query).execute().body().data.getAaData();
    }

    /** Stores photos on the server as the app uploads them (the user must be logged in). */
    static List<PatrolFileBean> upload(String... names) throws Exception {
        List<PatrolFileBean> files = new ArrayList<>();
        for (String name : names) {
            // Each file goes as a multipart "file" part after a "u1" body part; the returned id
            // and name become a PatrolFileBean to attach to a module or history.
            File f = new File(photo(name));
            UpImageBean up = api().upload(RequestBody.create(MediaType.parse("multipart/form-data"), "u1"),
                    MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/*"), f)))
                    .execute().body().data;
            PatrolFileBean file = new PatrolFileBean();
            file.setFileId(up.getId());
            file.setFileName(up.getFileName());
            files.add(file);
        }
        return files;
    }

    /** A record from (lenient) JSON, as the app would build it. */
    static InspectionRecordDetailBean record(String json, Object... args) {
        // Gson accepts the templates' unquoted keys and single-quoted strings; String.format fills
        // the args in first.
        return new Gson().fromJson(String.format(json, args), InspectionRecordDetailBean.class);
    }

    /** Sends an inspection (through the server's API) finding one module abnormal and maybe one normal. */
    static void inspect(String hytDataId, String abnormal, String normal, String... photos) throws Exception {
        // Module 0 is the abnormal one with exceptionType '3'; a normal module is appended only
        // when given, else that %s becomes empty.
        InspectionRecordDetailBean r = record("{hytDataId:'%s',modules:[{module:'%s',result:0,exceptionType:'3',"
                + "exceptionDesc:'无数据'}%s]}", hytDataId, abnormal, normal == null ? "" : ",{module:'" + normal + "',result:1}");
        // Photos attach to the abnormal module only; with no names the list is empty.
        r.getModules().get(0).setPatrolFiles(upload(photos));
        // The server must answer code 0, or the calling test fails during setup.
        assertEquals(0, api().inspection(r).execute().body().code);
    }

    /** Sends a maintenance (through the server's API): mode 3, the given result, info and photos. */
    static void maintain(String hytDataId, String module, int result, String info, String... photos) throws Exception {
        // One module with one history by maintainer u1, mode '3', the current time and the given
        // result: 1 finishes the work, 0 leaves it pending again.
        InspectionRecordDetailBean r = record("{hytDataId:'%s',modules:[{module:'%s',histories:[{maintainer:'u1',"
                + "maintainerName:'张明',maintenanceMode:'3',maintenanceInfo:'%s',maintenanceTime:'%s',result:%d}]}]}",
                hytDataId, module, info, DateUtils.getNowTime(), result);
        // Photos attach to the history, not to the module.
        r.getModules().get(0).getHistories().get(0).setPatrolFiles(upload(photos));
        assertEquals(0, api().maintenance(r).execute().body().code);
    }
}
