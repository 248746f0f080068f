/*
 * Robolectric tests that log in and drive the construction tab, the manager list, and the add,
 * detail, modify, guide and image-viewer screens by taps and pulls as a user would. They check the
 * screens' text and counters against what the server returns through the app's own Retrofit
 * interface. AppRule gives each test a fresh server and cleared static caches, and the temporary
 * folder holds the photo files. The helpers set the shared fields main, tab and photos during a
 * test and keep the needed order: openTab logs in first if needed, openAdd waits for the stages
 * and site suggestions, and commit waits for the screen to close before resuming the tab.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.page;
import static com.taltevio.devicemanage.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonElement;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.databinding.ActivityAddConstructionRecordBinding;
import com.taltevio.devicemanage.http.ApiInterface;
import com.taltevio.devicemanage.http.RetrofitUtils;
import com.taltevio.devicemanage.result.AddConstructionRequest;
import com.taltevio.devicemanage.ui.construction.AddConstructionRecordActivity;
import com.taltevio.devicemanage.ui.construction.ConstructionDetailActivity;
import com.taltevio.devicemanage.ui.construction.ConstructionManagerActivity;
import com.taltevio.devicemanage.ui.construction.ModifyConstructionRecordActivity;
import com.taltevio.devicemanage.ui.construction.WriteGuideActivity;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.ui_version2.fragment.HomeConstructionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The construction tab, adding, viewing, modifying and deleting records, the guide and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTest {
    /**
     * These are the counter view ids in the order counts() joins them: week, month and total, each
     * as 踏勘, 基建, 安装调试. Stage codes tk, jz and az, and stage rows 0, 1 and 2 of the form, fall in
     * these three columns.
     */
    private static final int[] COUNTS = {R.id.week_reconnaissance_num, R.id.week_base_num, R.id.week_debug_num,
            R.id.month_reconnaissance_num, R.id.month_base_num, R.id.month_debug_num,
            R.id.total_reconnaissance_num, R.id.total_base_num, R.id.total_debug_num};

    /**
     * As a rule, each test gets its own server and cleared caches before it runs.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Holds the PNG files that png() writes for the picker and for uploads.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openTab, or by a test that logs in itself before creating records.
     */
    private MainActivity2 main;
    private HomeConstructionFragment tab;
    /**
     * Rises with each png() call, so every photo file has its own name, size and colour.
     */
    private int photos;

    @Test
    public void addedRecordsShowInTheTabWithTheirPhotosAndRaiseTheCounts() throws IOException {
        openTab();
        // Before any record, all nine counters read 0.
        assertEquals("0 0 0 0 0 0 0 0 0", counts(tab.getView()));
        AddConstructionRecordActivity add = openAdd();
        // site suggestions: "a1" is matched upper-cased
        add.mDataBinding.etPointNo.setText("a1");
        // Lower-case "a1" still suggests A1001 and A1002, two of the three sites that openAdd
        // waited for.
        ListAdapter hints = add.mDataBinding.etPointNo.getAdapter();
        assertEquals(Arrays.asList("A1001", "A1002"), Arrays.asList(hints.getItem(0), hints.getItem(1)));
        assertEquals(2, hints.getCount());
        // Stage row 1 with three photos, then row 0 with one, so week, month and total each read 1
        // 1 0.
        fill(add, "A1001", 1, "打地基", 3);
        commit(add);
        add = openAdd();
        fill(add, "B2001", 0, "现场踏勘", 1);
        commit(add);

        // Newest first: the B2001 record is row 0.
        List<View> rows = rows(tab.mFragmentDataBinding.recyclerView, 2);
        AppRule.until(() -> "1 1 0 1 1 0 1 1 0".equals(counts(tab.getView())));
        String newest = ViewText.of(rows.get(0));
        for (String text : new String[]{"张", "张明", "踏勘", "西岭安全监测站", "B2001"}) {
            assertTrue(newest, newest.contains(text + "\n"));
        }
        assertTrue(ViewText.of(rows.get(1)).contains("基建\n东山矿业有限公司\n站点编号：\nA1001\n"));
        // one photo fills the row; two to four go in a 3-column grid; all load from the stand-in
        assertEquals(1, photoSpans(rows.get(0)));
        assertEquals(3, photoSpans(rows.get(1)));
        // loaded waits until each photo cell holds a Glide drawable, so these counts also prove
        // the downloads.
        assertEquals(1, loaded(photoGrid(rows.get(0)), 1).size());
        assertEquals(3, loaded(photoGrid(rows.get(1)), 3).size());
    }

    @Test
    public void missingSiteOrStageGetsTheServersMessageAndNothingIsSaved() throws IOException {
        openTab();
        AddConstructionRecordActivity add = openAdd();
        // An empty form is refused first for the missing site.
        tap(add.mDataBinding.tvCommit);
        AppRule.until(() -> "请输入站点编号".equals(AppRule.lastToast()));
        // Stage -1 taps no stage, so the next refusal is for the stage.
        fill(add, "A1001", -1, "", 1);
        tap(add.mDataBinding.tvCommit);
        AppRule.until(() -> "请选择施工阶段".equals(AppRule.lastToast()));
        // The screen stays open after both refusals.
        assertFalse(add.isFinishing());
        // Offline, the commit is refused at once, since the toast is checked without waiting.
        AppRule.online(false);
        tap(add.mDataBinding.tvCommit);
        assertEquals("网络异常请检查网络状态", AppRule.lastToast());
        add.finish();
        // The tab's add button is refused offline too, and starts no screen.
        tap(tab.mFragmentDataBinding.topBar.ivRight);
        assertEquals("网络异常，请检查您的网络连接", AppRule.lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        AppRule.online(true);
        // The server's list is empty, so none of the refused attempts saved anything.
        assertEquals(0, records().size());
    }

    @Test
    public void tabRefreshesLoadsMoreAndOpensTheDetailAndTheViewer() throws Exception {
        openTab();
        // The twelve-photo record is created first, so in newest-first order it sits last, at
        // index 10, after the second page.
        String many = record("A1002", "az", "十二张", 12);
        for (int i = 0; i < 10; i++) {
            record("A1001", "az", "第" + i + "条", 0);
        }
        View scroll = tab.mFragmentDataBinding.scrollView;
        // A pull down refreshes, and the first page holds ten of the eleven records.
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        rows(tab.mFragmentDataBinding.recyclerView, 10);
        // Every record is az, so only the third counter of each group reads 11.
        AppRule.until(() -> "0 0 11 0 0 11 0 0 11".equals(counts(tab.getView())));
        // The last-page hint stays hidden while another page remains.
        assertEquals(View.GONE, tab.mFragmentDataBinding.lastHintView.getVisibility());
        // The scroll view must be at its bottom for the upward pull to load more.
        scroll.scrollTo(0, 100_000);
        app.serverDown(() -> pull(tab.mFragmentDataBinding.refreshLayout, -300)); // the page that failed comes next
        pull(tab.mFragmentDataBinding.refreshLayout, -300);
        // The second page brings the eleventh row and shows the last-page hint.
        List<View> rows = rows(tab.mFragmentDataBinding.recyclerView, 11);
        assertEquals(View.VISIBLE, tab.mFragmentDataBinding.lastHintView.getVisibility());

        // at most nine photos, the ninth showing how many more; it opens the detail, the others the viewer
        RecyclerView grid = photoGrid(rows.get(10));
        // Twelve photos show as nine cells, and the ninth reads +3, that is 12 − 9.
        assertEquals(9, loaded(grid, 9).size());
        assertEquals("+3", ((TextView) grid.getChildAt(8).findViewById(R.id.item_showMore)).getText().toString());
        // Only the ninth cell shows the overflow label.
        assertEquals(View.GONE, grid.getChildAt(7).findViewById(R.id.item_showMore).getVisibility());
        tap(grid.getChildAt(8));
        // The ninth cell starts the detail with this record's id.
        assertEquals(many, shadowOf(main).getNextStartedActivity().getStringExtra("recordId"));
        tap(grid.getChildAt(2));
        ShowImageActivity viewer = AppRule.next(main);
        // The third cell opens the viewer at 3 of all 12 photos, not of the nine shown.
        assertEquals("3/12", viewer.mDataBinding.tvShowImageNum.getText().toString());
        AppRule.until(() -> page(viewer).getDrawable() instanceof GlideDrawable);
        // Page index 11 is the last photo, 12/12.
        viewer.mDataBinding.vpImage.setCurrentItem(11);
        assertEquals("12/12", viewer.mDataBinding.tvShowImageNum.getText().toString());
        AppRule.until(() -> page(viewer).getDrawable() instanceof GlideDrawable);
        // A viewer opened from a list row offers no delete.
        assertEquals(View.GONE, viewer.mDataBinding.icDeleteImg.getVisibility());
        tap(rows.get(10));
        assertEquals(many, shadowOf(main).getNextStartedActivity().getStringExtra("recordId"));

        // a refresh starts again from page 1, and load more works again after it
        record("B2001", "tk", "新的", 0);
        scroll.scrollTo(0, 0);
        // A pull down from the top returns to page 1, where the new tk record adds 1 to the first
        // counter of each group.
        pull(tab.mFragmentDataBinding.refreshLayout, 300);
        AppRule.until(() -> "1 0 11 1 0 11 1 0 11".equals(counts(tab.getView())));
        // The new B2001 record is the newest, so it is row 0.
        assertTrue(ViewText.of(rows(tab.mFragmentDataBinding.recyclerView, 10).get(0)).contains("B2001\n"));
        scroll.scrollTo(0, 100_000);
        // After the refresh, load more reaches all 12 records.
        pull(tab.mFragmentDataBinding.refreshLayout, -300);
        rows(tab.mFragmentDataBinding.recyclerView, 12);

        // back from a screen opened over it, the tab starts again from page 1 and loads more again
        back(main);
        // After the resume, only page 1, ten rows, is shown until the next pull.
        rows(tab.mFragmentDataBinding.recyclerView, 10);
        scroll.scrollTo(0, 100_000);
        pull(tab.mFragmentDataBinding.refreshLayout, -300);
        rows(tab.mFragmentDataBinding.recyclerView, 12);
    }

    @Test
    public void managerScreenStartedDirectlyListsCountsAndPages() throws Exception {
        // Logs in but never opens the tab; the manager screen is built on its own.
        main = app.loginAsNewUser();
        // Only the first of the eleven jz records has photos (two), and it ends last, at index 10.
        for (int i = 0; i < 11; i++) {
            record("A1001", "jz", "第" + i + "条", i == 0 ? 2 : 0);
        }
        ConstructionManagerActivity manager = Robolectric.buildActivity(ConstructionManagerActivity.class).setup().get();
        RecyclerView list = manager.mDataBinding.recyclerView;
        rows(list, 10);
        // All records are jz, so the second counter of each group reads 11.
        AppRule.until(() -> "0 11 0 0 11 0 0 11 0".equals(counts(manager.mDataBinding.getRoot())));
        // Here the list itself scrolls, not a surrounding scroll view as in the tab.
        list.scrollBy(0, 100_000);
        app.serverDown(() -> pull(manager.mDataBinding.refreshLayout, -300)); // the page that failed comes next
        pull(manager.mDataBinding.refreshLayout, -300);
        List<View> rows = rows(list, 11);
        assertEquals(2, loaded(photoGrid(rows.get(10)), 2).size());
        tap(AppRule.row(list, 0));
        // A row tap opens the detail screen.
        assertEquals(ConstructionDetailActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        record("A1002", "jz", "新的", 0);
        list.scrollBy(0, -100_000);
        pull(manager.mDataBinding.refreshLayout, 300);
        // The refresh counts the twelfth record.
        AppRule.until(() -> "0 12 0 0 12 0 0 12 0".equals(counts(manager.mDataBinding.getRoot())));
        rows(list, 10);
        list.scrollBy(0, 100_000);
        pull(manager.mDataBinding.refreshLayout, -300);
        rows(list, 12);
        // The top-right icon opens the add screen.
        tap(manager.mDataBinding.topBar.ivRight);
        assertEquals(AddConstructionRecordActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        // back with one more record: page 1 again, and load more works again
        record("A1002", "jz", "又一条", 0);
        // The pause and resume after the thirteenth record brings back page 1, and load more then
        // reaches all 13.
        back(manager);
        rows(list, 10);
        list.scrollBy(0, 100_000);
        pull(manager.mDataBinding.refreshLayout, -300);
        rows(list, 13);
    }

    @Test
    public void detailShowsTheRecordAndDeleteRemovesItFromTheListAndTheCounts() throws IOException {
        main = app.loginAsNewUser();
        // The jz record with two photos comes first, so newest-first puts it at row 1 and the tk
        // record at row 0.
        record("A1001", "jz", "打地基", 2);
        record("A1002", "tk", "踏勘一下", 0);
        openTab();
        List<View> rows = rows(tab.mFragmentDataBinding.recyclerView, 2);
        tap(rows.get(1));
        ConstructionDetailActivity detail = AppRule.next(main);
        View page = detail.mDataBinding.getRoot();
        // The detail loads after the screen starts, so the test waits for its site text.
        AppRule.until(() -> ViewText.of(page).contains("A1001\n"));
        assertTrue(ViewText.of(page).contains("站点编号\nA1001\n施工阶段\n基建\n所属单位\n东山矿业有限公司\n创建人\n张明\n"));
        assertTrue(ViewText.of(page).contains("备注\n打地基\n"));
        RecyclerView photos = detail.mDataBinding.imageRecyclerView;
        assertEquals(2, loaded(photos, 2).size());
        // The second photo opens the viewer at 2/2.
        tap(photos.getChildAt(1).findViewById(R.id.item_image));
        ShowImageActivity viewer = AppRule.next(detail);
        assertEquals("2/2", viewer.mDataBinding.tvShowImageNum.getText().toString());
        AppRule.until(() -> page(viewer).getDrawable() instanceof GlideDrawable);

        // Offline, delete only shows the disconnect toast, and the detail stays shown for the next
        // tap.
        AppRule.online(false);
        back(detail);
        tap(detail.mDataBinding.topBar.ivRight);
        assertEquals("网络连接已断开", AppRule.lastToast());
        AppRule.online(true);
        back(detail);
        tap(detail.mDataBinding.topBar.ivRight);
        // Online, the delete closes the detail.
        AppRule.until(detail::isFinishing);
        assertEquals("删除成功", AppRule.lastToast());
        back(main);
        // Only the tk record is left, so each group reads 1 0 0.
        AppRule.until(() -> "1 0 0 1 0 0 1 0 0".equals(counts(tab.getView())));
        assertTrue(ViewText.of(rows(tab.mFragmentDataBinding.recyclerView, 1).get(0)).contains("A1002\n"));

        // deleting the last record empties the list
        tap(rows(tab.mFragmentDataBinding.recyclerView, 1).get(0));
        ConstructionDetailActivity last = AppRule.next(main);
        AppRule.until(() -> ViewText.of(last.mDataBinding.getRoot()).contains("A1002\n"));
        tap(last.mDataBinding.topBar.ivRight);
        AppRule.until(last::isFinishing);
        back(main);
        AppRule.until(() -> "0 0 0 0 0 0 0 0 0".equals(counts(tab.getView())));
        // With n = 0, rows only waits for an empty adapter.
        rows(tab.mFragmentDataBinding.recyclerView, 0);
    }

    @Test
    public void modifyKeepsPhotosAddsAndRemovesThemAndChangesStageSiteAndRemark() throws IOException {
        main = app.loginAsNewUser();
        String id = record("A1001", "jz", "打地基", 2);
        // The record's files as the server holds them, kept to compare ids after the modify.
        List<PatrolFileBean> before = detailOf(id).getRecordFilesList();
        openTab();
        tap(rows(tab.mFragmentDataBinding.recyclerView, 1).get(0));
        ConstructionDetailActivity detail;
        // a tap on modify before the record has come opens nothing
        synchronized (app.server) {
            detail = AppRule.next(main);
            tap(detail.mDataBinding.modifyBtn);
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
        ConstructionDetailActivity shown = detail;
        AppRule.until(() -> ViewText.of(shown.mDataBinding.getRoot()).contains("A1001\n"));
        tap(detail.mDataBinding.modifyBtn);
        ModifyConstructionRecordActivity modify = AppRule.next(detail);
        RecyclerView stages = modify.mDataBinding.stageRecyclerView;
        // Three stage rows with exactly one chosen, the record's own stage.
        AppRule.until(() -> stages.getChildCount() == 3 && chosen(stages) == 1);
        assertEquals("A1001", modify.mDataBinding.etPointNo.getText().toString());
        assertEquals("打地基", modify.mDataBinding.etRemark.getText().toString());
        RecyclerView grid = modify.mDataBinding.imageRecyclerView;
        // Two server photos plus the add tile make three cells; loaded returns only the two photo
        // cells.
        assertEquals(2, loaded(grid, 3).size());

        // Removes the first server photo and picks one new one, so there is one kept photo, one
        // new photo and the add tile.
        tap(grid.getChildAt(0).findViewById(R.id.item_delete));
        pick(modify, grid, 1);
        assertEquals(3, cells(grid).size());
        // Stage row 2 is 安装调试, as the detail then shows.
        tap(stages.getChildAt(2));
        modify.mDataBinding.etPointNo.setText("B2001");
        modify.mDataBinding.etRemark.setText("改为安装");
        tap(modify.mDataBinding.tvCommit);
        AppRule.until(modify::isFinishing);
        assertEquals("修改成功", AppRule.lastToast());

        back(detail);
        AppRule.until(() -> ViewText.of(shown.mDataBinding.getRoot()).contains("B2001\n"));
        assertTrue(ViewText.of(detail.mDataBinding.getRoot()).contains("B2001\n施工阶段\n安装调试\n所属单位\n西岭安全监测站\n"));
        assertTrue(ViewText.of(detail.mDataBinding.getRoot()).contains("备注\n改为安装\n"));
        assertEquals(2, loaded(detail.mDataBinding.imageRecyclerView, 2).size());
        List<PatrolFileBean> after = detailOf(id).getRecordFilesList();
        assertEquals(2, after.size());
        // The kept photo keeps its id at index 1, and index 0 is the new upload with a new id.
        assertEquals(before.get(1).getId(), after.get(1).getId());
        assertFalse(after.get(0).getId().equals(before.get(0).getId()));
        detail.finish();
        back(main);
        // The record moves from the 基建 counters to the 安装调试 ones.
        AppRule.until(() -> "0 0 1 0 0 1 0 0 1".equals(counts(tab.getView())));
    }

    @Test
    public void writeGuideOpensFromTheAddScreen() {
        openTab();
        AddConstructionRecordActivity add = openAdd();
        // The add screen's right-hand text opens the guide.
        assertEquals("填写指南", add.mDataBinding.topBar.tvRight.getText().toString());
        tap(add.mDataBinding.topBar.tvRight);
        WriteGuideActivity guide = AppRule.next(add);
        String text = ViewText.of(guide.mDataBinding.getRoot());
        assertTrue(text, text.contains("填写指南\n如何填写施工记录\n1. 站点编号"));
        tap(guide.mDataBinding.topBar.backLayout);
        // The guide's back layout closes it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void viewerPagesThroughPhotosAndItsDeleteDropsThePhotoFromAddAndModify() throws IOException {
        openTab();
        AddConstructionRecordActivity add = openAdd();
        fill(add, "A1001", 1, "打地基", 3);
        RecyclerView grid = add.mDataBinding.imageRecyclerView;
        // Three picked photos plus the add tile.
        assertEquals(3, loaded(grid, 4).size());
        // The paths are kept to check which one the viewer's delete removes.
        List<String> picked = paths(add);
        ShowImageActivity viewer = look(add, grid, 1);
        assertEquals("2/3", viewer.mDataBinding.tvShowImageNum.getText().toString());
        // A local photo shows as a BitmapDrawable, unlike the Glide drawables of server photos.
        assertTrue(page(viewer).getDrawable() instanceof BitmapDrawable);
        viewer.mDataBinding.vpImage.setCurrentItem(2);
        AppRule.until(() -> page(viewer).getDrawable() != null);
        assertEquals("3/3", viewer.mDataBinding.tvShowImageNum.getText().toString());
        delete(add, viewer);
        // Deleting on page 3 removes only the third path.
        assertEquals(picked.subList(0, 2), paths(add));
        // Two photos plus the add tile.
        assertEquals(3, cells(grid).size());
        commit(add);

        // the record's photos from the server, in the modify screen
        tap(rows(tab.mFragmentDataBinding.recyclerView, 1).get(0));
        ConstructionDetailActivity detail = AppRule.next(main);
        AppRule.until(() -> ViewText.of(detail.mDataBinding.getRoot()).contains("A1001\n"));
        String id = detail.getIntent().getStringExtra("recordId");
        List<PatrolFileBean> files = detailOf(id).getRecordFilesList();
        tap(detail.mDataBinding.modifyBtn);
        ModifyConstructionRecordActivity modify = AppRule.next(detail);
        RecyclerView modifyGrid = modify.mDataBinding.imageRecyclerView;
        AppRule.until(() -> modify.mDataBinding.stageRecyclerView.getChildCount() == 3);
        // The record's two server photos plus the add tile.
        loaded(modifyGrid, 3);
        ShowImageActivity remote = look(modify, modifyGrid, 0);
        // The viewer numbers only the photos, so it reads 1/2.
        assertEquals("1/2", remote.mDataBinding.tvShowImageNum.getText().toString());
        AppRule.until(() -> page(remote).getDrawable() instanceof GlideDrawable);
        delete(modify, remote);
        assertEquals(2, cells(modifyGrid).size());
        tap(modify.mDataBinding.tvCommit);
        AppRule.until(modify::isFinishing);
        List<PatrolFileBean> left = detailOf(id).getRecordFilesList();
        // After the commit, only the second file is left on the server.
        assertEquals(1, left.size());
        assertEquals(files.get(1).getId(), left.get(0).getId());
    }

    @Test
    public void fullPhotoGridGetsItsAddTileBackAfterADelete() throws IOException {
        openTab();
        AddConstructionRecordActivity add = openAdd();
        RecyclerView grid = add.mDataBinding.imageRecyclerView;
        // The picker is given a maximum of 15; fifteen photos fill the grid, and with 15 items
        // there is no add tile.
        assertEquals(15, pick(add, grid, 15));
        assertEquals(15, paths(add).size());
        assertEquals(15, grid.getAdapter().getItemCount());
        // Removing one photo brings the add tile back.
        tap(cells(grid).get(3).findViewById(R.id.item_delete));
        assertEquals(14, paths(add).size());
        // The picker now offers only the one free place.
        assertEquals(1, pick(add, grid, 1));
        assertEquals(15, paths(add).size());
        // A delete through the viewer frees a place as well.
        delete(add, look(add, grid, 0));
        assertEquals(14, paths(add).size());
        // Picking nothing still shows the picker offering one place, and the grid keeps 14 photos.
        assertEquals(1, pick(add, grid, 0));
    }

    @Test
    public void retryAfterAFailedUploadOrSaveSendsOnlyTheCurrentPhotos() throws IOException {
        openTab();
        AddConstructionRecordActivity add = openAdd();
        fill(add, "A1001", 1, "第一次", 2);
        // the server refuses the second photo, which is empty; the first one's upload comes back (as the screen logs)
        new FileOutputStream(paths(add).get(1)).close();
        tap(add.mDataBinding.tvCommit);
        // Waits for both the refusal toast and the log line for the first photo's upload.
        AppRule.until(() -> "没有上传的文件".equals(AppRule.lastToast()) && ShadowLog.getLogsForTag("TAG")
                .stream().anyMatch(log -> log.msg.contains("已上传数-->1")));
        // Once the empty photo is removed, the commit succeeds and the record has one file, so the
        // upload from the failed attempt is not sent twice.
        tap(cells(add.mDataBinding.imageRecyclerView).get(1).findViewById(R.id.item_delete));
        commit(add);
        List<ConstructionRecordBean> saved = records();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getRecordFilesList().size());

        // a save the server fails, then a retry
        tap(rows(tab.mFragmentDataBinding.recyclerView, 1).get(0));
        ConstructionDetailActivity detail = AppRule.next(main);
        AppRule.until(() -> ViewText.of(detail.mDataBinding.getRoot()).contains("A1001\n"));
        tap(detail.mDataBinding.modifyBtn);
        ModifyConstructionRecordActivity modify = AppRule.next(detail);
        AppRule.until(() -> chosen(modify.mDataBinding.stageRecyclerView) == 1);
        pick(modify, modify.mDataBinding.imageRecyclerView, 1);
        JsonElement sites = app.server.seed.remove("sites"); // the server fails the save (HTTP 500)
        tap(modify.mDataBinding.tvCommit);
        // The failed save leaves the modify screen open.
        AppRule.until(() -> "数据请求异常，请稍后重试".equals(AppRule.lastToast()));
        // With sites restored, the retry succeeds.
        app.server.seed.add("sites", sites);
        tap(modify.mDataBinding.tvCommit);
        AppRule.until(modify::isFinishing);
        // Two files: the kept one and the one picked once, even though commit was tapped twice.
        assertEquals(2, detailOf(saved.get(0).getId()).getRecordFilesList().size());
    }

    // ---- the tab and its list

    private void openTab() {
        // Logs in only once per test; a test that created records first has already set main.
        if (main == null) {
            main = app.loginAsNewUser();
        }
        tap(main.findViewById(R.id.construction_layout));
        // The main looper runs so the fragment is attached before it is looked for.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeConstructionFragment) {
                tab = (HomeConstructionFragment) f;
            }
        }
    }

    /** The nine counters, week then month then total, each 踏勘 基建 安装调试. */
    private static String counts(View root) {
        // Joins the nine counter texts with single spaces, for example "1 1 0 1 1 0 1 1 0".
        StringBuilder out = new StringBuilder();
        for (int id : COUNTS) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** The list's row views once it holds n records (each scrolled to in turn). */
    private static List<View> rows(RecyclerView list, int n) {
        // Waits for the adapter to hold exactly n items, then scrolls to each position so that its
        // row is laid out.
        AppRule.until(() -> list.getAdapter().getItemCount() == n);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int at = i;
            list.scrollToPosition(at);
            AppRule.until(() -> list.getLayoutManager().findViewByPosition(at) != null);
            rows.add(list.getLayoutManager().findViewByPosition(at));
        }
        return rows;
    }

    private static RecyclerView photoGrid(View row) {
        return row.findViewById(R.id.item_image_recyclerView);
    }

    private static int photoSpans(View row) {
        // The photo grid's span count: 1 for a lone photo and 3 for several.
        return ((StaggeredGridLayoutManager) photoGrid(row).getLayoutManager()).getSpanCount();
    }

    /** The grid's cells once there are n, each photo in it loaded (a cell without a photo is the add tile). */
    private static List<ImageView> loaded(RecyclerView grid, int n) {
        AppRule.until(() -> cells(grid).size() == n);
        List<ImageView> photos = new ArrayList<>();
        for (View cell : cells(grid)) {
            // A cell counts as a photo when it has no delete control or shows one; the form's add
            // tile has its delete control hidden.
            if (cell.findViewById(R.id.item_delete) == null || cell.findViewById(R.id.item_delete).getVisibility() == View.VISIBLE) {
                photos.add(cell.findViewById(R.id.item_image));
            }
        }
        // Every photo must end up holding a Glide drawable before the list is returned.
        AppRule.until(() -> photos.stream().allMatch(image -> image.getDrawable() instanceof GlideDrawable));
        return photos;
    }

    private static List<View> cells(RecyclerView grid) {
        // Runs the looper so adapter changes are laid out; positions without a laid-out view are
        // left out.
        idle();
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.getLayoutManager().findViewByPosition(i);
            if (cell != null) {
                cells.add(cell);
            }
        }
        return cells;
    }

    /** Drags the refresh layout by dy: down refreshes, up loads more. */
    private static void pull(View layout, float dy) {
        // Down, move by dy, then up, all at one timestamp at x 100; a downward pull starts at y
        // 100 and an upward one at y 400, so -300 moves from 400 to 100.
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 400;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 100, y + step[1] * dy, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    // ---- the add and modify screens

    private AddConstructionRecordActivity openAdd() {
        // The tab's top-right icon opens the add screen.
        tap(tab.mFragmentDataBinding.topBar.ivRight);
        AddConstructionRecordActivity add = AppRule.next(main);
        // The screen is ready once three stages show and the site field offers all three sites.
        AppRule.until(() -> add.mDataBinding.stageRecyclerView.getChildCount() == 3
                && add.mDataBinding.etPointNo.getAdapter().getCount() == 3);
        return add;
    }

    /** Fills the add form: site, stage row (-1 none), remark and a number of new photos. */
    private void fill(AddConstructionRecordActivity add, String site, int stage, String remark, int photos) throws IOException {
        ActivityAddConstructionRecordBinding form = add.mDataBinding;
        form.etPointNo.setText(site);
        if (stage >= 0) {
            tap(form.stageRecyclerView.getChildAt(stage));
        }
        form.etRemark.setText(remark);
        if (photos > 0) {
            pick(add, form.imageRecyclerView, photos);
        }
    }

    /** Sends the add form and comes back to the tab once the screen has closed. */
    private void commit(AddConstructionRecordActivity add) {
        tap(add.mDataBinding.tvCommit);
        AppRule.until(add::isFinishing);
        assertEquals("添加成功", AppRule.lastToast());
        // Pauses and resumes the main screen, as when the add screen closes over it.
        back(main);
    }

    /** Taps the add tile and answers the picker with n new photos; returns how many the picker offered. */
    private int pick(Activity screen, RecyclerView grid, int n) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<View> cells = cells(grid);
        // The last cell is tapped because the add tile sits at the end of the grid.
        tap(cells.get(cells.size() - 1).findViewById(R.id.item_image));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            chosen.add(png());
        }
        // Answers the picker with its paths under SELECTED_PHOTOS, as the photo picker returns
        // them.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        idle();
        // Returns -1 when the screen gave the picker no MAX_COUNT.
        return picker.getIntExtra("MAX_COUNT", -1);
    }

    /** The photo paths an add screen holds (the add tile left out). */
    @SuppressWarnings("unchecked")
    private static List<String> paths(AddConstructionRecordActivity add) {
        // Copies the adapter's list, then drops the first null entry, the add tile, if there is
        // one.
        List<String> list = new ArrayList<>((List<String>) ((com.taltevio.devicemanage.base.BaseAdapter<String>)
                add.mDataBinding.imageRecyclerView.getAdapter()).list);
        list.remove(null);
        return list;
    }

    /** How many stages show the chosen mark. */
    private static int chosen(RecyclerView stages) {
        int n = 0;
        for (int i = 0; i < stages.getChildCount(); i++) {
            Object icon = shadowOf(((ImageView) stages.getChildAt(i).findViewById(R.id.stage_flag)).getDrawable()).getCreatedFromResId();
            // A stage counts as chosen when its flag drawable was created from ic_chose_true.
            n += icon.equals(R.mipmap.ic_chose_true) ? 1 : 0;
        }
        return n;
    }

    // ---- the viewer

    /** Taps a photo of a form's grid and opens the viewer it asks for. */
    private static ShowImageActivity look(Activity screen, RecyclerView grid, int position) {
        tap(cells(grid).get(position).findViewById(R.id.item_image));
        ShowImageActivity viewer = AppRule.next(screen);
        // A viewer opened from a form shows its delete button.
        assertEquals(View.VISIBLE, viewer.mDataBinding.icDeleteImg.getVisibility());
        return viewer;
    }

    /** Deletes the viewer's photo and hands the result back to the screen that opened it. */
    private static void delete(Activity screen, ShowImageActivity viewer) {
        tap(viewer.mDataBinding.icDeleteImg);
        assertTrue(viewer.isFinishing());
        // Robolectric does not pass one activity's result back to another by itself, so the
        // viewer's code and intent are handed over here.
        shadowOf(screen).receiveResult(viewer.getIntent(), shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        idle();
    }

    // ---- the stand-in

    /** Creates a record through the app's server interface, with that many new photos; returns its id. */
    private String record(String site, String stage, String remark, int photos) throws IOException {
        ApiInterface api = RetrofitUtils.getApiInterface(main);
        List<PatrolFileBean> files = new ArrayList<>();
        // Photos are uploaded one at a time, and only their ids go into the request.
        for (int i = 0; i < photos; i++) {
            File file = new File(png());
            PatrolFileBean bean = new PatrolFileBean();
            bean.setId(api.uploadConstructionPhoto(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file))).execute().body().data.getId());
            files.add(bean);
        }
        AddConstructionRequest request = new AddConstructionRequest();
        request.setSiteName(site);
        request.setStage(stage);
        request.setRemarks(remark);
        request.setRecordFilesList(files);
        // The id of the new record comes from the response's data.
        return api.addConstructionRecord(request).execute().body().data;
    }

    private ConstructionRecordBean detailOf(String id) throws IOException {
        return RetrofitUtils.getApiInterface(main).getConstructRecordDetail(id).execute().body().data;
    }

    private List<ConstructionRecordBean> records() throws IOException {
        Map<String, String> query = new HashMap<>();
        // An empty keyword, so every record is listed.
        query.put("filter", "keyword=");
        return RetrofitUtils.getApiInterface(main).getConstructionRecords(query).execute().body().data.getAaData();
    }

    // ---- device

    /** A small PNG of its own size, as the camera or album would give. */
    private String png() throws IOException {
        photos++;
        File file = tmp.newFile("photo" + photos + ".png");
        // The nth photo is (20+n)×(10+n) pixels in an opaque colour of n·0x10305, so the first is
        // 21×11 and 0xff010305, and no two files are alike.
        Bitmap bitmap = Bitmap.createBitmap(20 + photos, 10 + photos, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000 | photos * 0x10305);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to this screen from the one opened over it (it pauses and resumes). */
    private static void back(Activity activity) {
        // Calls Activity's own performPause and then performResume(false, "back") by reflection,
        // so the screen goes through the pause and resume of a return, then runs the looper so the
        // work they post is carried out.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idle();
    }
}
