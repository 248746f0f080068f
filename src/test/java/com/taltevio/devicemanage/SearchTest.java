/*
 * Each test first creates server data over HTTP (token logs a user in, post sends a record, call
 * parses the reply) and may save unsent inspections in the device database with keepInspection,
 * then opens a search screen from the main screen. The search helper types a keyword, presses the
 * keyboard's search action, waits for the result screen's first page and resumes the search screen
 * so its recent-keyword list can be read. Results are compared as short strings built by shown,
 * and recent keywords as the first text of each history row, read by texts. AppRule supplies the
 * logged-in app, taps, waiting and the screen each action opened.
 */
package com.taltevio.devicemanage;

import static com.taltevio.devicemanage.AppRule.tap;
import static com.taltevio.devicemanage.AppRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.ui.SearchResultActivity;
import com.taltevio.devicemanage.ui.construction.ConstructionDetailActivity;
import com.taltevio.devicemanage.ui.construction.SearchActivity;
import com.taltevio.devicemanage.ui.inspection.InspectionRecordDetailActivity;
import com.taltevio.devicemanage.ui.inspection.search.InspectionSearchActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByDeviceStatusActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByProjectActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByTimeActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByUserActivity;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.ui.maintenance.search.MaintenanceSearchActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.SearchHistoryDaoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The three search screens with their recent keywords, the inspection pickers, and the results
 * screen (server records merged with the device's, paging, the empty view, opening a row).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Base for every HTTP call here; token and post append an endpoint path to it.
     */
    private static final String GATEWAY = "http://api.example/gateway/";
    /**
     * One client shared by all tests; call closes each response after reading its body.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void inspectionKeywordSearchListsMatchesKeepsRecentKeywordsAndOpensARecord() throws Exception {
        seedServer();
        // State "2" makes keepInspection store result 0, the case the status picker later matches
        // with state=2.
        keepInspection("A1001", "13", "2");
        keepInspection("B2001", "22", "1");
        InspectionSearchActivity search = openSearch(R.id.inspection_layout, R.id.search);
        // With the box still empty this search only toasts, so the check that nothing started must
        // come before any real search.
        search.mDataBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的内容", AppRule.lastToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        SearchResultActivity result = search(search, search.mDataBinding.etSearch, "A100");
        // The filter is key=value followed by a semicolon; the keyword picker uses the key
        // "keyword".
        assertEquals("keyword=A100;", result.getFilterValue());
        // the device's unsent record first, then the server's, newest first
        assertEquals(Arrays.asList("A1001 local", "A1002", "A1001"), shown(result));
        // Row 1 is the server's A1002 record, posted by the user li in seedServer; the detail is
        // polled until that user's name appears, then the device number is checked.
        tap(row(result.mDataBinding.recyclerView, 1));
        InspectionRecordDetailActivity detail = AppRule.next(result);
        until(() -> ViewText.of(detail.getWindow().getDecorView()).contains("李华"));
        assertTrue(ViewText.of(detail.getWindow().getDecorView()).contains("A1002"));

        // The keyword is the site name that keepInspection gives B devices, so it matches through
        // the site and not the device number.
        assertEquals(Arrays.asList("B2001 local", "B2001"), shown(search(search, search.mDataBinding.etSearch, "西岭")));
        SearchResultActivity none = search(search, search.mDataBinding.etSearch, "Z9");
        // No match shows the empty view and hides the whole refresh layout, not just an empty
        // list.
        assertEquals(View.VISIBLE, none.mDataBinding.noDataLayout.getVisibility());
        assertEquals(View.GONE, none.mDataBinding.refreshLayout.getVisibility());
        for (String keyword : new String[]{"k1", "k2", "k3", "A100"}) {
            search(search, search.mDataBinding.etSearch, keyword);
        }
        // newest first, at most five; the code keeps a repeated keyword as a second row
        assertEquals(Arrays.asList("A100", "k3", "k2", "k1", "Z9"), texts(search.mDataBinding.historyRecyclerView));
        // Seven keywords were stored: A100, the site name, Z9, k1, k2, k3 and A100 again; only the
        // five newest are listed, but the table keeps all seven.
        assertEquals(7, SearchHistoryDaoUtils.getInstance(search).queryData().size());
        // Row 3 of A100, k3, k2, k1, Z9 is k1, which the result screen receives as its "keyword"
        // extra.
        tap(row(search.mDataBinding.historyRecyclerView, 3));
        assertEquals("k1", AppRule.<SearchResultActivity>next(search).getIntent().getStringExtra("keyword"));
        // Removing the newest row lets the next older keyword, the site name, move up into the
        // five shown.
        tap(row(search.mDataBinding.historyRecyclerView, 0).findViewById(R.id.item_clear_history));
        // The condition is true at once, so this relies on until's single pass to apply the delete
        // before the list is read.
        AppRule.until(() -> true);
        assertEquals(Arrays.asList("k3", "k2", "k1", "Z9", "西岭"), texts(search.mDataBinding.historyRecyclerView));
        tap(search.findViewById(R.id.clear_history));
        assertEquals(View.GONE, search.mDataBinding.historyRecyclerView.getVisibility());
        assertEquals(View.GONE, search.mDataBinding.clearHistory.getVisibility());
        assertTrue(SearchHistoryDaoUtils.getInstance(search).queryData().isEmpty());
    }

    @Test
    public void eachInspectionPickerBuildsItsFilterAndNarrowsTheResults() throws Exception {
        seedServer();
        keepInspection("A1001", "13", "2");
        InspectionSearchActivity search = openSearch(R.id.inspection_layout, R.id.search);

        tap(search.findViewById(R.id.tv_project_search_btn));
        SearchByProjectActivity projects = AppRule.next(search);
        // Two projects are expected because the seeded inspections belong to two sites.
        until(() -> projects.mDataBinding.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("东山尾矿库在线监测", "西岭边坡安全监测"), texts(projects.mDataBinding.recyclerView));
        // Tapping the name in row 1 must finish the picker and open results filtered by project
        // P002, which only B2001 belongs to.
        tap(row(projects.mDataBinding.recyclerView, 1).findViewById(R.id.item_project_name));
        assertResult(projects, "project=P002;", "B2001");

        tap(search.findViewById(R.id.tv_personal_search_btn));
        SearchByUserActivity users = AppRule.next(search);
        // Three rows, one for each user who posted an inspection in seedServer; row 1 is li, whose
        // record is A1002.
        until(() -> users.mDataBinding.recyclerView.getChildCount() == 3);
        tap(row(users.mDataBinding.recyclerView, 1));
        assertResult(users, "name=李华;", "A1002");

        tap(search.findViewById(R.id.tv_date_search_btn));
        SearchByTimeActivity time = AppRule.next(search);
        // DatePicker months are zero-based, so month 2 is why the filter reads 03. No tap follows,
        // so changing the date alone has to finish the picker.
        time.mDataBinding.datePicker.updateDate(2024, 2, 5);
        assertResult(time, "time=2024-03-05;", "A1001");

        tap(search.findViewById(R.id.tv_device_search_btn));
        SearchByDeviceStatusActivity status = AppRule.next(search);
        tap(status.mDataBinding.tvAbnormal);
        // The device's A1001 (state "2") is listed before the server's A1002, whose module 14 was
        // posted with result 0.
        assertResult(status, "state=2;", "A1001 local", "A1002");
    }

    @Test
    public void maintenanceSearchListsMatchesAndOpensServerAndDeviceRecords() throws Exception {
        seedServer();
        keepInspection("A1001", "13", "2");
        MaintenanceSearchActivity search = openSearch(R.id.maintenance_layout, R.id.search);
        // This button only toasts on the maintenance screen, so the toast is checked right after
        // the tap.
        tap(search.findViewById(R.id.tv_device_search_btn));
        assertEquals("暂未开放", AppRule.lastToast());

        SearchResultActivity result = search(search, search.mDataBinding.etSearch, "A100");
        // Maintenance rows read device/module: module 13 comes from keepInspection, and module 14
        // is the module of A1002 posted with result 0.
        assertEquals(Arrays.asList("A1001/13 local", "A1002/14"), shown(result));
        // a match only the device holds is listed, not the empty view
        SearchResultActivity deviceOnly = search(search, search.mDataBinding.etSearch, "A1001");
        assertEquals(Collections.singletonList("A1001/13 local"), shown(deviceOnly));
        assertEquals(View.GONE, deviceOnly.mDataBinding.noDataLayout.getVisibility());
        // Row 1 is the server record and row 0 the device's; each detail is polled until its
        // device field is filled in.
        tap(row(result.mDataBinding.recyclerView, 1));
        MaintenanceRecordDetailActivity detail = AppRule.next(result);
        until(() -> "A1002".equals(detail.mDataBinding.maintenanceDevice.getText().toString()));
        tap(row(result.mDataBinding.recyclerView, 0));
        MaintenanceRecordDetailActivity local = AppRule.next(result);
        until(() -> "A1001".equals(local.mDataBinding.maintenanceDevice.getText().toString()));

        // The maintainer's name only matches the maintenance record posted for module 22 of B2001.
        assertEquals(Collections.singletonList("B2001/22"), shown(search(search, search.mDataBinding.etSearch, "王强")));
        assertEquals(View.VISIBLE, search(search, search.mDataBinding.etSearch, "Z9").mDataBinding.noDataLayout.getVisibility());
        // Four distinct keywords, newest first, so none drops out and none repeats.
        assertEquals(Arrays.asList("Z9", "王强", "A1001", "A100"), texts(search.mDataBinding.historyRecyclerView));
        tap(search.findViewById(R.id.clear_history));
        assertEquals(View.GONE, search.mDataBinding.historyRecyclerView.getVisibility());
    }

    @Test
    public void constructionSearchListsMatchesAndOpensTheRecord() throws Exception {
        seedServer();
        SearchActivity search = openSearch(R.id.construction_layout, R.id.search);
        // The keyword matches the remarks of li's construction record, and the row shows its site
        // name.
        SearchResultActivity result = search(search, search.mDataBinding.etSearch, "安装");
        assertEquals(Collections.singletonList("B2001"), shown(result));
        // A construction search also finds a record by the name of the user who posted it, here
        // zhang.
        assertEquals(Collections.singletonList("A1001"), shown(search(search, search.mDataBinding.etSearch, "张明")));
        tap(row(result.mDataBinding.recyclerView, 0));
        ConstructionDetailActivity detail = AppRule.next(result);
        until(() -> ViewText.of(detail.getWindow().getDecorView()).contains("设备安装"));
        assertEquals(View.VISIBLE, search(search, search.mDataBinding.etSearch, "Z9").mDataBinding.noDataLayout.getVisibility());
        assertEquals(Arrays.asList("Z9", "张明", "安装"), texts(search.mDataBinding.historyRecyclerView));
        tap(search.findViewById(R.id.clear_history));
        assertEquals(View.GONE, search.mDataBinding.historyRecyclerView.getVisibility());
    }

    @Test
    public void resultsPageWithLoadMoreAndListWhatOnlyTheDeviceHolds() throws Exception {
        // Only a device record for B2001 is kept, so the A1001 search below lists server records
        // alone.
        keepInspection("B2001", "22", "2");
        String zhang = token("13800000001", "123456");
        // Twelve inspections of one device, seconds 10 to 21, so a first page of ten leaves two
        // for the next pull.
        for (int i = 10; i < 22; i++) {
            post(zhang, "patrol/record", "{hytDataId:'HYT10001',inspectionTime:'2024-05-01 10:00:" + i + "',modules:[]}");
        }
        InspectionSearchActivity search = openSearch(R.id.inspection_layout, R.id.search);
        SearchResultActivity result = search(search, search.mDataBinding.etSearch, "A1001");
        assertEquals(10, shown(result).size());
        app.serverDown(() -> pullUp(result)); // the next pull asks for the page that failed
        pullUp(result);
        until(() -> shown(result).size() == 12);
        List<?> rows = ((BaseAdapter<?>) result.mDataBinding.recyclerView.getAdapter()).list;
        // Newest first across both pages: row 0 has second 21 and row 11 has second 10.
        assertEquals("2024-05-01 10:00:21", ((InspectionRecordDetailBean) rows.get(0)).getInspectionTime());
        assertEquals("2024-05-01 10:00:10", ((InspectionRecordDetailBean) rows.get(11)).getInspectionTime());
        // The server has no B2001 record here, so this match comes from the device alone and must
        // still show the list rather than the empty view.
        SearchResultActivity deviceOnly = search(search, search.mDataBinding.etSearch, "西岭");
        assertEquals(Collections.singletonList("B2001 local"), shown(deviceOnly));
        assertEquals(View.VISIBLE, deviceOnly.mDataBinding.refreshLayout.getVisibility());
        assertEquals(View.GONE, deviceOnly.mDataBinding.noDataLayout.getVisibility());
    }

    // --- driving the screens

    private <T extends Activity> T openSearch(int tab, int searchBox) {
        // Each call logs in a new user, goes to the given tab and waits until that tab's search
        // box exists before tapping it; T comes from the caller's variable.
        MainActivity2 main = app.loginAsNewUser();
        tap(main.findViewById(tab));
        until(() -> main.findViewById(searchBox) != null);
        tap(main.findViewById(searchBox));
        return AppRule.next(main);
    }

    /** Types the keyword, presses search, and waits for the results; then comes back. */
    private static SearchResultActivity search(Activity search, EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = AppRule.next(search);
        waitForPage(result);
        // callActivityOnResume runs the search screen's onResume, which it would otherwise get
        // only on a real return; the history checks rely on that.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        AppRule.until(() -> true);
        return result;
    }

    private static void waitForPage(SearchResultActivity result) {
        // A page counts as loaded once the empty view is visible or the adapter holds a row; a
        // result that does neither keeps until polling.
        until(() -> result.mDataBinding.noDataLayout.getVisibility() == View.VISIBLE
                || result.mDataBinding.recyclerView.getAdapter().getItemCount() > 0);
    }

    private static void assertResult(Activity picker, String filter, String... records) {
        // Every picker must finish itself when a choice is made, and the result screen is taken
        // from the picker, not from the search screen.
        assertTrue(picker.isFinishing());
        SearchResultActivity result = AppRule.next(picker);
        waitForPage(result);
        assertEquals(filter, result.getFilterValue());
        assertEquals(Arrays.asList(records), shown(result));
    }

    /** The records listed, by site (maintenance: site/module), "local" for the device's own. */
    private static List<String> shown(SearchResultActivity result) {
        List<String> out = new ArrayList<>();
        // Items that are neither inspection nor maintenance beans are cast to the construction
        // bean, so any other type throws ClassCastException.
        for (Object item : ((BaseAdapter<?>) result.mDataBinding.recyclerView.getAdapter()).list) {
            if (item instanceof InspectionRecordDetailBean) {
                InspectionRecordDetailBean r = (InspectionRecordDetailBean) item;
                // An offline state of 1 is what keepInspection sets, so " local" marks exactly the
                // records saved on the device.
                out.add(r.getDeviceNo() + (r.getOffLineState() == 1 ? " local" : ""));
            } else if (item instanceof MaintenanceDetailBean) {
                MaintenanceDetailBean m = (MaintenanceDetailBean) item;
                out.add(m.getPatrolRecInfo().getDeviceNo() + "/" + m.getPatrolModule().getModule() + (m.getOffLineData() == 1 ? " local" : ""));
            } else {
                out.add(((ConstructionRecordBean) item).getSiteName());
            }
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // Waits until enough rows are laid out; findViewByPosition gives null for a position that
        // has no laid-out view.
        AppRule.until(() -> list.getChildCount() > position);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first text of each row. */
    private static List<String> texts(RecyclerView list) {
        // Lets pending work run once before the rows are counted; only laid-out rows are read.
        AppRule.until(() -> true);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first line of ViewText output is the row's first visible TextView with text.
            out.add(ViewText.of(list.getLayoutManager().findViewByPosition(i)).split("\n")[0]);
        }
        return out;
    }

    /** Drags the list up at its end, as a user asks for more. */
    private static void pullUp(SearchResultActivity result) {
        RecyclerView list = result.mDataBinding.recyclerView;
        // Scrolls to the last row and waits until the list can't scroll further down, so the drag
        // below is taken as a pull at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRule.until(() -> !list.canScrollVertically(1));
        View layout = result.mDataBinding.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // Down at y 400, move to 100 and up at 100 make an upward drag of 300 pixels; all three
        // events share time t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once dispatched.
            event.recycle();
        }
    }

    // --- records on the stand-in and on the device

    /** Three inspections by three users (A1002's abnormal, so due for maintenance), a maintenance, two constructions. */
    private static void seedServer() throws Exception {
        // Three logins give three distinct posting users, which the user picker lists.
        String zhang = token("13800000001", "123456"), li = token("13800000002", "abc123"), wang = token("13900000003", "pass789");
        // The JSON uses single quotes and bare keys; post parses it leniently and sends its strict
        // form.
        post(zhang, "patrol/record", "{hytDataId:'HYT10001',inspectionTime:'2024-03-05 10:00:00',modules:["
                + "{module:'01',result:1},{module:'11',result:1},{module:'13',result:1},{module:'16',result:1}]}");
        post(li, "patrol/record", "{hytDataId:'HYT10002',inspectionTime:'2024-03-06 11:00:00',modules:["
                + "{module:'01',result:1},{module:'14',result:0,exceptionType:'1'},{module:'15',result:1}]}");
        post(wang, "patrol/record", "{hytDataId:'HYT20001',inspectionTime:'2024-04-01 09:30:00',modules:["
                + "{module:'02',result:1},{module:'22',result:1},{module:'45',result:1}]}");
        post(wang, "maintenance/record", "{hytDataId:'HYT20001',modules:[{module:'22',histories:[{maintainerName:'王强',"
                + "maintenanceTime:'2024-04-02 10:00:00',maintenanceInfo:'更换传感器',result:1}]}]}");
        post(zhang, "constructManage/record", "{siteName:'A1001',stage:'tk',remarks:'基坑开挖'}");
        post(li, "constructManage/record", "{siteName:'B2001',stage:'az',remarks:'设备安装'}");
    }

    /** An inspection saved on the device and not yet sent, as the module check screen keeps it. */
    private static void keepInspection(String deviceNo, String module, String state) {
        ModulesBean m = new ModulesBean();
        m.setDeviceNo(deviceNo);
        m.setModule(module);
        m.setState(state);
        // State "2" gives result 0 and any other state gives result 1.
        m.setResult("2".equals(state) ? 0 : 1);
        ModulesBeanDaoUtils.getInstance(RuntimeEnvironment.getApplication()).insertData(m);
        InspectionRecordDetailBean r = new InspectionRecordDetailBean();
        r.setDeviceNo(deviceNo);
        // The site name is chosen from the device number's first letter: A or anything else.
        r.setOrgName(deviceNo.startsWith("A") ? "东山矿业有限公司" : "西岭安全监测站");
        r.setInspectionTime("2024-06-01 08:00:00");
        r.setState(state);
        r.setIsFinished(1);
        // An offline state of 1 marks the record as saved but not yet sent; shown labels it "
        // local".
        r.setOffLineState(1);
        // The module saved above is attached as the record's only module.
        r.setModules(new ArrayList<>(Collections.singletonList(m)));
        InspectionRecordDetailBeanDaoUtils.getInstance(RuntimeEnvironment.getApplication()).insertData(r);
    }

    private static String token(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(GATEWAY + "auth/oauth/token").post(new FormBody.Builder()
                .add("username", phone).add("password", password).add("grant_type", "password").build()).build();
        // Password grant; a reply without access_token fails here with a NullPointerException.
        return call(request).get("access_token").getAsString();
    }

    private static void post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(GATEWAY + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), new JsonParser().parse(json).toString())).build();
        JsonObject answer = call(request);
        // The whole reply is the failure message, so a non-zero code shows what the server said.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    }

    private static JsonObject call(Request request) throws Exception {
        try (Response response = HTTP.newCall(request).execute()) {
            // The body must be a JSON object; getAsJsonObject throws IllegalStateException for
            // anything else.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
