/*
 * Maps BaseFileBean objects to the one-column table BASE_FILE_BEAN, whose only column is the text
 * primary key ID. The base class calls createTable and dropTable for the schema, one of the
 * bindValues methods to fill insert and update statements, and readKey or readEntity to turn
 * cursor rows back into objects. The key the base class caches entities by is the id string from
 * getKey. Column position 0 in Properties, cursor offset + 0 and statement parameter 1 all refer
 * to the same column.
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
 * DAO for table "BASE_FILE_BEAN".
*/
public class BaseFileBeanDao extends AbstractDao<BaseFileBean, String> {

    public static final String TABLENAME = "BASE_FILE_BEAN";

    /**
     * Properties of entity BaseFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public BaseFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BaseFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so calling
        // this on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_FILE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseFileBean entity) {
        // The statement is reused across entities, so clearing first matters: without it a
        // previous entity's id would stay bound when this entity's id is null.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so the id
        // must be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseFileBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 0 the id is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseFileBean readEntity(Cursor cursor, int offset) {
        BaseFileBean entity = new BaseFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseFileBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BaseFileBean entity, long rowId) {
        // The text id is the key, not the SQLite rowid, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BaseFileBean entity) {
        // A null entity gives a null key here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseFileBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the setId setter that readEntity(cursor, entity, offset) uses to refill an
        // existing object.
        return true;
    }
    
}
