/*
 * Checks the app's DAO helper singletons against the device's SQLite by storing beans and
 * comparing what comes back as Gson JSON. The first test nests photos and patrol files in a
 * maintenance history, that history in a failed module, and two modules in an inspection record.
 * It then checks that each helper returns an identical copy, that updates replace fields in place,
 * and that deletes empty every table. The second test checks that the three search-history helpers
 * keep a repeated keyword as separate rows, list them newest first, and update or delete by row
 * id.
 */
package com.taltevio.devicemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.taltevio.devicemanage.bean.MaintenanceHistoryBean;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.SearchHistoryBean;
import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.MaintenanceHistoryDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.SearchConstructionHistoryDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.SearchHistoryDaoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The daoUtils on the device's SQLite: what the screens store comes back as it was, and leaves on delete. */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilsTest {
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Each DAO helper's getInstance takes this application context.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Both sides of each assertion go through this one Gson, so matching strings stand in for a
     * field-by-field comparison that includes nested lists. Gson skips null fields by default, so
     * those are not compared.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void offlineInspectionRecordWithItsModulesHistoriesAndPhotosComesBackWholeAndLeavesOnDelete() {
        LocalFileBeanDaoUtils files = LocalFileBeanDaoUtils.getInstance(ctx);
        HistoriesBeanDaoUtils histories = HistoriesBeanDaoUtils.getInstance(ctx);
        ModulesBeanDaoUtils modules = ModulesBeanDaoUtils.getInstance(ctx);
        InspectionRecordDetailBeanDaoUtils records = InspectionRecordDetailBeanDaoUtils.getInstance(ctx);
        // stored the way the offline inspection and maintenance screens store them
        LocalFileBean photo1 = photo("/sdcard/a.png", 1, "01"), photo2 = photo("/sdcard/b.png", 2, "11");
        // insertData fills in each bean's primary key, which the later queryById lookups on these
        // same objects read back.
        files.insertData(photo1);
        files.insertData(photo2);
        HistoriesBean history = new HistoriesBean();
        history.setDeviceNo("A1001");
        history.setModule("11");
        history.setMaintainer("u1");
        history.setMaintainerName("张明");
        history.setMaintenanceTime("2024-05-06 10:00:00");
        history.setMaintenanceMode("2");
        history.setMaintenanceInfo("更换电池");
        history.setRemark("备注");
        history.setResult(1);
        // The history points at photo2, the same object stored in the file table, so the record's
        // copy can be checked against that path further down.
        history.setLocalFiles(Arrays.asList(photo2));
        history.setPatrolFiles(Arrays.asList(patrolFile("F7")));
        histories.insertData(history);
        // The passing module "01" has result 1 and no exception type, so its state is "1". The
        // failed module "11" has result 0 and exception type "3", so its state is "2".
        ModulesBean ok = module("01", 1, null), broken = module("11", 0, "3");
        ok.setLocalFiles(new ArrayList<>(Arrays.asList(photo1)));
        ok.setPatrolFiles(Arrays.asList(patrolFile("F6")));
        broken.setExceptionDesc("电压低");
        broken.setMaintenanceId("M3");
        // Only the failed module carries the history, which is why the read-back below takes
        // module index 1.
        broken.setHistories(Arrays.asList(history));
        modules.insertData(ok);
        modules.insertData(broken);
        InspectionRecordDetailBean record = new InspectionRecordDetailBean();
        record.setId("P9");
        record.setDeviceNo("A1001");
        record.setOrgName("东山矿业有限公司");
        record.setHytDataId("HYT10001");
        record.setBdStatus(1);
        record.setEqStatus(1);
        record.setInspectionTime("2024-05-06 09:30:00");
        record.setInspectorName("张明");
        record.setIsFinished(1);
        record.setLatitude(30.2741);
        record.setLongitude(120.1551);
        record.setMaintenanceEnabled(true);
        record.setOffLineState(1);
        record.setState("2");
        record.setModules(Arrays.asList(ok, broken));
        records.insertData(record);
        // The assertion proves insertData wrote the generated key back into the bean, and the key
        // is needed to look the record up again.
        assertNotNull(record.getPrimary_key());

        String key = String.valueOf(record.getPrimary_key());
        // Comparing the whole record also compares its modules, their histories and their photos,
        // so any nested field lost in storage fails here.
        assertEquals(GSON.toJson(record), GSON.toJson(records.queryById(key)));
        assertEquals(GSON.toJson(Arrays.asList(record)), GSON.toJson(records.queryData()));
        // Modules come back in insertion order, ok then broken, or the list JSON would differ.
        assertEquals(GSON.toJson(Arrays.asList(ok, broken)), GSON.toJson(modules.queryData()));
        assertEquals(GSON.toJson(history), GSON.toJson(histories.queryById(String.valueOf(history.getPrimary_key()))));
        assertEquals(GSON.toJson(Arrays.asList(photo1, photo2)), GSON.toJson(files.queryData()));
        // Module 1 is the failed one and its history 0 is the only history. Reading a photo path
        // and a patrol file id from it proves that nesting two levels deep survives.
        List<HistoriesBean> back = records.queryById(key).getModules().get(1).getHistories();
        assertEquals("/sdcard/b.png", back.get(0).getLocalFiles().get(0).getRealPath());
        assertEquals("F7", back.get(0).getPatrolFiles().get(0).getFileId());

        // the sync gives each photo its file id; a record is changed in place
        photo1.setImageUrl("F6");
        // The same bean is updated, so its primary key picks the row to change.
        files.updateData(photo1);
        assertEquals("F6", files.queryById(String.valueOf(photo1.getPrimary_key())).getImageUrl());
        record.setState("21");
        // After the update the record reads back with null modules, so updateData replaces the
        // stored list rather than merging with it.
        record.setModules(null);
        records.updateData(record);
        assertEquals("21", records.queryById(key).getState());
        assertNull(records.queryById(key).getModules());
        // One row still, so the update changed the existing row and did not add one.
        assertEquals(1, records.queryData().size());

        files.deleteData(photo1);
        files.deleteData(photo2);
        histories.deleteData(history);
        modules.deleteData(ok);
        modules.deleteData(broken);
        records.deleteData(record);
        // A bean that was never inserted has no key; deleting it must not throw or remove
        // anything.
        records.deleteData(new InspectionRecordDetailBean()); // no key: nothing to delete
        assertTrue(files.queryData().isEmpty() && histories.queryData().isEmpty() && modules.queryData().isEmpty());
        assertTrue(records.queryData().isEmpty());
        // Once its row is deleted, a lookup by the old key gives null.
        assertNull(records.queryById(key));
    }

    @Test
    public void searchHistoryAddedTwiceIsKeptTwiceUntilEachRowIsDeleted() {
        SearchHistoryDaoUtils inspection = SearchHistoryDaoUtils.getInstance(ctx);
        MaintenanceHistoryDaoUtils maintenance = MaintenanceHistoryDaoUtils.getInstance(ctx);
        SearchConstructionHistoryDaoUtils construction = SearchConstructionHistoryDaoUtils.getInstance(ctx);
        // Two passes insert the same keyword into each of the three histories, so each table
        // should end with two rows, not one.
        for (int i = 0; i < 2; i++) {
            SearchHistoryBean a = new SearchHistoryBean();
            a.setKeyword("A1001");
            inspection.insertData(a);
            MaintenanceHistoryBean b = new MaintenanceHistoryBean();
            b.setKeyword("A1001");
            maintenance.insertData(b);
            SearchConstructionHistoryBean c = new SearchConstructionHistoryBean();
            c.setKeyword("A1001");
            construction.insertData(c);
        }
        List<SearchHistoryBean> a = inspection.queryData();
        List<MaintenanceHistoryBean> b = maintenance.queryData();
        List<SearchConstructionHistoryBean> c = construction.queryData();
        assertEquals("[A1001, A1001]", Arrays.asList(a.get(0).getKeyword(), a.get(1).getKeyword()).toString());
        assertEquals(2, b.size());
        assertEquals(2, c.size());
        // Row ids grow with each insert, so a larger id at index 0 means the newest row is listed
        // first.
        assertTrue(a.get(0).getId() > a.get(1).getId()); // newest first

        // Index 1 is the older row: it gets the new keyword and then the newer row at index 0 is
        // deleted. The row left first is therefore the "B2001" one.
        a.get(1).setKeyword("B2001");
        inspection.updateData(a.get(1));
        b.get(1).setKeyword("B2001");
        maintenance.updateData(b.get(1));
        c.get(1).setKeyword("B2001");
        construction.updateData(c.get(1));
        inspection.deleteData(a.get(0));
        maintenance.deleteData(b.get(0));
        construction.deleteData(c.get(0));
        inspection.deleteData(new SearchHistoryBean()); // no id: nothing to delete
        assertEquals("B2001", inspection.queryData().get(0).getKeyword());
        assertEquals("B2001", maintenance.queryData().get(0).getKeyword());
        assertEquals("B2001", construction.queryData().get(0).getKeyword());
        // One surviving row in each of the three tables gives 3.
        assertEquals(3, inspection.queryData().size() + maintenance.queryData().size() + construction.queryData().size());
    }

    private static LocalFileBean photo(String path, int type, String module) {
        LocalFileBean f = new LocalFileBean();
        f.setRealPath(path);
        f.setType(type);
        f.setDeviceNo("A1001");
        f.setModule(module);
        return f;
    }

    private static ModulesBean module(String code, int result, String exceptionType) {
        ModulesBean m = new ModulesBean();
        m.setDeviceNo("A1001");
        m.setModule(code);
        // The state follows the result: 1 gives "1" and anything else gives "2", so module("11",
        // 0, "3") is stored with state "2".
        m.setState(result == 1 ? "1" : "2");
        m.setResult(result);
        m.setExceptionType(exceptionType);
        // The remark differs per module code, so if the two modules came back swapped, the list
        // comparison would fail.
        m.setRemark("正常" + code);
        return m;
    }

    private static PatrolFileBean patrolFile(String id) {
        PatrolFileBean p = new PatrolFileBean();
        p.setId(id);
        // The id doubles as the file id, which lets the test read "F7" back through getFileId.
        p.setFileId(id);
        p.setFileName(id + ".png");
        p.setFileSize(68);
        p.setContentType("image/png");
        p.setUploadDate("2024-05-06 10:01:00");
        p.setExt("png");
        return p;
    }
}
