/*
 * Maps HistoriesBean objects to rows of one SQLite table through greenDAO. AbstractDao calls
 * bindValues to fill a compiled statement from an entity, and readEntity or readKey to rebuild an
 * entity from a cursor row. Column order is fixed in three places that must agree: the Properties
 * ordinals, the CREATE TABLE statement, and the bind indexes and cursor offsets below. Each file
 * list passes through one shared converter, as JSON text into the table and as new lists out of
 * it. After an insert, updateKeyAfterInsert copies the key SQLite chose back onto the entity.
 */
package com.taltevio.devicemanage.bean.maintenance;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORIES_BEAN".
*/
public class HistoriesBeanDao extends AbstractDao<HistoriesBean, Long> {

    /**
     * The table name is also written out inside createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "HISTORIES_BEAN";

    /**
     * Properties of entity HistoriesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary_key is the local autoincrement key, assigned on insert. Both lists are stored as
         * one TEXT column each (JSON), written and read through the converters below.
         */
        public final static Property Primary_key = new Property(0, Long.class, "primary_key", true, "_id");
        public final static Property DeviceNo = new Property(1, String.class, "deviceNo", false, "DEVICE_NO");
        public final static Property Module = new Property(2, String.class, "module", false, "MODULE");
        public final static Property Maintainer = new Property(3, String.class, "maintainer", false, "MAINTAINER");
        public final static Property MaintainerName = new Property(4, String.class, "maintainerName", false, "MAINTAINER_NAME");
        public final static Property MaintenanceTime = new Property(5, String.class, "maintenanceTime", false, "MAINTENANCE_TIME");
        public final static Property MaintenanceMode = new Property(6, String.class, "maintenanceMode", false, "MAINTENANCE_MODE");
        public final static Property MaintenanceInfo = new Property(7, String.class, "maintenanceInfo", false, "MAINTENANCE_INFO");
        /**
         * A Property's ordinal is its cursor offset from the entity's first column and one less
         * than its bind index; for example Remark, ordinal 8, is bound at index 9 and read at
         * offset + 8.
         */
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        /**
         * Declared int and backed by an INTEGER NOT NULL column, matching the primitive that
         * bindValues always binds.
         */
        public final static Property Result = new Property(9, int.class, "result", false, "RESULT");
        /**
         * Typed as String because the column holds JSON text: a QueryBuilder condition compares
         * that text, so isNull() matches a row saved with a null list but not one saved with an
         * empty list, which is stored as "[]".
         */
        public final static Property LocalFiles = new Property(10, String.class, "localFiles", false, "LOCAL_FILES");
        public final static Property PatrolFiles = new Property(11, String.class, "patrolFiles", false, "PATROL_FILES");
    }

    /**
     * One converter instance per list column serves every bind and read done by this DAO.
     */
    private final LocalFileBeanConverter localFilesConverter = new LocalFileBeanConverter();
    /**
     * The converters keep no fields and make a new Gson on each call, so sharing one instance
     * carries no state from row to row.
     */
    private final PatrolFileBeanConverter patrolFilesConverter = new PatrolFileBeanConverter();

    public HistoriesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoriesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, making it the SQLite rowid that updateKeyAfterInsert
        // receives, and AUTOINCREMENT keeps SQLite from reusing the key of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORIES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_key
                "\"DEVICE_NO\" TEXT," + // 1: deviceNo
                "\"MODULE\" TEXT," + // 2: module
                "\"MAINTAINER\" TEXT," + // 3: maintainer
                "\"MAINTAINER_NAME\" TEXT," + // 4: maintainerName
                "\"MAINTENANCE_TIME\" TEXT," + // 5: maintenanceTime
                "\"MAINTENANCE_MODE\" TEXT," + // 6: maintenanceMode
                "\"MAINTENANCE_INFO\" TEXT," + // 7: maintenanceInfo
                "\"REMARK\" TEXT," + // 8: remark
                "\"RESULT\" INTEGER NOT NULL," + // 9: result
                "\"LOCAL_FILES\" TEXT," + // 10: localFiles
                "\"PATROL_FILES\" TEXT);"); // 11: patrolFiles
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORIES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoriesBean entity) {
        // greenDAO reuses compiled statements, so clearing first makes every null field below bind
        // as NULL instead of keeping the value from the previous entity.
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        // A null key stays unbound, so on insert SQLite assigns the next key; a key that is
        // already set is written as given.
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(2, deviceNo);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(3, module);
        }
 
        String maintainer = entity.getMaintainer();
        if (maintainer != null) {
            stmt.bindString(4, maintainer);
        }
 
        String maintainerName = entity.getMaintainerName();
        if (maintainerName != null) {
            stmt.bindString(5, maintainerName);
        }
 
        String maintenanceTime = entity.getMaintenanceTime();
        if (maintenanceTime != null) {
            stmt.bindString(6, maintenanceTime);
        }
 
        String maintenanceMode = entity.getMaintenanceMode();
        if (maintenanceMode != null) {
            stmt.bindString(7, maintenanceMode);
        }
 
        String maintenanceInfo = entity.getMaintenanceInfo();
        if (maintenanceInfo != null) {
            stmt.bindString(8, maintenanceInfo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getResult());
 
        List<LocalFileBean> localFiles = entity.getLocalFiles();
        if (localFiles != null) {
            // A non-null list becomes JSON, so an empty list is stored as "[]", while a null list
            // leaves bind index 11 unbound and the column NULL.
            stmt.bindString(11, localFilesConverter.convertToDatabaseValue(localFiles));
        }
 
        List<PatrolFileBean> patrolFiles = entity.getPatrolFiles();
        if (patrolFiles != null) {
            stmt.bindString(12, patrolFilesConverter.convertToDatabaseValue(patrolFiles));
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoriesBean entity) {
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(2, deviceNo);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(3, module);
        }
 
        String maintainer = entity.getMaintainer();
        if (maintainer != null) {
            stmt.bindString(4, maintainer);
        }
 
        String maintainerName = entity.getMaintainerName();
        if (maintainerName != null) {
            stmt.bindString(5, maintainerName);
        }
 
        String maintenanceTime = entity.getMaintenanceTime();
        if (maintenanceTime != null) {
            stmt.bindString(6, maintenanceTime);
        }
 
        String maintenanceMode = entity.getMaintenanceMode();
        if (maintenanceMode != null) {
            stmt.bindString(7, maintenanceMode);
        }
 
        String maintenanceInfo = entity.getMaintenanceInfo();
        if (maintenanceInfo != null) {
            stmt.bindString(8, maintenanceInfo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getResult());
 
        List<LocalFileBean> localFiles = entity.getLocalFiles();
        if (localFiles != null) {
            stmt.bindString(11, localFilesConverter.convertToDatabaseValue(localFiles));
        }
 
        List<PatrolFileBean> patrolFiles = entity.getPatrolFiles();
        if (patrolFiles != null) {
            stmt.bindString(12, patrolFilesConverter.convertToDatabaseValue(patrolFiles));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the row, which
        // is 0 unless the query puts other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoriesBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-arguments constructor, whose parameters follow
        // column order. Every nullable column is checked with isNull first because getLong returns
        // 0 for NULL, so without the check a missing key would read as 0 instead of null.
        HistoriesBean entity = new HistoriesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // module
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // maintainer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // maintainerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // maintenanceTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // maintenanceMode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // maintenanceInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.getInt(offset + 9), // result
            cursor.isNull(offset + 10) ? null : localFilesConverter.convertToEntityProperty(cursor.getString(offset + 10)), // localFiles
            cursor.isNull(offset + 11) ? null : patrolFilesConverter.convertToEntityProperty(cursor.getString(offset + 11)) // patrolFiles
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoriesBean entity, int offset) {
        // Overwrites every field of an existing entity, setting a field to null when its column is
        // NULL, so nothing from the entity's earlier state survives.
        entity.setPrimary_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaintainer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaintainerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaintenanceTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaintenanceMode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMaintenanceInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // result has no isNull check; because the column is NOT NULL, it always holds a value.
        entity.setResult(cursor.getInt(offset + 9));
        // Each read builds new lists through the converters, replacing the entity's current lists
        // rather than merging with them.
        entity.setLocalFiles(cursor.isNull(offset + 10) ? null : localFilesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPatrolFiles(cursor.isNull(offset + 11) ? null : patrolFilesConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoriesBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setPrimary_key(rowId);
        // The value returned to AbstractDao equals the rowid, because _id is INTEGER PRIMARY KEY.
        return rowId;
    }
    
    @Override
    public Long getKey(HistoriesBean entity) {
        if(entity != null) {
            return entity.getPrimary_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoriesBean entity) {
        // Unlike getKey, this needs a non-null entity; a null key marks an entity that was never
        // inserted.
        return entity.getPrimary_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
