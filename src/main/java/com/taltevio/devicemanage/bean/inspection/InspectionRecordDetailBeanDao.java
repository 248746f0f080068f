/*
 * Maps InspectionRecordDetailBean objects to rows of a 16-column SQLite table and back, for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into positional statement parameters for insert and update. readEntity builds or
 * refills an entity from a cursor row, and readKey, getKey, hasKey and updateKeyAfterInsert handle
 * the Long rowid key. One column order is shared by the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal), so all
 * four must change together.
 */
package com.taltevio.devicemanage.bean.inspection;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.ModulesBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSPECTION_RECORD_DETAIL_BEAN".
*/
public class InspectionRecordDetailBeanDao extends AbstractDao<InspectionRecordDetailBean, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out, since neither
     * uses this constant.
     */
    public static final String TABLENAME = "INSPECTION_RECORD_DETAIL_BEAN";

    /**
     * Properties of entity InspectionRecordDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary_key is the local autoincrement key, assigned on insert; id is the server's record
         * id. Modules is stored as one TEXT column (JSON, modules with their own lists), so a
         * stored offline record comes back whole.
         */
        public final static Property Primary_key = new Property(0, Long.class, "primary_key", true, "_id");
        /**
         * Id is an ordinary TEXT column, not the key; only Primary_key has the primary-key flag
         * set to true.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property DeviceNo = new Property(2, String.class, "deviceNo", false, "DEVICE_NO");
        public final static Property OrgName = new Property(3, String.class, "orgName", false, "ORG_NAME");
        public final static Property HytDataId = new Property(4, String.class, "hytDataId", false, "HYT_DATA_ID");
        /**
         * The int, double and boolean properties map to NOT NULL columns and are always bound, so
         * a field never set is stored as 0 or false.
         */
        public final static Property BdStatus = new Property(5, int.class, "bdStatus", false, "BD_STATUS");
        public final static Property EqStatus = new Property(6, int.class, "eqStatus", false, "EQ_STATUS");
        public final static Property InspectionTime = new Property(7, String.class, "inspectionTime", false, "INSPECTION_TIME");
        public final static Property InspectorName = new Property(8, String.class, "inspectorName", false, "INSPECTOR_NAME");
        public final static Property IsFinished = new Property(9, int.class, "isFinished", false, "IS_FINISHED");
        public final static Property Latitude = new Property(10, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(11, double.class, "longitude", false, "LONGITUDE");
        /**
         * A boolean property has no SQLite type of its own and is kept in an INTEGER column as 1
         * or 0.
         */
        public final static Property MaintenanceEnabled = new Property(12, boolean.class, "maintenanceEnabled", false, "MAINTENANCE_ENABLED");
        public final static Property OffLineState = new Property(13, int.class, "offLineState", false, "OFF_LINE_STATE");
        public final static Property State = new Property(14, String.class, "state", false, "STATE");
        /**
         * Declared as String because the column holds converted text; the entity's field is a
         * List<ModulesBean> that passes through modulesConverter on every write and read.
         */
        public final static Property Modules = new Property(15, String.class, "modules", false, "MODULES");
    }

    /**
     * One converter instance per list column serves every bind and read done by this DAO.
     */
    private final ModulesBeanConverter modulesConverter = new ModulesBeanConverter();

    public InspectionRecordDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InspectionRecordDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid, and AUTOINCREMENT keeps SQLite from reusing the
        // ids of deleted rows; nullable Java types get plain columns, while primitives get NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_RECORD_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_key
                "\"ID\" TEXT," + // 1: id
                "\"DEVICE_NO\" TEXT," + // 2: deviceNo
                "\"ORG_NAME\" TEXT," + // 3: orgName
                "\"HYT_DATA_ID\" TEXT," + // 4: hytDataId
                "\"BD_STATUS\" INTEGER NOT NULL," + // 5: bdStatus
                "\"EQ_STATUS\" INTEGER NOT NULL," + // 6: eqStatus
                "\"INSPECTION_TIME\" TEXT," + // 7: inspectionTime
                "\"INSPECTOR_NAME\" TEXT," + // 8: inspectorName
                "\"IS_FINISHED\" INTEGER NOT NULL," + // 9: isFinished
                "\"LATITUDE\" REAL NOT NULL," + // 10: latitude
                "\"LONGITUDE\" REAL NOT NULL," + // 11: longitude
                "\"MAINTENANCE_ENABLED\" INTEGER NOT NULL," + // 12: maintenanceEnabled
                "\"OFF_LINE_STATE\" INTEGER NOT NULL," + // 13: offLineState
                "\"STATE\" TEXT," + // 14: state
                "\"MODULES\" TEXT);"); // 15: modules
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_RECORD_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 16 of greenDAO's insert or update statement, in Properties order with
     * bind index = ordinal + 1; for example, Modules has ordinal 15 and binds at 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionRecordDetailBean entity) {
        // greenDAO reuses its statements, so clearing first makes every null field skipped below
        // go in as SQL NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
 
        // A null key stays unbound, so the INSERT gives _id the value NULL and SQLite assigns the
        // next rowid; a key that is set is written as it is.
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(3, deviceNo);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(4, orgName);
        }
 
        String hytDataId = entity.getHytDataId();
        if (hytDataId != null) {
            stmt.bindString(5, hytDataId);
        }
        // Primitive getters cannot return null, so these fields go straight into the NOT NULL
        // columns.
        stmt.bindLong(6, entity.getBdStatus());
        stmt.bindLong(7, entity.getEqStatus());
 
        String inspectionTime = entity.getInspectionTime();
        if (inspectionTime != null) {
            stmt.bindString(8, inspectionTime);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(9, inspectorName);
        }
        stmt.bindLong(10, entity.getIsFinished());
        stmt.bindDouble(11, entity.getLatitude());
        stmt.bindDouble(12, entity.getLongitude());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getMaintenanceEnabled() ? 1L: 0L);
        stmt.bindLong(14, entity.getOffLineState());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        // A null list leaves column 16 as NULL, and the converter is never called for it; any
        // other list is turned into text by modulesConverter before it is bound.
        List<ModulesBean> modules = entity.getModules();
        if (modules != null) {
            stmt.bindString(16, modulesConverter.convertToDatabaseValue(modules));
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionRecordDetailBean entity) {
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(3, deviceNo);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(4, orgName);
        }
 
        String hytDataId = entity.getHytDataId();
        if (hytDataId != null) {
            stmt.bindString(5, hytDataId);
        }
        stmt.bindLong(6, entity.getBdStatus());
        stmt.bindLong(7, entity.getEqStatus());
 
        String inspectionTime = entity.getInspectionTime();
        if (inspectionTime != null) {
            stmt.bindString(8, inspectionTime);
        }
 
        String inspectorName = entity.getInspectorName();
        if (inspectorName != null) {
            stmt.bindString(9, inspectorName);
        }
        stmt.bindLong(10, entity.getIsFinished());
        stmt.bindDouble(11, entity.getLatitude());
        stmt.bindDouble(12, entity.getLongitude());
        stmt.bindLong(13, entity.getMaintenanceEnabled() ? 1L: 0L);
        stmt.bindLong(14, entity.getOffLineState());
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        List<ModulesBean> modules = entity.getModules();
        if (modules != null) {
            stmt.bindString(16, modulesConverter.convertToDatabaseValue(modules));
        }
    }

    /**
     * Reads only the key column at offset and returns null when it holds SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InspectionRecordDetailBean readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal for each field; with offset 0, for example, deviceNo comes
        // from column 2 and modules from column 15. The arguments must stay in the order of the
        // entity's all-fields constructor.
        InspectionRecordDetailBean entity = new InspectionRecordDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hytDataId
            cursor.getInt(offset + 5), // bdStatus
            cursor.getInt(offset + 6), // eqStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inspectionTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inspectorName
            cursor.getInt(offset + 9), // isFinished
            cursor.getDouble(offset + 10), // latitude
            cursor.getDouble(offset + 11), // longitude
            cursor.getShort(offset + 12) != 0, // maintenanceEnabled
            cursor.getInt(offset + 13), // offLineState
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // state
            cursor.isNull(offset + 15) ? null : modulesConverter.convertToEntityProperty(cursor.getString(offset + 15)) // modules
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InspectionRecordDetailBean entity, int offset) {
        // Overwrites every field of an existing entity with the same offsets and null handling as
        // the constructor form, so no stale value survives a refresh.
        entity.setPrimary_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHytDataId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBdStatus(cursor.getInt(offset + 5));
        entity.setEqStatus(cursor.getInt(offset + 6));
        entity.setInspectionTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInspectorName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsFinished(cursor.getInt(offset + 9));
        entity.setLatitude(cursor.getDouble(offset + 10));
        entity.setLongitude(cursor.getDouble(offset + 11));
        // Any nonzero stored value reads as true, which matches the 1 or 0 that bindValues writes.
        entity.setMaintenanceEnabled(cursor.getShort(offset + 12) != 0);
        entity.setOffLineState(cursor.getInt(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // When the column is NULL, modules is set to null without calling the converter.
        entity.setModules(cursor.isNull(offset + 15) ? null : modulesConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InspectionRecordDetailBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setPrimary_key(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InspectionRecordDetailBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getPrimary_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InspectionRecordDetailBean entity) {
        // Unlike getKey, this dereferences entity, so callers must pass an entity that is not
        // null.
        return entity.getPrimary_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the key assigned on insert back onto the entity
        // through updateKeyAfterInsert.
        return true;
    }
    
}
