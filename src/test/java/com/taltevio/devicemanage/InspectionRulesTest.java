/*
 * Robolectric tests that drive the logged-in main screen through its inspection tab to check the
 * rules behind inspections: how scanned QR text is split into device fields, how filter tabs and
 * paged pull-to-refresh fill the record list, how a 72-hour window governs kept and sent checks,
 * and what the module check screen demands before it saves. Each test logs in through the AppRule
 * rule, opens the tab with InspectionTest's helpers, and drives screens by tapping views, feeding
 * camera frames or activity results, and waiting with until. The local helpers post records
 * straight to the server API, build timestamps a given number of hours in the past, and read
 * device numbers off a filtered list.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.online;
import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static com.taltevio.devicemanage.AppRule.A1001;
import static com.taltevio.devicemanage.InspectionTest.next;
import static com.taltevio.devicemanage.InspectionTest.open;
import static com.taltevio.devicemanage.InspectionTest.openTab;
import static com.taltevio.devicemanage.AppRule.png;
import static com.taltevio.devicemanage.InspectionTest.pull;
import static com.taltevio.devicemanage.AppRule.qr;
import static com.taltevio.devicemanage.AppRule.row;
import static com.taltevio.devicemanage.InspectionTest.scanner;
import static com.taltevio.devicemanage.InspectionTest.texts;
import static com.taltevio.devicemanage.AppRule.lastToast;
import static com.taltevio.devicemanage.AppRule.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.databinding.FragmentHomeInspectionBinding;
import com.taltevio.devicemanage.http.RetrofitUtils;
import com.taltevio.devicemanage.ui.inspection.InspectionDeviceDetailActivity;
import com.taltevio.devicemanage.ui.inspection.InspectionRecordDetailActivity;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeInspectionFragment;
import com.taltevio.devicemanage.ui_version2.inspection.InspectionScanActivity;
import com.taltevio.devicemanage.ui_version2.inspection.SensorCheckActivity;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules the inspection jobs rest on: QR parsing, filter tabs and paging, 72 hours, the module check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class InspectionRulesTest {
    /**
     * A new rule per test; it supplies loginAsNewUser and serverDown to the tests below.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Text that is not in the key-value form gets a one-button refusal dialog that closes the
     * scanner, while key-value codes, from the camera or from an album picture, start the
     * inspection screen with a parcelled bean.
     */
    @Test
    public void qrCodesAreParsedFromCameraAndAlbumAndForeignCodesRefused() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        ScanActivity scan = scanner(main, tab, false);
        // The preview callback is called directly with the encoded code, so the decoder runs
        // without a camera.
        scan.mDataBinding.mZXingView.onPreviewFrame(qr("https://example.org/k1"));
        // A final copy is needed because scan is reassigned later and so cannot be captured by the
        // lambda.
        ScanActivity first = scan;
        // The refusal dialog appears asynchronously, so the test waits for the fragment with that
        // tag before reading it.
        until(() -> first.getSupportFragmentManager().findFragmentByTag("ScanActivity.java") != null);
        DialogFragment refused = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("ScanActivity.java");
        // The expected string is the title, the message and the single button text in view order,
        // each ended by a newline.
        assertEquals("扫描结果\n这不是我们设备的二维码哦\n知道了\n", ViewText.of(refused.getDialog().getWindow().getDecorView()));
        tap(refused.getDialog().findViewById(R.id.tv_one_btn));
        // Dismissing the refusal finishes the scanner, so each later case opens a new one through
        // the menu.
        assertTrue(scan.isFinishing());

        // a value is cut at a second '='; a code with only k3 is still ours
        scan = scanner(main, tab, false);
        // Traced: k1 gives the device number, k2 keeps only the text before its second '=', x is
        // not a known key and is skipped, k3 is absent so the data id stays null, and k4's "01,14"
        // becomes two modules in order.
        scan.mDataBinding.mZXingView.onPreviewFrame(qr("k1=A1002;k2=东山=矿业;x=1;k4=01,14"));
        // The started intent is only read here, not opened; its "bean" extra carries the parsed
        // fields.
        InspectionRecordDetailBean bean = shadowOf(scan).getNextStartedActivity().getParcelableExtra("bean");
        assertEquals("A1002 东山 null [01, 14]", bean.getDeviceNo() + " " + bean.getOrgName() + " " + bean.getHytDataId() + " " + codes(bean));
        scan = scanner(main, tab, false);
        // With no k4 the bean has no module list at all rather than an empty one.
        scan.mDataBinding.mZXingView.onPreviewFrame(qr("k3=HYT10002"));
        bean = shadowOf(scan).getNextStartedActivity().getParcelableExtra("bean");
        assertEquals("HYT10002", bean.getHytDataId());
        assertNull(bean.getModules());

        // the album: a picked picture of the code opens the device's inspection with its modules
        scan = scanner(main, tab, false);
        // The album entry starts a pick intent instead of decoding a camera frame.
        tap(scan.findViewById(R.id.album_layout));
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // png writes the encoded A1001 code to an image file, and that file's Uri comes back as
        // the picked picture, so the scanner decodes the same code from an image.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(png("qr", qr(A1001))))));
        // next reopens the started activity from a parcelled copy of its intent, so the bean must
        // survive parcelling.
        InspectionScanActivity inspection = next(scan);
        // The site header and the four module rows load asynchronously; "--" marks a module that
        // has no result yet.
        until(() -> texts(inspection).contains("A1001\n站点名称\n东山矿业有限公司"));
        until(() -> texts(inspection).contains("模块列表\nRTU\n--\n温湿度\n--\n降雨量\n--\n蓄电池\n--\n"));
    }

    /**
     * Posts eleven records, one more than a page, then checks paging, the summary counters and
     * each filter tab.
     */
    @Test
    public void tabsFilterTheRecordsAndPageThemTenAtATime() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        FragmentHomeInspectionBinding view = tab.mFragmentDataBinding;
        // A new user has no records yet, so the empty view is shown and the list hidden.
        until(() -> view.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.recyclerView.getVisibility());
        String now = time(0);
        // Module results are passed as code/result pairs; nine A1001 records with four modules
        // each, then A1002 whose single module has result 0, then B2001.
        for (int i = 0; i < 9; i++) {
            post(main, "A1001", now, "01", 1, "11", 1, "13", 1, "16", 1);
        }
        post(main, "A1002", now, "01", 0);
        post(main, "B2001", now, "02", 1);

        // A downward drag refreshes and loads only the first page of ten.
        pull(view.refreshLayout, 300);
        until(() -> view.recyclerView.getAdapter().getItemCount() == 10);
        // The counters read 11 and 1, so they count all eleven records and not just the ten
        // loaded.
        until(() -> texts(main).contains("11\n本月巡检\n1\n异常点位\n11\n巡检总数\n1\n异常模块"));
        // The end-of-list hint stays hidden while more pages remain.
        assertEquals(View.GONE, view.lastHintView.getVisibility());
        // The load-more drag runs while the server fails, so the list stays at ten.
        app.serverDown(() -> pull(view.refreshLayout, -300)); // the page that failed comes next
        pull(view.refreshLayout, -300);
        // Page two brings the one remaining record, after which the end-of-list hint shows.
        until(() -> view.recyclerView.getAdapter().getItemCount() == 11);
        until(() -> view.lastHintView.getVisibility() == View.VISIBLE);

        // Each filter reloads from its first page; rows collapses nine equal device numbers into
        // "A1001×9".
        assertEquals("A1001×9", rows(main, view.completeLayout, 9));
        // The order asserted is the list's order, B2001 before A1002.
        assertEquals("B2001 A1002", rows(main, view.noCompleteLayout, 2));
        assertEquals("A1002", rows(main, view.abnormalLayout, 1));
        assertTrue(texts(main).contains("A1002\n巡检异常"));
        // Going back to the all filter reloads only the first ten.
        rows(main, view.allLayout, 10);
        // A load-more from this filter brings the total to eleven again, so paging starts over
        // with each filter.
        pull(view.refreshLayout, -300);
        until(() -> view.recyclerView.getAdapter().getItemCount() == 11);

        // offline with nothing kept on the device, a refresh leaves no row to tap
        online(false);
        // Scrolls the list back to the top so the downward drag refreshes instead of scrolling;
        // pull scrolls the list only for upward drags.
        view.refreshLayout.getChildAt(0).scrollBy(0, -100_000);
        pull(view.refreshLayout, 300);
        // Runs all pending main-looper tasks so the refresh has finished before the rows are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counts attached row views, not adapter items: nothing is shown to tap.
        assertEquals(0, view.recyclerView.getChildCount());
    }

    /**
     * Ages a kept offline check to 71 and then 73 hours, then opens sent records on either side of
     * 72 hours to check the edit controls, the countdowns and that the location listeners are all
     * removed.
     */
    @Test
    public void checksAreKeptAndEditedOnlyWithinSeventyTwoHours() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        // Offline, the check made next is kept in the local database instead of being sent.
        online(false);
        InspectionTest.checkFromDetail(open(scanner(main, tab, true)), 0, true);
        // the kept check comes back on a later scan while it is less than 72 hours old
        for (int hours : new int[]{71, 73}) {
            // The kept record's time is rewritten in the database; a new scan of the same code
            // then restores it or not by its age.
            InspectionRecordDetailBeanDaoUtils records = InspectionRecordDetailBeanDaoUtils.getInstance(main);
            InspectionRecordDetailBean kept = records.queryData().get(0);
            kept.setInspectionTime(time(hours));
            records.updateData(kept);
            InspectionScanActivity scan = InspectionTest.<InspectionScanActivity>open(scanner(main, tab, true)).get();
            assertEquals(hours < 72, texts(scan).contains("RTU\n正常"));
            // At 71 hours under one hour is left, so the countdown reads zero days, zero hours and
            // fifty-odd minutes; at 73 hours neither the result nor the countdown returns.
            assertEquals(hours < 72, texts(scan).contains("剩余可修改时间：\n0天0小时5"));
        }

        // a sent record can be changed for 72 hours
        online(true);
        // A1002 was inspected 73 hours ago and B2001 71 hours ago, so only B2001 is still inside
        // the window.
        post(main, "A1002", time(73), "01", 1);
        post(main, "B2001", time(71), "02", 1);
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        until(() -> tab.mFragmentDataBinding.recyclerView.getAdapter().getItemCount() == 3);
        LocationManager gps = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The listener count before the loop; the loop must leave it unchanged.
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (int i = 1; i < 3; i++) {
            if (i == 2) { // the second record is allowed the GPS only once it asks
                // Denying location before the record screen opens makes that screen ask for it.
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
            }
            tap(row(tab.mFragmentDataBinding.recyclerView, i));
            ActivityController<InspectionRecordDetailActivity> rc = open(main);
            InspectionRecordDetailActivity record = rc.get();
            if (i == 2) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
                // Grants both permissions and answers the screen's request with two
                // PERMISSION_GRANTED results (0).
                record.onRequestPermissionsResult(1, location, new int[]{0, 0});
            }
            until(() -> record.mDataBinding.recyclerView.getAdapter().getItemCount() == 3);
            // Whether this is the 71-hour B2001 record decides each expectation below: commit
            // clickable, countdown shown, edit entry visible.
            boolean open = texts(record).contains("B2001");
            assertEquals(open, record.mDataBinding.commit.isClickable());
            assertEquals(open, texts(record).contains("剩余可修改时间：\n0天0小时5"));
            tap(row(record.mDataBinding.recyclerView, 0));
            ActivityController<InspectionDeviceDetailActivity> dc = open(record);
            InspectionDeviceDetailActivity detail = dc.get();
            assertEquals(open, detail.mDataBinding.editLayout.getVisibility() == View.VISIBLE);

            // back on the screens (the record without a network) restarts their countdowns; closed, they stop them and the GPS
            dc.pause().resume();
            online(false);
            rc.pause().resume();
            // The network is back before the back taps, so only the record screen's resume ran
            // offline.
            online(true);
            tap(detail.mDataBinding.topBar.backLayout);
            // The module detail is closed before the record screen, as the back stack would do it,
            // and each controller is driven to destroy.
            dc.pause().stop().destroy();
            tap(record.mDataBinding.topBar.backLayout);
            rc.pause().stop().destroy();
            // Snapshot of both countdown texts after both screens are destroyed.
            String left = detail.mDataBinding.tvEditTime.getText() + " " + record.mDataBinding.tvEditTime.getText();
            // A running countdown would change its minutes within one minute of looper time, so
            // equal texts show both timers stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertEquals(left, detail.mDataBinding.tvEditTime.getText() + " " + record.mDataBinding.tvEditTime.getText());
        }
        // Back to the count from before the loop, so each location listener the record screens
        // added was removed.
        assertEquals(listening, shadowOf(gps).getLocationUpdateListeners().size());
    }

    /**
     * Saving needs a result and, when abnormal, a cause; photos are picked in two batches and the
     * grid holds at most nine.
     */
    @Test
    public void moduleCheckRefusesAnIncompleteCheckAndKeepsAtMostNinePhotos() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeInspectionFragment tab = openTab(main);
        online(false);
        InspectionScanActivity scan = InspectionTest.<InspectionScanActivity>open(scanner(main, tab, true)).get();
        tap(row(scan.mDataBinding.recyclerView, 0));
        InspectionDeviceDetailActivity detail = next(scan);
        tap(detail.mDataBinding.tvEdit);
        SensorCheckActivity check = next(detail);
        // Saving with nothing chosen only shows a toast.
        tap(check.mDataBinding.saveBtn);
        assertEquals("请选择巡检结果", lastToast());
        tap(check.mDataBinding.deviceAbnormalLayout);
        tap(check.mDataBinding.saveBtn);
        assertEquals("请选择异常原因", lastToast());
        // Neither refusal closes the screen.
        assertFalse(check.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = check.mDataBinding.imageRecyclerView;
        for (int picked : new int[]{5, 4}) {
            // The last tile is the add tile; tapping its image opens the photo picker.
            tap(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.item_image));
            Intent picker = shadowOf(check).getNextStartedActivity();
            // Traced: on the first pass the grid has only the add tile, so the limit is 9 - 0 = 9;
            // after 5 photos it has 6 tiles, so the second picker gets 9 - 5 = 4, and those 4 fill
            // the grid to nine.
            assertEquals(9 - (grid.getAdapter().getItemCount() - 1), picker.getIntExtra("MAX_COUNT", 0));
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < picked; i++) {
                photos.add(photo("p" + i));
            }
            shadowOf(check).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        }
        // Nine photos leave no add tile, so all nine tiles are photos, each with a delete button.
        until(() -> grid.getAdapter().getItemCount() == 9);
        assertEquals(View.VISIBLE, row(grid, 8).findViewById(R.id.item_delete).getVisibility());
        tap(row(grid, 0).findViewById(R.id.item_delete));
        // Deleting one photo brings the add tile back as tile 8, which has no delete button.
        until(() -> row(grid, 8).findViewById(R.id.item_delete).getVisibility() == View.GONE);
        tap(row(grid, 0).findViewById(R.id.item_image));
        Intent viewer = shadowOf(check).getNextStartedActivity();
        // The viewer gets the eight photo paths, without the add tile, and may delete.
        assertEquals(8, viewer.getStringArrayExtra("imageList").length);
        assertTrue(viewer.getBooleanExtra("showDelete", false));
        // The viewer's result, code 106 with deletePosition 0, removes one more photo: seven
        // photos plus the add tile make eight items.
        shadowOf(check).receiveResult(viewer, 106, new Intent().putExtra("deletePosition", 0));
        until(() -> grid.getAdapter().getItemCount() == 8);

        // Choosing the first cause completes the abnormal check, so this save finishes the screen.
        tap(row(check.mDataBinding.abnormalCauseRecyclerView, 0));
        tap(check.mDataBinding.saveBtn);
        assertTrue(check.isFinishing());
        // Each of the seven remaining photos is kept as one local file row.
        assertEquals(7, LocalFileBeanDaoUtils.getInstance(main).queryData().size());
    }

    /** Taps a filter tab and names the device of each row on its first page ("X×n" when all are X). */
    private static String rows(MainActivity2 main, View filter, int count) {
        HomeInspectionFragment tab = AppRule.fragment(main, HomeInspectionFragment.class);
        tap(filter);
        // Waiting on the exact count makes the rows read below belong to the newly chosen filter.
        until(() -> tab.mFragmentDataBinding.recyclerView.getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(((android.widget.TextView) row(tab.mFragmentDataBinding.recyclerView, i).findViewById(R.id.item_device_no)).getText().toString());
        }
        // Traced: nine "A1001" names give "A1001×9"; a single name is returned as it is, and
        // differing names are joined with spaces in list order.
        return names.stream().distinct().count() == 1 && count > 1 ? names.get(0) + "×" + count : String.join(" ", names);
    }

    /**
     * Lists the bean's module codes in order, as "[01, 14]"; the bean must have a module list.
     */
    private static String codes(InspectionRecordDetailBean bean) {
        List<String> codes = new ArrayList<>();
        for (ModulesBean m : bean.getModules()) {
            codes.add(m.getModule());
        }
        return codes.toString();
    }

    /** The time the given number of hours ago, as the app and the server write it. */
    static String time(int hoursAgo) {
        // Traced: time(73) is now minus 73 × 3,600,000 ms; the long literal keeps the product in
        // long arithmetic, and seconds are kept, so ages count from the moment of the call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - hoursAgo * 3_600_000L));
    }

    /** Sends an inspection straight to the stand-in (module code, result, ...), as another phone would. */
    static void post(Context context, String deviceNo, String time, Object... moduleResults) throws Exception {
        // Only device number, time and modules are set; every other field keeps its default.
        InspectionRecordDetailBean record = new InspectionRecordDetailBean();
        record.setDeviceNo(deviceNo);
        record.setInspectionTime(time);
        List<ModulesBean> modules = new ArrayList<>();
        // Arguments come in pairs of a String code and an Integer result, so an odd count ends in
        // an ArrayIndexOutOfBoundsException and other types in a ClassCastException.
        for (int i = 0; i < moduleResults.length; i += 2) {
            ModulesBean m = new ModulesBean();
            m.setModule((String) moduleResults[i]);
            m.setResult((Integer) moduleResults[i + 1]);
            modules.add(m);
        }
        record.setModules(modules);
        // The call runs synchronously on the test thread, and the body's code must be 0.
        assertEquals(0, RetrofitUtils.getApiInterface(context).inspection(record).execute().body().code);
    }
}
