/*
 * Maps BaseMaintenanceBean entities to and from the BASE_MAINTENANCE_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the string ID column. The static createTable and dropTable
 * methods manage the schema. The two bindValues overloads write the sixteen fields into insert or
 * update statements, and the two readEntity methods read a cursor row back, either building a new
 * entity or filling an existing one. Every column is TEXT, and the two list fields pass through
 * converter instances held by the DAO so each list is stored as one string. Properties ordinals,
 * the CREATE TABLE column order, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal)
 * all describe the same column order, so all four must change together.
 */
package com.taltevio.devicemanage.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_MAINTENANCE_BEAN".
*/
public class BaseMaintenanceBeanDao extends AbstractDao<BaseMaintenanceBean, String> {

    /**
     * The quoted table name in createTable and dropTable repeats this value, so renaming the table
     * means editing those SQL strings as well.
     */
    public static final String TABLENAME = "BASE_MAINTENANCE_BEAN";

    /**
     * Properties of entity BaseMaintenanceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only property whose primary-key flag is true.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreatorId = new Property(1, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property RecId = new Property(3, String.class, "recId", false, "REC_ID");
        public final static Property RecInfoId = new Property(4, String.class, "recInfoId", false, "REC_INFO_ID");
        public final static Property Maintainer = new Property(5, String.class, "maintainer", false, "MAINTAINER");
        public final static Property MaintainerName = new Property(6, String.class, "maintainerName", false, "MAINTAINER_NAME");
        public final static Property MaintenanceTime = new Property(7, String.class, "maintenanceTime", false, "MAINTENANCE_TIME");
        public final static Property MaintenanceMode = new Property(8, String.class, "maintenanceMode", false, "MAINTENANCE_MODE");
        public final static Property MaintenanceInfo = new Property(9, String.class, "maintenanceInfo", false, "MAINTENANCE_INFO");
        public final static Property Result = new Property(10, String.class, "result", false, "RESULT");
        public final static Property Number = new Property(11, String.class, "number", false, "NUMBER");
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        public final static Property MaintenanceModeName = new Property(13, String.class, "maintenanceModeName", false, "MAINTENANCE_MODE_NAME");
        /**
         * Typed as String because the column holds the converter's string form of the list, not
         * the list itself.
         */
        public final static Property PatrolFileList = new Property(14, String.class, "patrolFileList", false, "PATROL_FILE_LIST");
        public final static Property LocalFileList = new Property(15, String.class, "localFileList", false, "LOCAL_FILE_LIST");
    }

    /**
     * The same converter instance is used when binding and when reading, so what bindValues writes
     * is what readEntity parses back.
     */
    private final BaseFileBeanConverter patrolFileListConverter = new BaseFileBeanConverter();
    private final LocalFileBeanConverter localFileListConverter = new LocalFileBeanConverter();

    public BaseMaintenanceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also links the DAO to the DaoSession it belongs to.
     */
    public BaseMaintenanceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the unique index, so with ifNotExists true neither
        // statement fails on a database that already has the table and index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key with NOT NULL, so the entity must bring its own id; an entity
        // whose id is null binds NULL here and the insert fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_MAINTENANCE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATOR_ID\" TEXT," + // 1: creatorId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"REC_ID\" TEXT," + // 3: recId
                "\"REC_INFO_ID\" TEXT," + // 4: recInfoId
                "\"MAINTAINER\" TEXT," + // 5: maintainer
                "\"MAINTAINER_NAME\" TEXT," + // 6: maintainerName
                "\"MAINTENANCE_TIME\" TEXT," + // 7: maintenanceTime
                "\"MAINTENANCE_MODE\" TEXT," + // 8: maintenanceMode
                "\"MAINTENANCE_INFO\" TEXT," + // 9: maintenanceInfo
                "\"RESULT\" TEXT," + // 10: result
                "\"NUMBER\" TEXT," + // 11: number
                "\"REMARK\" TEXT," + // 12: remark
                "\"MAINTENANCE_MODE_NAME\" TEXT," + // 13: maintenanceModeName
                "\"PATROL_FILE_LIST\" TEXT," + // 14: patrolFileList
                "\"LOCAL_FILE_LIST\" TEXT);"); // 15: localFileList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BASE_MAINTENANCE_BEAN_ID ON \"BASE_MAINTENANCE_BEAN\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_MAINTENANCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseMaintenanceBean entity) {
        // Null fields are skipped rather than bound, so clearing first makes those parameters NULL
        // instead of keeping values left over from the previous entity bound to this reused
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so each bind index is the property ordinal plus
            // one.
            stmt.bindString(1, id);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(2, creatorId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(4, recId);
        }
 
        String recInfoId = entity.getRecInfoId();
        if (recInfoId != null) {
            stmt.bindString(5, recInfoId);
        }
 
        String maintainer = entity.getMaintainer();
        if (maintainer != null) {
            stmt.bindString(6, maintainer);
        }
 
        String maintainerName = entity.getMaintainerName();
        if (maintainerName != null) {
            stmt.bindString(7, maintainerName);
        }
 
        String maintenanceTime = entity.getMaintenanceTime();
        if (maintenanceTime != null) {
            stmt.bindString(8, maintenanceTime);
        }
 
        String maintenanceMode = entity.getMaintenanceMode();
        if (maintenanceMode != null) {
            stmt.bindString(9, maintenanceMode);
        }
 
        String maintenanceInfo = entity.getMaintenanceInfo();
        if (maintenanceInfo != null) {
            stmt.bindString(10, maintenanceInfo);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(11, result);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(12, number);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String maintenanceModeName = entity.getMaintenanceModeName();
        if (maintenanceModeName != null) {
            stmt.bindString(14, maintenanceModeName);
        }
 
        List<BaseFileBean> patrolFileList = entity.getPatrolFileList();
        if (patrolFileList != null) {
            // For example, PatrolFileList has ordinal 14, is bound at index 15 here and is read
            // back from cursor offset + 14; a null list is never passed to the converter and
            // leaves the column NULL.
            stmt.bindString(15, patrolFileListConverter.convertToDatabaseValue(patrolFileList));
        }
 
        List<LocalFileBean> localFileList = entity.getLocalFileList();
        if (localFileList != null) {
            stmt.bindString(16, localFileListConverter.convertToDatabaseValue(localFileList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's own SQLiteStatement; any change to one
     * overload must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseMaintenanceBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(2, creatorId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(4, recId);
        }
 
        String recInfoId = entity.getRecInfoId();
        if (recInfoId != null) {
            stmt.bindString(5, recInfoId);
        }
 
        String maintainer = entity.getMaintainer();
        if (maintainer != null) {
            stmt.bindString(6, maintainer);
        }
 
        String maintainerName = entity.getMaintainerName();
        if (maintainerName != null) {
            stmt.bindString(7, maintainerName);
        }
 
        String maintenanceTime = entity.getMaintenanceTime();
        if (maintenanceTime != null) {
            stmt.bindString(8, maintenanceTime);
        }
 
        String maintenanceMode = entity.getMaintenanceMode();
        if (maintenanceMode != null) {
            stmt.bindString(9, maintenanceMode);
        }
 
        String maintenanceInfo = entity.getMaintenanceInfo();
        if (maintenanceInfo != null) {
            stmt.bindString(10, maintenanceInfo);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(11, result);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(12, number);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String maintenanceModeName = entity.getMaintenanceModeName();
        if (maintenanceModeName != null) {
            stmt.bindString(14, maintenanceModeName);
        }
 
        List<BaseFileBean> patrolFileList = entity.getPatrolFileList();
        if (patrolFileList != null) {
            stmt.bindString(15, patrolFileListConverter.convertToDatabaseValue(patrolFileList));
        }
 
        List<LocalFileBean> localFileList = entity.getLocalFileList();
        if (localFileList != null) {
            stmt.bindString(16, localFileListConverter.convertToDatabaseValue(localFileList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets a row holding other columns first
        // still locate this entity's fields.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseMaintenanceBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the BaseMaintenanceBean constructor's
        // parameter order must match the Properties ordinals.
        BaseMaintenanceBean entity = new BaseMaintenanceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // creatorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recInfoId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // maintainer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // maintainerName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // maintenanceTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // maintenanceMode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // maintenanceInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // result
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // number
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // maintenanceModeName
            cursor.isNull(offset + 14) ? null : patrolFileListConverter.convertToEntityProperty(cursor.getString(offset + 14)), // patrolFileList
            cursor.isNull(offset + 15) ? null : localFileListConverter.convertToEntityProperty(cursor.getString(offset + 15)) // localFileList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseMaintenanceBean entity, int offset) {
        // Every field is overwritten, so a NULL column resets that field to null instead of
        // keeping the entity's earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreatorId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecInfoId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaintainer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaintainerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMaintenanceTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaintenanceMode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaintenanceInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaintenanceModeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // A NULL column yields a null list without calling the converter; any other string, empty
        // included, is handed to the converter.
        entity.setPatrolFileList(cursor.isNull(offset + 14) ? null : patrolFileListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLocalFileList(cursor.isNull(offset + 15) ? null : localFileListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BaseMaintenanceBean entity, long rowId) {
        // rowId is ignored because the key is the entity's own string id, which is already set
        // before insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(BaseMaintenanceBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseMaintenanceBean entity) {
        // An entity counts as having a key only when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base that entities of this type may be updated in
        // place.
        return true;
    }
    
}
