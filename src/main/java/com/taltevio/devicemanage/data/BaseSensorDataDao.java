/*
 * Maps BaseSensorData objects to the BASE_SENSOR_DATA table of six text columns, with the text id
 * as primary key. Writes go through bindValues, which binds each non-null field to statement
 * parameter ordinal + 1. Reads go through readEntity, which takes each column from cursor position
 * offset + ordinal. The Properties ordinals, the CREATE TABLE column order and these indices must
 * therefore stay in step. patrolMaintenances has no column, so saving and reloading a sensor drops
 * it.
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
 * DAO for table "BASE_SENSOR_DATA".
*/
public class BaseSensorDataDao extends AbstractDao<BaseSensorData, String> {

    public static final String TABLENAME = "BASE_SENSOR_DATA";

    /**
     * Properties of entity BaseSensorData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the text primary key. patrolMaintenances is not a column (see the entity).
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * The first argument is the column's place in the table and in every cursor read. "recId"
         * must match the entity field and "REC_ID" the SQL column. A query can select the sensors
         * of one site with RecId.eq(siteId).
         */
        public final static Property RecId = new Property(1, String.class, "recId", false, "REC_ID");
        public final static Property SensorName = new Property(2, String.class, "sensorName", false, "SENSOR_NAME");
        public final static Property Result = new Property(3, String.class, "result", false, "RESULT");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
    }

    public BaseSensorDataDao(DaoConfig config) {
        super(config);
    }
    
    public BaseSensorDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; every other column accepts NULL, which fits the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_SENSOR_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"REC_ID\" TEXT," + // 1: recId
                "\"SENSOR_NAME\" TEXT," + // 2: sensorName
                "\"RESULT\" TEXT," + // 3: result
                "\"STATUS\" TEXT," + // 4: status
                "\"STATE\" TEXT);"); // 5: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_SENSOR_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseSensorData entity) {
        // The statement is reused across entities and null fields are skipped below. Without
        // clearing, a skipped parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(2, recId);
        }
 
        String sensorName = entity.getSensorName();
        if (sensorName != null) {
            stmt.bindString(3, sensorName);
        }
 
        // Example: result "1" and status null bind parameter 4 to "1" and leave parameter 5 NULL.
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(4, result);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
    }

    /**
     * Same bindings for a plain Android statement; the two bindValues methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseSensorData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(2, recId);
        }
 
        String sensorName = entity.getSensorName();
        if (sensorName != null) {
            stmt.bindString(3, sensorName);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(4, result);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id at offset + 0, so a cursor whose entity columns start at position 6 is
        // read with offset 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseSensorData readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor positionally, so positions 0 to 5 here must stay in the
        // constructor's parameter order.
        BaseSensorData entity = new BaseSensorData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sensorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // result
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseSensorData entity, int offset) {
        // Refills an existing object in place from the row. All six column fields are overwritten,
        // while patrolMaintenances keeps whatever it held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSensorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResult(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BaseSensorData entity, long rowId) {
        // The text id is the key, not the SQLite rowid, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BaseSensorData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseSensorData entity) {
        // Only a set id counts as a key. The database never assigns this text id, so an entity
        // created without one still has no key after an insert attempt.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
