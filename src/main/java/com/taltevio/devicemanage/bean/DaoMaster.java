/*
 * greenDAO master for the local database at schema version 1. Its constructor registers one
 * DaoConfig per entity DAO into daoConfigMap, and newSession passes that map to a DaoSession,
 * which clones each config. createAllTables and dropAllTables walk the same thirteen DAOs. The
 * nested OpenHelper calls createAllTables when the database file is first made, while
 * DevOpenHelper rebuilds every table whenever the version changes.
 */
package com.taltevio.devicemanage.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBeanDao;
import com.taltevio.devicemanage.bean.inspection.AbnormalTypeBeanDao;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBeanDao;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanDao;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBeanDao;
import com.taltevio.devicemanage.data.BaseFileBeanDao;
import com.taltevio.devicemanage.data.BaseMaintenanceBeanDao;
import com.taltevio.devicemanage.data.BaseSensorDataDao;
import com.taltevio.devicemanage.data.BaseSiteDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helpers; raising it makes Android call onUpgrade, which in DevOpenHelper
     * wipes every table and its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes it, creation fails if any table is already
        // present; true adds IF NOT EXISTS.
        MaintenanceHistoryBeanDao.createTable(db, ifNotExists);
        ModulesBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        SearchConstructionHistoryBeanDao.createTable(db, ifNotExists);
        AbnormalTypeBeanDao.createTable(db, ifNotExists);
        InspectionRecordDetailBeanDao.createTable(db, ifNotExists);
        LocalFileBeanDao.createTable(db, ifNotExists);
        HistoriesBeanDao.createTable(db, ifNotExists);
        BaseFileBeanDao.createTable(db, ifNotExists);
        BaseMaintenanceBeanDao.createTable(db, ifNotExists);
        BaseSensorDataDao.createTable(db, ifNotExists);
        BaseSiteDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that was never made does not throw;
        // onUpgrade relies on that.
        MaintenanceHistoryBeanDao.dropTable(db, ifExists);
        ModulesBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        SearchConstructionHistoryBeanDao.dropTable(db, ifExists);
        AbnormalTypeBeanDao.dropTable(db, ifExists);
        InspectionRecordDetailBeanDao.dropTable(db, ifExists);
        LocalFileBeanDao.dropTable(db, ifExists);
        HistoriesBeanDao.dropTable(db, ifExists);
        BaseFileBeanDao.dropTable(db, ifExists);
        BaseMaintenanceBeanDao.dropTable(db, ifExists);
        BaseSensorDataDao.dropTable(db, ifExists);
        BaseSiteDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first, so the
        // tables exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here, because DaoSession looks each one up in daoConfigMap
        // and calls clone on the result; a missing entry fails with a NullPointerException.
        registerDaoClass(MaintenanceHistoryBeanDao.class);
        registerDaoClass(ModulesBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(SearchConstructionHistoryBeanDao.class);
        registerDaoClass(AbnormalTypeBeanDao.class);
        registerDaoClass(InspectionRecordDetailBeanDao.class);
        registerDaoClass(LocalFileBeanDao.class);
        registerDaoClass(HistoriesBeanDao.class);
        registerDaoClass(BaseFileBeanDao.class);
        registerDaoClass(BaseMaintenanceBeanDao.class);
        registerDaoClass(BaseSensorDataDao.class);
        registerDaoClass(BaseSiteDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope gives each session its own identity cache, so loading the same key twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The file name and SCHEMA_VERSION go to Android's helper, which compares that version
            // with the one stored in the file.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false works here because onCreate only runs on a newly created file that has
            // no tables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Order matters: the tables are dropped first and onCreate then recreates them empty,
            // so all local records are lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
