/*
 * Maps UserInfo entities to and from the USER_INFO table for greenDAO. The base AbstractDao calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows into
 * objects, and updateKeyAfterInsert to put the key SQLite assigned onto the inserted entity. All
 * these methods share one column layout. Properties ordinals 0 to 4, cursor columns offset+0 to
 * offset+4 and statement parameters 1 to 5 name the same fields in the same order, so adding or
 * moving a column means changing all of them together.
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
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The same name is spelled out in createTable and dropTable, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary_key is the local autoincrement key; id is the server's user id.
         */
        public final static Property Primary_key = new Property(0, Long.class, "primary_key", true, "_id");
        /**
         * The server id lives in column ID, which is not the key column _id; a query by server id
         * must use this property, not Primary_key.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property FullName = new Property(2, String.class, "fullName", false, "FULL_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property OrgName = new Property(4, String.class, "orgName", false, "ORG_NAME");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second create does nothing instead of failing with an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever larger keys and never reuse one from a deleted
        // row. No column is NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_key
                "\"ID\" TEXT," + // 1: id
                "\"FULL_NAME\" TEXT," + // 2: fullName
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"ORG_NAME\" TEXT);"); // 4: orgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // clearBindings resets every parameter to NULL. A field skipped below for being null is
        // then stored as NULL instead of a value left over from an earlier entity bound to the
        // same statement.
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        // A null key leaves parameter 1 as NULL, and SQLite then assigns the next key on insert.
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the Properties ordinal: id has ordinal 1
            // and binds to 2.
            stmt.bindString(2, id);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Needed for the same reason as in the other bindValues: a reused statement must not keep
        // old values.
        stmt.clearBindings();
 
        Long primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindLong(1, primary_key);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first column of this entity's slice of the row. Checking
        // isNull first keeps a NULL column as null instead of whatever getLong returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row. With offset 3, primary_key
        // is read from column 3 and orgName from column 7.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // orgName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing object instead of creating one; every field is overwritten, with
        // null for NULL columns.
        entity.setPrimary_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key column is the SQLite rowid, so the key SQLite assigned goes back on the entity.
        entity.setPrimary_key(rowId);
        // Returns the same rowid as the key, so the caller has it without reading the entity.
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPrimary_key();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // False for an entity that was never inserted and had no key set by hand.
        return entity.getPrimary_key() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base DAO set the key on the entity after insert through
        // updateKeyAfterInsert.
        return true;
    }
    
}
