/*
 * Robolectric tests that walk whole inspection flows through the app's screens: scanning a
 * device's QR code, checking modules one at a time, committing online or keeping the check offline
 * and sending it later, and adding an inspection by typed point number. The static helpers here
 * are shared with InspectionRulesTest: openTab, menu and scanner reach the scanner through the
 * tab's "+" menu; open and next start the activity that was started last, after passing its intent
 * through a Parcel; checkFromDetail and fillCheck drive the module check; pull makes refresh and
 * load-more drags. Each helper opens the screen the previous step just started, so calls must
 * follow the app's own order.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.A1001;
import static com.taltevio.devicemanage.AppRule.fragment;
import static com.taltevio.devicemanage.AppRule.lastToast;
import static com.taltevio.devicemanage.AppRule.online;
import static com.taltevio.devicemanage.AppRule.photo;
import static com.taltevio.devicemanage.AppRule.qr;
import static com.taltevio.devicemanage.AppRule.row;
import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.http.RetrofitUtils;
import com.taltevio.devicemanage.ui.inspection.InspectionDeviceDetailActivity;
import com.taltevio.devicemanage.ui.inspection.InspectionRecordDetailActivity;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeInspectionFragment;
import com.taltevio.devicemanage.ui_version2.inspection.AddInspectionActivity;
import com.taltevio.devicemanage.ui_version2.inspection.InspectionScanActivity;
import com.taltevio.devicemanage.ui_version2.inspection.SensorCheckActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceActivity;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.InspectionAddDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The inspection tab, its "+" menu, the QR scan, the device inspection with its module check, and
 * the module and record detail screens, against the stand-in (InspectionRulesTest: the rules).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class InspectionTest {

    /**
     * Gives each test a logged-in user and, through app.server.calls, the list of server calls
     * made.
     */
    @Rule
    public final AppRule app = new AppRule();

    /** Scan, check one module normal and one abnormal with photos, commit; tab and details show it. */
    @Test
    public void scannedDeviceIsCheckedCommittedAndShownOnTheTabAndInTheDetails() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        // The scanner is fed the A1001 code, and the inspection screen it starts is kept as a
        // controller so it can be paused while checks run.
        ActivityController<InspectionScanActivity> ctl = open(scanner(main, tab, true));
        InspectionScanActivity scan = ctl.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(120.5);
        // The fix goes to the location manager's listeners; its coordinates come back as longitude
        // 120.5 and latitude 30.5 in the record detail.
        shadowOf((LocationManager) scan.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        until(() -> texts(scan).contains("RTU\n--\n温湿度\n--\n降雨量\n--\n蓄电池\n--"));
        assertTrue(texts(scan).contains("A1001\n站点名称\n东山矿业有限公司\n巡检人\n张明"));
        assertTrue(texts(scan).contains("北斗状态\n在线\nRTU状态\n在线"));

        // Module 0 is checked normal with one photo, module 1 abnormal with two.
        checkFromDetail(ctl, 0, true, photo("n"));
        checkFromDetail(ctl, 1, false, photo("a"), photo("b"));
        until(() -> texts(scan).contains("RTU\n正常\n温湿度\n异常\n降雨量\n--"));
        tap(scan.mDataBinding.commit);
        until(scan::isFinishing);
        // The screen is driven to destroy so the location listener count below reflects a closed
        // screen.
        ctl.pause().stop().destroy();
        assertEquals(0, shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size());
        // Exactly one record POST went out for the commit.
        assertEquals(1, Collections.frequency(app.server.calls, "POST patrol/record"));
        // The last toast is the message on failure; a sent check leaves no local record, module or
        // file rows.
        assertEquals(lastToast(), 0, InspectionRecordDetailBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(0, ModulesBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(0, LocalFileBeanDaoUtils.getInstance(main).queryData().size());

        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        until(() -> tab.mFragmentDataBinding.recyclerView.getAdapter().getItemCount() == 1);
        // One record with one abnormal module puts 1 in each summary counter.
        until(() -> texts(main).contains("1\n本月巡检\n1\n异常点位\n1\n巡检总数\n1\n异常模块"));
        assertTrue(texts(main).contains("A1001\n巡检异常\n东山矿业有限公司\n巡检人：\n张明\n数据已同步"));

        tap(row(tab.mFragmentDataBinding.recyclerView, 0));
        InspectionRecordDetailActivity record = next(main);
        until(() -> texts(record).contains("RTU\n正常\n温湿度\n异常\n降雨量\n--\n蓄电池\n--"));
        assertTrue(texts(record).contains("经度\n120.5\n纬度\n30.5\n北斗状态\n在线\nRTU状态\n在线\n巡检结果\n巡检异常"));
        // Just committed, the record has 2 days, 23 hours and fifty-odd minutes of its 72 hours
        // left.
        assertTrue(texts(record).contains("剩余可修改时间：\n2天23小时5"));

        // a maintainer's visit to the abnormal module shows in its history
        HistoriesBean visit = new HistoriesBean();
        visit.setMaintainerName("李华");
        visit.setMaintenanceTime(InspectionRulesTest.time(0));
        visit.setMaintenanceMode("3");
        visit.setMaintenanceInfo("更换外壳");
        ModulesBean visited = new ModulesBean();
        visited.setModule("11");
        visited.setHistories(Collections.singletonList(visit));
        InspectionRecordDetailBean maintained = new InspectionRecordDetailBean();
        maintained.setDeviceNo("A1001");
        maintained.setModules(Collections.singletonList(visited));
        assertEquals(0, RetrofitUtils.getApiInterface(main).maintenance(maintained).execute().body().code);

        // Row 1 is the module checked abnormal, code 11.
        tap(row(record.mDataBinding.recyclerView, 1));
        InspectionDeviceDetailActivity detail = next(record);
        until(() -> detail.mDataBinding.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(texts(detail).contains("温湿度\n巡检状态\n巡检异常\n检测结果\n异常\n异常原因\n设备掉漆\n异常描述\n外壳破损\n备注\n已检查"));
        until(() -> texts(detail).contains("维修记录\n维修说明1\n"));
        assertTrue(texts(detail), texts(detail).contains("现场维修") && texts(detail).contains("更换外壳") && texts(detail).contains("李华"));
        // Row 1 of the detail holds the photos; the viewer starts at index 1 and gets server file
        // addresses instead of local paths.
        tap(row(detail.mDataBinding.recyclerView, 1).findViewById(R.id.item_image));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        String[] images = viewer.getStringArrayExtra("imageList");
        assertEquals(1, viewer.getIntExtra("selectPosition", -1));
        assertTrue(images[1], images[1].startsWith("http://files.example/gateway/filesystem/api/data/original/F"));

        // its edit entry reopens the check as sent, and from there the abnormal module's repair
        tap(detail.mDataBinding.tvEdit);
        SensorCheckActivity edit = next(detail);
        assertEquals(View.VISIBLE, edit.mDataBinding.abnormalCauseAndDescribeLayout.getVisibility());
        assertEquals("外壳破损 已检查", edit.mDataBinding.abnormalCauseDescribe.getText() + " " + edit.mDataBinding.remark.getText());
        // The repair screen is started with inType 1 and the module being repaired.
        tap(edit.mDataBinding.modifyAbnormalBtn);
        Intent repair = shadowOf(edit).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals(1, repair.getIntExtra("inType", 0));
        assertEquals("11", repair.<ModulesBean>getParcelableExtra("module").getModule());
    }

    /** Offline the check stays on the device; online again, the record detail sends it. */
    @Test
    public void offlineInspectionIsKeptOnTheDeviceAndSentFromTheRecordDetail() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        online(false);
        ActivityController<InspectionScanActivity> ctl = open(scanner(main, tab, true));
        InspectionScanActivity scan = ctl.get();
        // The network hint is visible as soon as the screen opens offline.
        assertEquals(View.VISIBLE, scan.mDataBinding.tvNetErrorHint.getVisibility());
        until(() -> texts(scan).contains("RTU\n--\n温湿度\n--\n降雨量\n--\n蓄电池\n--"));
        // Kept in a variable so the viewer's paths can be compared exactly.
        String[] photos = {photo("c"), photo("d")};
        checkFromDetail(ctl, 0, true);
        checkFromDetail(ctl, 1, false, photos);
        assertTrue(texts(scan).contains("RTU\n正常\n温湿度\n异常\n降雨量\n--"));

        // the module detail shows the local photos, and its viewer gets their paths
        tap(row(scan.mDataBinding.recyclerView, 1));
        InspectionDeviceDetailActivity detail = next(scan);
        assertTrue(texts(detail).contains("检测结果\n异常\n异常原因\n设备掉漆\n异常描述\n外壳破损"));
        tap(row(detail.mDataBinding.recyclerView, 1).findViewById(R.id.item_image));
        // Before the commit the viewer gets the local file paths in the order picked.
        assertArrayEquals(photos, shadowOf(detail).getNextStartedActivity().getStringArrayExtra("imageList"));

        // Offline the commit stores instead of sending: one record, its two module rows and the
        // two photo files.
        tap(scan.mDataBinding.commit);
        assertEquals("数据已存至本地", lastToast());
        assertTrue(scan.isFinishing());
        assertEquals(1, InspectionRecordDetailBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(2, ModulesBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(2, LocalFileBeanDaoUtils.getInstance(main).queryData().size());

        // The tab lists the kept record with the texts it uses for a record not yet sent.
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        until(() -> texts(main).contains("A1001\n结果未知\n东山矿业有限公司\n巡检人：\n张明\n数据未同步"));
        tap(row(tab.mFragmentDataBinding.recyclerView, 0));
        // The network returns only after the tap, so the record screen is created online and its
        // commit sends.
        online(true);
        InspectionRecordDetailActivity record = next(main);
        until(() -> texts(record).contains("RTU\n正常\n温湿度\n异常"));
        tap(record.mDataBinding.commit);
        until(record::isFinishing);
        // After the send all local rows are removed.
        assertEquals(lastToast(), 0, InspectionRecordDetailBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(0, ModulesBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(0, LocalFileBeanDaoUtils.getInstance(main).queryData().size());
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        until(() -> texts(main).contains("A1001\n巡检异常\n东山矿业有限公司\n巡检人：\n张明\n数据已同步"));
    }

    /** "+" → add: the typed point number's suggestions find the site; its check is sent; GPS stops with the screen. */
    @Test
    public void addByPointNumberFindsTheSiteFromTheSuggestionsAndSendsItsCheck() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        LocationManager gps = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Location is allowed and GPS enabled before the add screen starts, so the screen can
        // listen for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        menu(tab, R.id.tv_add);
        ActivityController<AddInspectionActivity> ctl = open(main);
        AddInspectionActivity add = ctl.get();
        // The point-number suggestions, three of them, load before anything is typed.
        until(() -> add.mDataBinding.etPointNo.getAdapter().getCount() == 3);
        // Window focus lets the field take focus and filter as text is typed.
        ctl.windowFocusChanged(true);
        add.mDataBinding.etPointNo.requestFocus();
        // "a100" matches regardless of case and keeps two of the three suggestions, A1001 and
        // A1002.
        add.mDataBinding.etPointNo.setText("a100");
        assertEquals(2, add.mDataBinding.etPointNo.getAdapter().getCount());
        assertEquals("A1001", add.mDataBinding.etPointNo.getAdapter().getItem(0));
        // Robolectric reports the window as gone, so the typed text does not open the list itself
        add.mDataBinding.etPointNo.showDropDown();
        // The popup is read through its private field to reach the suggestion row views.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(add.mDataBinding.etPointNo, "mPopup")).getListView();
        until(() -> suggestions.getChildCount() == 2);
        assertEquals("A1002", ((TextView) suggestions.getChildAt(1)).getText().toString());
        // Clicking the first suggestion fills the field with A1001.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertEquals("A1001", add.mDataBinding.etPointNo.getText().toString());
        // The search action loads the site and its module rows.
        add.mDataBinding.etPointNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> texts(add).contains("东山矿业有限公司"));
        until(() -> texts(add).contains("RTU\n--\n温湿度\n--\n降雨量\n--\n蓄电池\n--"));

        // Checks the modules at rows 2 and 3, with one and then two photos.
        for (int module = 2; module <= 3; module++) {
            tap(row(add.mDataBinding.recyclerView, module));
            // The add screen is paused while the check screen is in front and resumed after it, as
            // on a device.
            ctl.pause();
            fillCheck(next(add), true, module == 2 ? new String[]{photo("e")} : new String[]{photo("f"), photo("g")});
            ctl.resume();
            // the reload after each check must come before the next one, and before the commit
            String checked = (module == 2 ? "降雨量" : "蓄电池") + "\n正常";
            until(() -> texts(add).contains(checked));
        }
        tap(add.mDataBinding.commit);
        until(add::isFinishing);
        ctl.pause().stop().destroy();
        // Destroying the add screen removed its location listener.
        assertEquals(0, shadowOf(gps).getLocationUpdateListeners().size());
        assertEquals(1, Collections.frequency(app.server.calls, "POST patrol/record"));
        assertEquals(0, InspectionRecordDetailBeanDaoUtils.getInstance(main).queryData().size());
        assertEquals(0, ModulesBeanDaoUtils.getInstance(main).queryData().size());
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        until(() -> texts(main).contains("A1001\n结果未知\n东山矿业有限公司\n巡检人：\n张明\n数据已同步"));
    }

    /** "+" → add: a check without photos is sent at once. */
    @Test
    public void addByPointNumberSendsACheckWithoutPhotos() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        menu(openTab(main), R.id.tv_add);
        ActivityController<AddInspectionActivity> ctl = open(main);
        AddInspectionActivity add = ctl.get();
        add.mDataBinding.etPointNo.setText("A1001");
        add.mDataBinding.etPointNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The module rows must be loaded before the first row can be tapped.
        until(() -> texts(add).contains("RTU\n--\n温湿度\n--"));
        tap(row(add.mDataBinding.recyclerView, 0));
        ctl.pause();
        // With no photos, fillCheck does not open the picker.
        fillCheck(next(add), true);
        ctl.resume();
        until(() -> texts(add).contains("RTU\n正常"));
        tap(add.mDataBinding.commit);
        until(add::isFinishing);
        assertEquals(1, Collections.frequency(app.server.calls, "POST patrol/record"));
    }

    /** Opens a module's detail from the inspection screen, then its check, and saves a result. */
    static void checkFromDetail(ActivityController<InspectionScanActivity> ctl, int position, boolean normal, String... photos) {
        // Opens the module detail from the row at position; the scan screen is paused while
        // covered.
        tap(row(ctl.get().mDataBinding.recyclerView, position));
        ctl.pause();
        InspectionDeviceDetailActivity detail = next(ctl.get());
        tap(detail.mDataBinding.tvEdit);
        // The check is opened from the detail's edit entry; fillCheck saves it and asserts that it
        // closes.
        fillCheck(next(detail), normal, photos);
        ctl.resume();
        // online the screen reloads the record; a commit must not race that reload
        until(() -> (normal ? "正常" : "异常").equals(((TextView) row(ctl.get().mDataBinding.recyclerView, position)
                .findViewById(R.id.status)).getText().toString()));
    }

    /** Normal, or abnormal with the second cause and a description; a remark, the photos; saved. */
    static void fillCheck(SensorCheckActivity check, boolean normal, String... photos) {
        // The result is chosen first; an abnormal result also needs a cause, here the second row,
        // and a description.
        tap((normal ? check.mDataBinding.deviceNormalLayout : check.mDataBinding.deviceAbnormalLayout));
        if (!normal) {
            tap(row(check.mDataBinding.abnormalCauseRecyclerView, 1));
            check.mDataBinding.abnormalCauseDescribe.setText("外壳破损");
        }
        check.mDataBinding.remark.setText("已检查");
        // The picker is opened only when there are photos, from tile 0, the add tile while the
        // grid is empty.
        if (photos.length > 0) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
            tap(row(check.mDataBinding.imageRecyclerView, 0).findViewById(R.id.item_image));
            ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, photos);
            // The picker's result hands over the given paths as the selected photos.
            shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("SELECTED_PHOTOS", list));
        }
        tap(check.mDataBinding.saveBtn);
        // A save that is refused leaves the screen open and fails here.
        assertTrue(check.isFinishing());
    }

    /**
     * Taps the bottom inspection entry, waits until the fragment is attached, then looks it up
     * again for the caller.
     */
    static HomeInspectionFragment openTab(MainActivity2 main) {
        tap(main.findViewById(R.id.inspection_layout));
        until(() -> fragment(main, HomeInspectionFragment.class) != null);
        return fragment(main, HomeInspectionFragment.class);
    }

    /** Opens the tab's "+" menu and taps the given entry. */
    static void menu(HomeInspectionFragment tab, int entry) {
        tap(tab.mFragmentDataBinding.topBar.ivRight);
        // InspectionAddDialog is used as a single instance; its dialog must exist before an entry
        // can be tapped.
        until(() -> InspectionAddDialog.getInstance().getDialog() != null);
        tap(InspectionAddDialog.getInstance().getDialog().findViewById(entry));
    }

    /** "+" → scan with the camera allowed (and GPS on); the camera sees the code when given. */
    static ScanActivity scanner(MainActivity2 main, HomeInspectionFragment tab, boolean a1001) {
        // Camera and location are allowed and GPS enabled before the menu, so the scanner and the
        // screens after it find them ready.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        menu(tab, R.id.tv_scan);
        ScanActivity scanner = next(main);
        if (a1001) {
            // Without the code, the caller feeds its own frames.
            scanner.mDataBinding.mZXingView.onPreviewFrame(qr(A1001));
        }
        return scanner;
    }

    /** AppRule.next, with the intent's extras parcelled as a device does between activities. */
    static <T extends Activity> T next(Activity from) {
        // The controller is dropped, so the caller cannot later pause or destroy this screen.
        return InspectionTest.<T>open(from).get();
    }

    /** Starts, through to resumed, the activity that the given one started last; keeps its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) {
        Parcel parcel = Parcel.obtain();
        // Each call takes the next started intent off Robolectric's queue, so one intent cannot be
        // opened twice.
        parcel.writeParcelable(shadowOf(from).getNextStartedActivity(), 0);
        // Rewinds the parcel so the intent is read back from the start, giving a copy whose extras
        // went through their Parcelable code.
        parcel.setDataPosition(0);
        Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
        parcel.recycle();
        try {
            // The class comes from the intent's component, so the intent must be explicit; setup
            // runs the activity through to resumed.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found becomes a test failure.
            throw new AssertionError(e);
        }
    }

    static String texts(Activity activity) {
        // Assertions match newline-separated runs of this text.
        return ViewText.of(activity.getWindow().getDecorView());
    }

    /** Drags a finger down (dy > 0) or up across the layout; up, after scrolling its list to the end. */
    static void pull(ViewGroup layout, int dy) {
        if (dy < 0) {
            // Upward drags first scroll the child list far down so the drag loads more instead of
            // scrolling the list.
            layout.getChildAt(0).scrollBy(0, 100_000);
        }
        long t = SystemClock.uptimeMillis();
        // Traced for dy 300: down at y 400, moves to 550 and 700 at 50 ms steps, up at 700; all
        // events share one down time.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }
}
