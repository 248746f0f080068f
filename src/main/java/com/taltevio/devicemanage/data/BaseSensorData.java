/*
 * Holds one sensor row: six text columns, with recId linking it to a site, and a transient
 * patrolMaintenances object that is not stored. Rows loaded through BaseSensorDataDao are built
 * with the six-argument constructor, so their patrolMaintenances is null. No setter or constructor
 * in this class fills it.
 */
package com.taltevio.devicemanage.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A sensor (module) of a downloaded site; recId is the id of its BaseSiteData. result "0"/"1"
 * (abnormal/normal), status "0" offline / "1" online.
 */
@Entity
public class BaseSensorData {

    @Id
    private String id;
    private String recId;
    private String sensorName;
    private String result;
    private String status;
    /**
     * state is a column separate from status; this class gives its values no meaning.
     */
    private String state;
    /**
     * The sensor's latest maintenance as the server sends it; not a column of this table.
     */
    @Transient
    private BaseMaintenanceBean patrolMaintenances;

    /**
     * Arguments follow the DAO's column order: id, recId, sensorName, result, status, state.
     * patrolMaintenances is left null.
     */
    public BaseSensorData(String id, String recId, String sensorName, String result,
            String status, String state) {
        this.id = id;
        this.recId = recId;
        this.sensorName = sensorName;
        this.result = result;
        this.status = status;
        this.state = state;
    }

    public BaseSensorData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BaseMaintenanceBean getPatrolMaintenances() {
        return patrolMaintenances;
    }
}
