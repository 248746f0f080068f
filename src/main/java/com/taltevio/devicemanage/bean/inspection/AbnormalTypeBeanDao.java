/*
 * Maps AbnormalTypeBean to the ABNORMAL_TYPE_BEAN table for greenDAO; the table's only column is
 * the key. The base AbstractDao binds that key through bindValues, builds beans from cursor rows
 * with readEntity and readKey, and puts the new rowid back on the bean with updateKeyAfterInsert.
 * Every method works on that one column, at cursor offset+0 and statement parameter 1.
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
 * DAO for table "ABNORMAL_TYPE_BEAN".
*/
public class AbnormalTypeBeanDao extends AbstractDao<AbnormalTypeBean, Long> {

    /**
     * Also spelled out in createTable and dropTable; a rename must change all three.
     */
    public static final String TABLENAME = "ABNORMAL_TYPE_BEAN";

    /**
     * Properties of entity AbnormalTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and column _id: the only property, and the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AbnormalTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AbnormalTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second create does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A plain INTEGER PRIMARY KEY without AUTOINCREMENT. The column is still SQLite's rowid,
        // so an insert with no key gets one, but a key freed by deleting the largest row may be
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"ABNORMAL_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABNORMAL_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AbnormalTypeBean entity) {
        // Resets the parameter to NULL, so a bean with a null id is inserted with NULL and SQLite
        // assigns the key, instead of reusing the previous bean's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AbnormalTypeBean entity) {
        // The same reset on the plain Android statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; checking isNull first keeps a NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AbnormalTypeBean readEntity(Cursor cursor, int offset) {
        // Only one column to read; with offset 2, the key comes from column 2.
        AbnormalTypeBean entity = new AbnormalTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AbnormalTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AbnormalTypeBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setId(rowId);
        // Returns the same value the bean now holds, boxed as a Long.
        return rowId;
    }
    
    @Override
    public Long getKey(AbnormalTypeBean entity) {
        if(entity != null) {
            // A null bean yields a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AbnormalTypeBean entity) {
        // A present key means the bean was inserted or had an id set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO set the id on the bean after insert.
        return true;
    }
    
}
