/*
 * Drives each maintenance form through the real screens under Robolectric: login, the maintenance
 * tab, a scanned device code, and finally the commit button. Each result is then checked twice,
 * once on the server through records() and once on the tab through refreshed list rows. inspect()
 * seeds server data, scan() and pull() from MaintenanceTest navigate, and pick() and fill() here
 * feed photos and dialog choices into whichever form is open. AppRule.online() is switched
 * mid-test so the same forms can be checked saving to the device instead of posting.
 * app.server.calls shows which requests were or were not sent.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.*;
import static com.taltevio.devicemanage.MaintenanceTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeMaintenanceFragment;
import com.taltevio.devicemanage.ui_version2.maintenance.AbnormalMaintenanceActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceScanActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.NoInspectionMaintenanceActivity;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.ModifyResultChoseDialog;
import com.taltevio.devicemanage.weight.dialog.ModifyTypeChoseDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The three maintenance forms: never inspected, abnormal, and again from the record detail. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceFormTest {
    /**
     * Each test gets its own AppRule; its server.calls list holds one string per request, such as
     * "POST maintenance/record", which the tests count or scan.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void neverInspectedModuleMaintainedOnlineReachesServerAndTab() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeMaintenanceFragment tab = openTab(main);
        MaintenanceScanActivity scan = scan(main, tab, A1001);
        tap(row(scan.mDataBinding.recyclerView, 0));
        NoInspectionMaintenanceActivity form = next(scan);
        assertEquals("RTU", text(form.mDataBinding.topBar.tvTitleName));
        // The third cause (position 2) is stored as exceptionType "3", as the record check further
        // down confirms.
        tap(row(form.mDataBinding.abnormalCauseRecyclerView, 2));
        form.mDataBinding.abnormalCauseDescribe.setText("无数据");
        // Abnormal photos go through the abnormal grid's own "+" tile and end up as the module's
        // patrol files, kept apart from the maintenance photos.
        pick(form, form.mDataBinding.abnormalRecyclerView, photo("a1"), photo("a2"));
        // Mode position 2 becomes maintenanceMode "3" and result position 0 becomes result 1,
        // which is what gives the record state 3 below.
        fill(form, 2, 0, "换接线", photo("m1"), photo("m2"));
        tap(form.mDataBinding.commit);
        // The commit works asynchronously, so the server checks wait until the form has finished.
        until(form::isFinishing);

        // An empty filter lists every record; this test sends nothing else, so the single record
        // is the one the form posted.
        List<MaintenanceDetailBean> records = records("");
        assertEquals(1, records.size());
        MaintenanceDetailBean r = records.get(0);
        assertEquals(3, r.getState());
        assertEquals("3", r.getPatrolModule().getExceptionType());
        assertEquals("无数据", r.getPatrolModule().getExceptionDesc());
        assertEquals(2, r.getPatrolModule().getPatrolFiles().size());
        HistoriesBean h = r.getHistories().get(0);
        assertEquals("3", h.getMaintenanceMode());
        assertEquals("换接线", h.getMaintenanceInfo());
        assertEquals(1, h.getResult());
        assertEquals(2, h.getPatrolFiles().size());
        // The tab loaded before the record existed, so the counter and list change only after this
        // refresh.
        pull(tab, true);
        until(() -> "1".equals(text(tab.mFragmentDataBinding.totalMaintenanceNum)));
        // Counting POSTs shows the commit was sent exactly once, not repeated during the wait.
        assertEquals(1, Collections.frequency(app.server.calls, "POST maintenance/record"));
        until(() -> tab.mFragmentDataBinding.recyclerView.getAdapter().getItemCount() == 1);
        // The row's time is the history's maintenance time from the server, so the expected text
        // reuses it instead of the device clock.
        assertEquals("A1001\n维保完成\n所属单位\n东山矿业有限公司\n维保模块\nRTU\n" + h.getMaintenanceTime() + "\n张明\n数据已同步\n",
                ViewText.of(row(tab.mFragmentDataBinding.recyclerView, 0)));
    }

    /**
     * Each commit reports only the first input still missing and sends no request; the completed
     * form is then saved offline.
     */
    @Test
    public void neverInspectedFormRefusesMissingInputsAndSendsNothing() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        HomeMaintenanceFragment tab = openTab(main);
        MaintenanceScanActivity scan = scan(main, tab, A1001);
        tap(row(scan.mDataBinding.recyclerView, 0));
        NoInspectionMaintenanceActivity form = next(scan);
        int asked = app.server.calls.size();
        // Each later step supplies exactly the input just reported, so the messages follow a fixed
        // order: cause, description, abnormal photos, then maintenance photos.
        tap(form.mDataBinding.commit);
        assertEquals("异常原因不可为空", AppRule.lastToast());
        tap(row(form.mDataBinding.abnormalCauseRecyclerView, 0));
        tap(form.mDataBinding.commit);
        assertEquals("异常说明不可为空", AppRule.lastToast());
        form.mDataBinding.abnormalCauseDescribe.setText("外壳破损");
        tap(form.mDataBinding.commit);
        assertEquals("异常图片不可为空", AppRule.lastToast());
        pick(form, form.mDataBinding.abnormalRecyclerView, photo("a1"), photo("a2"));
        tap(form.mDataBinding.commit);
        assertEquals("维保图片不可为空", AppRule.lastToast());
        until(() -> true);
        // The request count is unchanged from before the first commit, so validation stops before
        // anything reaches the server.
        assertEquals(asked, app.server.calls.size());
        assertFalse(form.isFinishing());
        // image_recyclerView is the maintenance photo grid that fill() also picks into.
        pick(form, form.findViewById(R.id.image_recyclerView), photo("m1"));
        tap(form.mDataBinding.commit);
        // Unlike the earlier checks, the missing-mode message is awaited, so it appears only after
        // asynchronous work; the photos picked so far stay on the form.
        until(() -> "维修方式不可为空".equals(AppRule.lastToast()));

        // offline the form keeps it on the device, its photos too; the tab lists it while the server has none
        AppRule.online(false);
        // No photos are passed, so the form keeps the one maintenance photo picked above and no
        // picker is opened.
        fill(form, 0, 0, "换模块");
        tap(form.mDataBinding.commit);
        // Offline, the commit finishes the form at once, without the wait the online commits need.
        assertTrue(form.isFinishing());
        // Three kept files are the two abnormal photos plus the one maintenance photo.
        assertEquals(3, LocalFileBeanDaoUtils.getInstance(form).queryData().size());
        AppRule.online(true);
        // Back online, the refreshed list still shows the kept record, marked not synced, as its
        // only row.
        pull(tab, true);
        until(() -> tab.mFragmentDataBinding.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.mFragmentDataBinding.emptyView.getVisibility());
        assertEquals("A1001 维保完成 RTU 数据未同步|", summary(tab.mFragmentDataBinding.recyclerView));
    }

    /**
     * inspect() first marks module 11 abnormal with two photos; that record is then maintained
     * without finishing, and again from its detail screen.
     */
    @Test
    public void abnormalModuleMaintainedThenMaintainedAgainFromTheDetail() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10001", "11", null, "a1", "a2");
        HomeMaintenanceFragment tab = openTab(main);
        MaintenanceScanActivity scan = scan(main, tab, A1001);
        // Row 1 is module 11, the one inspect() reported abnormal, so it opens
        // AbnormalMaintenanceActivity.
        tap(row(scan.mDataBinding.recyclerView, 1));
        AbnormalMaintenanceActivity form = next(scan);
        // The header repeats what inspect() sent: the module title, the cause label for
        // exceptionType "3" and the exceptionDesc text.
        assertEquals("温湿度 无数据输出 无数据", String.join(" ", text(form.mDataBinding.topBar.tvTitleName),
                text(form.mDataBinding.abnormalCause), text(form.mDataBinding.abnormalDescribe)));
        assertEquals(2, form.mDataBinding.abnormalRecyclerView.getAdapter().getItemCount());
        tap(row(form.mDataBinding.abnormalRecyclerView, 0).findViewById(R.id.item_image));
        ShowImageActivity viewer = next(form);
        // The viewer's first image is the original-size URL built from the stored file id of the
        // module's first photo.
        assertEquals("http://files.example/gateway/filesystem/api/data/original/" + records("").get(0).getPatrolModule()
                .getPatrolFiles().get(0).getFileId(), viewer.getIntent().getStringArrayExtra("imageList")[0]);
        // The page only holds a GlideDrawable once Glide has loaded the image.
        until(() -> page(viewer).getDrawable() instanceof GlideDrawable);
        int asked = app.server.calls.size();
        // The abnormal part comes from the inspection, so the first missing input is the
        // maintenance photos, and no request is sent.
        tap(form.mDataBinding.commit);
        assertEquals("维保图片不可为空", AppRule.lastToast());
        assertEquals(asked, app.server.calls.size());
        // Mode position 0 becomes "1"; result position 1 leaves the work unfinished, which is why
        // the record is then found under state=2.
        fill(form, 0, 1, "清理探头", photo("m1"), photo("m2"));
        tap(form.mDataBinding.commit);
        until(form::isFinishing);
        MaintenanceDetailBean r = records("state=2").get(0);
        assertEquals("1", r.getHistories().get(0).getMaintenanceMode());
        assertEquals(2, r.getHistories().get(0).getPatrolFiles().size());

        pull(tab, true);
        until(() -> ViewText.of(row(tab.mFragmentDataBinding.recyclerView, 0)).contains("待再次维保"));
        tap(row(tab.mFragmentDataBinding.recyclerView, 0));
        // Tapping the tab's row starts the detail from the main activity, not from the tab.
        MaintenanceRecordDetailActivity detail = next(main);
        RecyclerView histories = detail.mDataBinding.maintenanceRecyclerView;
        until(() -> histories.getAdapter().getItemCount() == 1);
        assertTrue(ViewText.of(row(histories, 0)).contains("维保方式\n更换模块\n维保结果\n未完成\n维保详情\n清理探头\n"));
        assertEquals(2, ((RecyclerView) row(histories, 0).findViewById(R.id.modify_recyclerView)).getAdapter().getItemCount());
        // Maintaining again from the detail appends a second history to the same record rather
        // than creating a new one.
        tap(detail.mDataBinding.modifyAbnormalBtn);
        MaintenanceActivity again = next(detail);
        // Mode position 1 becomes "2" and result position 0 finishes the work, moving the record
        // to state 3.
        fill(again, 1, 0, "改配置", photo("m3"), photo("m4"));
        tap(again.mDataBinding.commit);
        until(again::isFinishing);
        r = records("state=3").get(0);
        // The new history is at index 1, so histories are kept oldest first.
        assertEquals(2, r.getHistories().size());
        assertEquals("2", r.getHistories().get(1).getMaintenanceMode());
        assertEquals("改配置", r.getHistories().get(1).getMaintenanceInfo());
        assertEquals(2, r.getHistories().get(1).getPatrolFiles().size());
        pull(tab, true);
        // The total counts maintenance submissions, not records: one record with two histories
        // shows "2".
        until(() -> "2".equals(text(tab.mFragmentDataBinding.totalMaintenanceNum))
                && ViewText.of(row(tab.mFragmentDataBinding.recyclerView, 0)).contains("维保完成"));
    }

    /**
     * A refused commit from the maintain-again form must leave the form open and usable, and the
     * retry must store exactly one history.
     */
    @Test
    public void maintainAgainLetsTheUserRetryAfterTheServerRefuses() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10001", "11", null);
        HomeMaintenanceFragment tab = openTab(main);
        // The inspection's pending record is the only one, so it is the tab's first row.
        tap(row(tab.mFragmentDataBinding.recyclerView, 0));
        MaintenanceRecordDetailActivity detail = next(main);
        until(() -> "待维保".equals(text(detail.mDataBinding.tvState)));
        tap(detail.mDataBinding.modifyAbnormalBtn);
        MaintenanceActivity form = next(detail);
        fill(form, 2, 0, "现场修好", photo("m1"));
        // Removing A1001 from the server's seeded sites makes the next commit fail with a
        // device-not-found message; the element is kept to restore it.
        JsonArray sites = app.server.seed.getAsJsonArray("sites");
        JsonElement a1001 = sites.remove(0);
        tap(form.mDataBinding.commit);
        // The button stops taking taps while the commit is in flight and takes them again once the
        // failure returns, which is what allows the retry.
        assertFalse(form.mDataBinding.commit.isClickable());
        until(() -> form.mDataBinding.commit.isClickable());
        assertEquals("未找到设备：A1001", AppRule.lastToast());
        assertFalse(form.isFinishing());
        sites.add(a1001);
        tap(form.mDataBinding.commit);
        until(form::isFinishing);
        // A single history on the finished record shows the refused attempt stored nothing.
        assertEquals(1, records("state=3").get(0).getHistories().size());
    }

    /**
     * Three forms are committed offline, and none may be posted; all are listed first on the tab,
     * a kept record opens with its local photos, and an offline restart lists only kept records.
     */
    @Test
    public void formsOfflineKeepTheRecordOnTheDeviceAtTheTopOfTheList() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10001", "11", null);
        inspect("HYT20001", "22", null);
        HomeMaintenanceFragment tab = openTab(main);
        // Baseline for the request log: every later request must be a GET.
        int asked = app.server.calls.size();

        // A1002 has no inspection, so its first module row opens the never-inspected form.
        MaintenanceScanActivity scan = scan(main, tab, "k1=A1002;k2=东山矿业有限公司;k3=HYT10002;k4=01,14,15");
        tap(row(scan.mDataBinding.recyclerView, 0));
        NoInspectionMaintenanceActivity never = next(scan);
        AppRule.online(false);
        tap(row(never.mDataBinding.abnormalCauseRecyclerView, 4));
        never.mDataBinding.abnormalCauseDescribe.setText("屏幕不亮");
        // The path is kept to show later that the kept record's viewer gets this local path.
        String a1 = photo("a1");
        pick(never, never.mDataBinding.abnormalRecyclerView, a1);
        fill(never, 0, 0, "换屏", photo("m1"), photo("m2"));
        tap(never.mDataBinding.commit);
        assertEquals("当前离线状态，数据已保存至本地", AppRule.lastToast());
        assertTrue(never.isFinishing());

        AppRule.online(true);
        scan = scan(main, tab, A1001);
        tap(row(scan.mDataBinding.recyclerView, 1));
        AbnormalMaintenanceActivity abnormal = next(scan);
        AppRule.online(false);
        // Result position 1 leaves this record pending again, as the list later shows.
        fill(abnormal, 2, 1, "待换件", photo("m3"), photo("m4"));
        tap(abnormal.mDataBinding.commit);
        assertEquals("当前离线状态，数据已保存至本地", AppRule.lastToast());
        assertTrue(abnormal.isFinishing());

        AppRule.online(true);
        pull(tab, true);
        RecyclerView list = tab.mFragmentDataBinding.recyclerView;
        // Four rows: the two kept records first, then the server's two, so row 2 is the server's
        // B2001 record.
        until(() -> list.getAdapter().getItemCount() == 4 && ViewText.of(row(list, 2)).startsWith("B2001"));
        tap(row(list, 2));
        MaintenanceRecordDetailActivity detail = next(main);
        until(() -> "待维保".equals(text(detail.mDataBinding.tvState)));
        tap(detail.mDataBinding.modifyAbnormalBtn);
        MaintenanceActivity again = next(detail);
        AppRule.online(false);
        fill(again, 3, 0, "已修", photo("m5"), photo("m6"));
        tap(again.mDataBinding.commit);
        assertTrue(again.isFinishing());

        AppRule.online(true);
        // None of the three offline commits was posted, even after the network came back.
        for (String call : app.server.calls.subList(asked, app.server.calls.size())) {
            assertTrue(call, call.startsWith("GET "));
        }
        pull(tab, true);
        until(() -> list.getAdapter().getItemCount() == 5);
        // The three kept records come above the two server records; the server's B2001 is still
        // pending because its maintain-again was only kept locally.
        assertEquals("A1002 维保完成 RTU 数据未同步|A1001 待再次维保 温湿度 数据未同步|B2001 维保完成 渗压计 数据未同步|"
                + "B2001 待维保 渗压计 数据已同步|A1001 待维保 温湿度 数据已同步|", summary(list));
        tap(row(list, 0));
        MaintenanceRecordDetailActivity kept = next(main);
        RecyclerView histories = kept.mDataBinding.maintenanceRecyclerView;
        until(() -> histories.getAdapter().getItemCount() == 1);
        // The detail is built from the kept record: the cause label for position 4 and the typed
        // description.
        assertEquals("A1002 RTU 显示屏不亮 屏幕不亮 维保完成", String.join(" ", text(kept.mDataBinding.maintenanceDevice),
                text(kept.mDataBinding.abnormalArea), text(kept.mDataBinding.abnormalCause),
                text(kept.mDataBinding.abnormalDescribe), text(kept.mDataBinding.tvState)));
        assertEquals(1, kept.mDataBinding.abnormalRecyclerView.getAdapter().getItemCount());
        tap(row(kept.mDataBinding.abnormalRecyclerView, 0).findViewById(R.id.item_image));
        assertEquals(a1, shadowOf(kept).getNextStartedActivity().getStringArrayExtra("imageList")[0]);
        assertTrue(ViewText.of(row(histories, 0)).contains("换屏\n"));
        assertEquals(2, ((RecyclerView) row(histories, 0).findViewById(R.id.modify_recyclerView)).getAdapter().getItemCount());

        // Started again without a network, the tab lists only what the device keeps.
        AppRule.online(false);
        MainActivity2 restarted = next(AppRule.launch());
        HomeMaintenanceFragment offline = openTab(restarted);
        // Only the three kept records are listed, with the no-network hint shown.
        until(() -> offline.mFragmentDataBinding.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, offline.mFragmentDataBinding.tvNetErrorHint.getVisibility());
        assertEquals("A1002 维保完成 RTU 数据未同步|A1001 待再次维保 温湿度 数据未同步|B2001 维保完成 渗压计 数据未同步|",
                summary(offline.mFragmentDataBinding.recyclerView));
    }

    /**
     * The inspection sends no photos, so the second abnormal form, opened offline, has none to
     * show, and every file kept is a maintenance photo.
     */
    @Test
    public void abnormalFormOfflineShowsOnlyTheAbnormalPhotosKeptOnTheDevice() throws Exception {
        MainActivity2 main = app.loginAsNewUser();
        inspect("HYT10002", "14", null);
        MaintenanceScanActivity scan = scan(main, openTab(main), "k1=A1002;k2=东山矿业有限公司;k3=HYT10002;k4=01,14,15");
        tap(row(scan.mDataBinding.recyclerView, 1));
        AbnormalMaintenanceActivity first = next(scan);
        // sent online without a mode, the photos stay with the form for the offline save
        pick(first, first.mDataBinding.imageRecyclerView, photo("m1"), photo("m2"));
        // Online, the missing mode is reported after asynchronous work, leaving both picked photos
        // on the form.
        tap(first.mDataBinding.commit);
        until(() -> "维修方式不可为空".equals(AppRule.lastToast()));
        AppRule.online(false);
        // No photos are passed, so the offline save takes the two picked online.
        fill(first, 2, 1, "先处理");
        tap(first.mDataBinding.commit);
        // The scan screen is still open under the finished form, so its row opens a second form
        // for the same module.
        tap(row(scan.mDataBinding.recyclerView, 1));
        AbnormalMaintenanceActivity second = next(scan);
        assertEquals(0, second.mDataBinding.abnormalRecyclerView.getAdapter().getItemCount());
        fill(second, 2, 0, "修好", photo("m3"));
        tap(second.mDataBinding.commit);
        // Kept files are counted by type used as an array index, so types must be 0 to 2; three of
        // type 2 means m1, m2 and m3 share one type.
        int[] types = new int[3];
        for (LocalFileBean file : LocalFileBeanDaoUtils.getInstance(main).queryData()) {
            types[file.getType()]++;
        }
        assertArrayEquals(new int[]{0, 0, 3}, types);
    }

    /** Device, state, module and sync text of each row. */
    private static String summary(RecyclerView list) {
        // Each row gives device, state, module and sync status joined by spaces, with "|" closing
        // the row.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            for (int id : new int[]{R.id.device_no, R.id.maintenance_state, R.id.device_area, R.id.data_sync_status}) {
                out.append(((TextView) r.findViewById(id)).getText()).append(id == R.id.data_sync_status ? "|" : " ");
            }
        }
        return out.toString();
    }

    /** Picks photos through the "+" tile of a photo grid. */
    static void pick(Activity form, RecyclerView grid, String... photos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // The "+" tile is the grid's last item, so its position moves as photos are added.
        tap(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.item_image));
        // The picker's intent is answered with RESULT_OK and the paths in SELECTED_PHOTOS, as if
        // the user chose them.
        Intent picker = shadowOf(form).getNextStartedActivity();
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, photos);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", list));
    }

    /** Fills the maintenance part of a form: mode and result by position, description, photos. */
    static void fill(FragmentActivity form, int mode, int result, String text, String... photos) {
        // Each choice opens a dialog and taps a row of its list; mode positions 0, 1 and 2 are
        // stored as "1", "2" and "3", and result position 0 finishes the work.
        tap(form.findViewById(R.id.modify_type));
        tap(row(dialogList(form, ModifyTypeChoseDialog.class), mode));
        tap(form.findViewById(R.id.modify_result));
        tap(row(dialogList(form, ModifyResultChoseDialog.class), result));
        ((TextView) form.findViewById(R.id.modify_describe)).setText(text);
        ((TextView) form.findViewById(R.id.remark)).setText("备注");
        // With no photos nothing is picked, so photos already on the form stay and no picker
        // intent is left unanswered.
        if (photos.length > 0) {
            pick(form, form.findViewById(R.id.image_recyclerView), photos);
        }
    }

    private static RecyclerView dialogList(FragmentActivity form, Class<? extends DialogFragment> type) {
        // fragment() supplies the dialog fragment of the given class; the choices are rows of the
        // list inside its Dialog.
        DialogFragment dialog = fragment(form, type);
        return dialog.getDialog().findViewById(R.id.recyclerView);
    }
}
