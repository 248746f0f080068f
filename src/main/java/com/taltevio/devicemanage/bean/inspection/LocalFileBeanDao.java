/*
 * Maps LocalFileBean objects to the six-column LOCAL_FILE_BEAN table for greenDAO. bindValues
 * writes each field at its Properties ordinal plus one, and readEntity reads column offset plus
 * ordinal. createTable lists the same columns in the same order, so all three must change
 * together. The Long key is the SQLite rowid: a null key is left unbound on insert, and
 * updateKeyAfterInsert copies the assigned key back onto the entity.
 */
package com.taltevio.devicemanage.bean.inspection;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taltevio.devicemanage.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_FILE_BEAN".
*/
public class LocalFileBeanDao extends AbstractDao<LocalFileBean, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out, since neither uses this
     * constant.
     */
    public static final String TABLENAME = "LOCAL_FILE_BEAN";

    /**
     * Properties of entity LocalFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary_key is the local autoincrement key, assigned on insert.
         */
        public final static Property Primary_key = new Property(0, Long.class, "primary_key", true, "_id");
        public final static Property RealPath = new Property(1, String.class, "realPath", false, "REAL_PATH");
        /**
         * type maps to a NOT NULL INTEGER column, so a type that was never set is stored as 0.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property DeviceNo = new Property(3, String.class, "deviceNo", false, "DEVICE_NO");
        public final static Property Module = new Property(4, String.class, "module", false, "MODULE");
        /**
         * imageUrl is nullable TEXT; a NULL column reads back as null.
         */
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
    }

    public LocalFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocalFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_key
                "\"REAL_PATH\" TEXT," + // 1: realPath
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"DEVICE_NO\" TEXT," + // 3: deviceNo
                "\"MODULE\" TEXT," + // 4: module
                "\"IMAGE_URL\" TEXT);"); // 5: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FILE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the key at 1, realPath at 2, type at 3, deviceNo at 4, module at 5 and imageUrl at 6,
     * one above each ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFileBean entity) {
        // Clearing first makes every null field skipped below go in as SQL NULL instead of a value
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // A null key stays unbound, so SQLite assigns the next rowid on insert.
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String realPath = entity.getRealPath();
        if (realPath != null) {
            stmt.bindString(2, realPath);
        }
        // type is a primitive, so it is always bound and never left NULL.
        stmt.bindLong(3, entity.getType());
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(4, deviceNo);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(5, module);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalFileBean entity) {
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String realPath = entity.getRealPath();
        if (realPath != null) {
            stmt.bindString(2, realPath);
        }
        stmt.bindLong(3, entity.getType());
 
        String deviceNo = entity.getDeviceNo();
        if (deviceNo != null) {
            stmt.bindString(4, deviceNo);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(5, module);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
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
    public LocalFileBean readEntity(Cursor cursor, int offset) {
        // With offset 0, realPath comes from column 1 and imageUrl from column 5; a nonzero offset
        // shifts every column by that amount.
        LocalFileBean entity = new LocalFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realPath
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // module
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imageUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalFileBean entity, int offset) {
        // Refills every field of an existing instance with the same offsets and null handling as
        // the constructor form.
        entity.setPrimary_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRealPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDeviceNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModule(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalFileBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setPrimary_key(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalFileBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getPrimary_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalFileBean entity) {
        // Dereferences entity, so unlike getKey it needs an entity that is not null.
        return entity.getPrimary_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the key assigned on insert back onto the entity
        // through updateKeyAfterInsert.
        return true;
    }
    
}
