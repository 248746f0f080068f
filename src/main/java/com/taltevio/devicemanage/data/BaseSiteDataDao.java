/*
 * Maps BaseSiteData objects to BASE_SITE_DATA: a text primary key, two nullable text columns and
 * two INTEGER NOT NULL flags. bindValues writes fields to statement parameters ordinal + 1, and
 * readEntity reads them from cursor position offset + ordinal. The Properties ordinals, the CREATE
 * TABLE order and those indices must change together. The flag columns are always bound and always
 * read as ints, while the text columns are bound only when non-null.
 */
package com.taltevio.devicemanage.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_SITE_DATA".
*/
public class BaseSiteDataDao extends AbstractDao<BaseSiteData, String> {

    public static final String TABLENAME = "BASE_SITE_DATA";

    /**
     * Properties of entity BaseSiteData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the text primary key (queryById in BaseSiteDataDaoUtils).
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DeviceNumber = new Property(1, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        public final static Property OrgName = new Property(2, String.class, "orgName", false, "ORG_NAME");
        /**
         * int.class matches the primitive entity field. That is why this column is declared NOT
         * NULL and is never null-checked when bound or read.
         */
        public final static Property IsFinshed = new Property(3, int.class, "isFinshed", false, "IS_FINSHED");
        public final static Property Sync_data = new Property(4, int.class, "sync_data", false, "SYNC_DATA");
    }

    public BaseSiteDataDao(DaoConfig config) {
        super(config);
    }
    
    public BaseSiteDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL on IS_FINSHED and SYNC_DATA is always met, since bindValues binds both ints
        // unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_SITE_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DEVICE_NUMBER\" TEXT," + // 1: deviceNumber
                "\"ORG_NAME\" TEXT," + // 2: orgName
                "\"IS_FINSHED\" INTEGER NOT NULL," + // 3: isFinshed
                "\"SYNC_DATA\" INTEGER NOT NULL);"); // 4: sync_data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_SITE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseSiteData entity) {
        // Clears the reused statement so that a null deviceNumber or orgName becomes NULL instead
        // of keeping an earlier entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(2, deviceNumber);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
        // bindLong widens the int: isFinshed 1 is stored as INTEGER 1 and read back by getInt as
        // 1.
        stmt.bindLong(4, entity.getIsFinshed());
        stmt.bindLong(5, entity.getSync_data());
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseSiteData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(2, deviceNumber);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
        stmt.bindLong(4, entity.getIsFinshed());
        stmt.bindLong(5, entity.getSync_data());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the id column at offset + 0 is read; offset is where this table's columns start in
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseSiteData readEntity(Cursor cursor, int offset) {
        // Positions 3 and 4 have no isNull check, because those columns are NOT NULL and map to
        // primitive ints.
        BaseSiteData entity = new BaseSiteData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgName
            cursor.getInt(offset + 3), // isFinshed
            cursor.getInt(offset + 4) // sync_data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseSiteData entity, int offset) {
        // Overwrites all five fields of an existing object from the row, for example to refresh a
        // site after its flags changed in the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsFinshed(cursor.getInt(offset + 3));
        entity.setSync_data(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BaseSiteData entity, long rowId) {
        // The text id is the key, not the SQLite rowid, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BaseSiteData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseSiteData entity) {
        // A site with a null id has no key, and the NOT NULL ID column rejects it on insert, so
        // the id must be set before saving.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
