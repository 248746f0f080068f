/*
 * Maps MaintenanceHistoryBean objects to and from the MAINTENANCE_HISTORY_BEAN SQLite table under
 * greenDAO's AbstractDao. createTable and dropTable define the table. bindValues writes an entity
 * into a statement by 1-based position, and readEntity and readKey read it back from a cursor by
 * 0-based offset. updateKeyAfterInsert copies the assigned rowid onto the entity. The column order
 * in CREATE, the Property ordinals, the bind positions and the cursor offsets must agree: id
 * first, keyword second.
 */
package com.taltevio.devicemanage.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAINTENANCE_HISTORY_BEAN".
*/
public class MaintenanceHistoryBeanDao extends AbstractDao<MaintenanceHistoryBean, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "MAINTENANCE_HISTORY_BEAN";

    /**
     * Properties of entity MaintenanceHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is an autoincrement key, so every new keyword row gets its own id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 makes this the second column: bind position 2 and cursor offset + 1 in the
         * methods below.
         */
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public MaintenanceHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MaintenanceHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAINTENANCE_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAINTENANCE_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaintenanceHistoryBean entity) {
        // Clearing first sets every parameter to NULL, so a field left unbound below is written as
        // NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, and SQLite then assigns the next AUTOINCREMENT key, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    /**
     * Same binding as the overload above, for a plain Android SQLiteStatement; the two must stay
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MaintenanceHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaintenanceHistoryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0, id is column 0
        // and keyword column 1; with offset 3 they are columns 3 and 4.
        MaintenanceHistoryBean entity = new MaintenanceHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaintenanceHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MaintenanceHistoryBean entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MaintenanceHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaintenanceHistoryBean entity) {
        // A new bean has a null id until an insert or a read from the table sets it, so this is
        // false before insert and true after.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
