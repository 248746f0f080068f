/*
 * Maps ModulesBean to the MODULES_BEAN SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's fields to statement parameters and rebuilds entities from cursor rows. Column
 * index n in Properties, cursor offset + n and bind parameter n + 1 all refer to the same field.
 * For that reason createTable, both bindValues methods and both readEntity methods have to change
 * together. The three list fields pass through converter instances held by the Dao for writing and
 * reading, and after an insert the SQLite row id becomes the entity's key.
 */
package com.taltevio.devicemanage.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBeanConverter;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODULES_BEAN".
*/
public class ModulesBeanDao extends AbstractDao<ModulesBean, Long> {

    /**
     * Matches the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "MODULES_BEAN";

    /**
     * Properties of entity ModulesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary_key is the local autoincrement key, assigned on insert. The three lists are
         * stored as one TEXT column each (JSON), written and read through the converters below.
         */
        public final static Property Primary_key = new Property(0, Long.class, "primary_key", true, "_id");
        /**
         * Each ordinal is the column's position in the table and in a result row; e.g. Result is
         * ordinal 4, read at offset + 4 and bound to parameter 5.
         */
        public final static Property DeviceNo = new Property(1, String.class, "deviceNo", false, "DEVICE_NO");
        public final static Property Module = new Property(2, String.class, "module", false, "MODULE");
        /**
         * STATE keeps the state codes as text, so a value like "21" is compared as a string.
         */
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Result = new Property(4, Integer.class, "result", false, "RESULT");
        public final static Property ExceptionType = new Property(5, String.class, "exceptionType", false, "EXCEPTION_TYPE");
        public final static Property ExceptionDesc = new Property(6, String.class, "exceptionDesc", false, "EXCEPTION_DESC");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property MaintenanceId = new Property(8, String.class, "maintenanceId", false, "MAINTENANCE_ID");
        /**
         * Typed String because the column holds the converted text, not the list.
         */
        public final static Property LocalFiles = new Property(9, String.class, "localFiles", false, "LOCAL_FILES");
        public final static Property Histories = new Property(10, String.class, "histories", false, "HISTORIES");
        public final static Property PatrolFiles = new Property(11, String.class, "patrolFiles", false, "PATROL_FILES");
    }

    /**
     * One converter instance per list column serves every bind and read done by this DAO.
     */
    private final LocalFileBeanConverter localFilesConverter = new LocalFileBeanConverter();
    private final HistoriesBeanConverter historiesConverter = new HistoriesBeanConverter();
    private final PatrolFileBeanConverter patrolFilesConverter = new PatrolFileBeanConverter();

    public ModulesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ModulesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, calling this when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing ids of deleted rows; RESULT is INTEGER
        // and every other column TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MODULES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_key
                "\"DEVICE_NO\" TEXT," + // 1: deviceNo
                "\"MODULE\" TEXT," + // 2: module
                "\"STATE\" TEXT," + // 3: state
                "\"RESULT\" INTEGER," + // 4: result
                "\"EXCEPTION_TYPE\" TEXT," + // 5: exceptionType
                "\"EXCEPTION_DESC\" TEXT," + // 6: exceptionDesc
                "\"REMARK\" TEXT," + // 7: remark
                "\"MAINTENANCE_ID\" TEXT," + // 8: maintenanceId
                "\"LOCAL_FILES\" TEXT," + // 9: localFiles
                "\"HISTORIES\" TEXT," + // 10: histories
                "\"PATROL_FILES\" TEXT);"); // 11: patrolFiles
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error; either way, every stored module row is
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModulesBean entity) {
        // The statement is reused across entities, so old bindings are cleared first; a field
        // skipped below is then bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter numbers run one above the column index, because statement parameters start at
        // 1.
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            // With a null key, parameter 1 stays NULL and SQLite assigns a new _id on insert.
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
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        Integer result = entity.getResult();
        if (result != null) {
            // The Integer is widened to long, since SQLite binds integers as 64-bit values.
            stmt.bindLong(5, result);
        }
 
        String exceptionType = entity.getExceptionType();
        if (exceptionType != null) {
            stmt.bindString(6, exceptionType);
        }
 
        String exceptionDesc = entity.getExceptionDesc();
        if (exceptionDesc != null) {
            stmt.bindString(7, exceptionDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String maintenanceId = entity.getMaintenanceId();
        if (maintenanceId != null) {
            stmt.bindString(9, maintenanceId);
        }
 
        List<LocalFileBean> localFiles = entity.getLocalFiles();
        if (localFiles != null) {
            // Only a non-null list reaches the converter, and its string output is bound as the
            // column text.
            stmt.bindString(10, localFilesConverter.convertToDatabaseValue(localFiles));
        }
 
        List<HistoriesBean> histories = entity.getHistories();
        if (histories != null) {
            stmt.bindString(11, historiesConverter.convertToDatabaseValue(histories));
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
    protected final void bindValues(SQLiteStatement stmt, ModulesBean entity) {
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            // Same key rule as above: a null key leaves parameter 1 unbound, so SQLite picks the
            // id.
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
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        Integer result = entity.getResult();
        if (result != null) {
            stmt.bindLong(5, result);
        }
 
        String exceptionType = entity.getExceptionType();
        if (exceptionType != null) {
            stmt.bindString(6, exceptionType);
        }
 
        String exceptionDesc = entity.getExceptionDesc();
        if (exceptionDesc != null) {
            stmt.bindString(7, exceptionDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String maintenanceId = entity.getMaintenanceId();
        if (maintenanceId != null) {
            stmt.bindString(9, maintenanceId);
        }
 
        List<LocalFileBean> localFiles = entity.getLocalFiles();
        if (localFiles != null) {
            // Parameters 10 to 12 follow the list order localFiles, histories, patrolFiles,
            // matching the LOCAL_FILES, HISTORIES and PATROL_FILES columns.
            stmt.bindString(10, localFilesConverter.convertToDatabaseValue(localFiles));
        }
 
        List<HistoriesBean> histories = entity.getHistories();
        if (histories != null) {
            stmt.bindString(11, historiesConverter.convertToDatabaseValue(histories));
        }
 
        List<PatrolFileBean> patrolFiles = entity.getPatrolFiles();
        if (patrolFiles != null) {
            stmt.bindString(12, patrolFilesConverter.convertToDatabaseValue(patrolFiles));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row, so the key is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModulesBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals column order; e.g. with
        // offset 0, column 4 (RESULT) gives the Integer result and column 9 (LOCAL_FILES) gives
        // the localFiles list.
        ModulesBean entity = new ModulesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // module
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // result
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // exceptionType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // exceptionDesc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // maintenanceId
            cursor.isNull(offset + 9) ? null : localFilesConverter.convertToEntityProperty(cursor.getString(offset + 9)), // localFiles
            cursor.isNull(offset + 10) ? null : historiesConverter.convertToEntityProperty(cursor.getString(offset + 10)), // histories
            cursor.isNull(offset + 11) ? null : patrolFilesConverter.convertToEntityProperty(cursor.getString(offset + 11)) // patrolFiles
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModulesBean entity, int offset) {
        // Fills an existing instance in place with the same mapping as the method above, so a held
        // reference sees the row's current values.
        entity.setPrimary_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The isNull check matters here: without it, an unchecked (NULL) result would read back as
        // 0, which means abnormal.
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExceptionType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExceptionDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaintenanceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A NULL list column sets null without calling the converter; any stored text, even an
        // empty string, goes through the converter.
        entity.setLocalFiles(cursor.isNull(offset + 9) ? null : localFilesConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setHistories(cursor.isNull(offset + 10) ? null : historiesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPatrolFiles(cursor.isNull(offset + 11) ? null : patrolFilesConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ModulesBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setPrimary_key(rowId);
        // The row id is also returned as the key for the inserted entity.
        return rowId;
    }
    
    @Override
    public Long getKey(ModulesBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPrimary_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModulesBean entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws; a bean not yet
        // inserted returns false.
        return entity.getPrimary_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update on these entities, so rows can be changed in place after insert.
        return true;
    }
    
}
