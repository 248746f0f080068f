/*
 * Holds one site row: an id, two text fields and two int flags. The flags are primitive ints, so
 * an object made with the empty constructor starts with isFinshed 0 and sync_data 0. By the class
 * comment, those values mean not finished and synced. Code that changes a site must set sync_data
 * itself.
 */
package com.taltevio.devicemanage.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A site (device point) of the downloaded base data. isFinshed: 1 inspection finished, 0 not;
 * sync_data: 0 synced, 1 not synced.
 */
@Entity
public class BaseSiteData {

    @Id
    private String id;
    private String deviceNumber;
    private String orgName;
    /**
     * A plain int, so it is never null. Only 0 and 1 are described, but any int is accepted.
     */
    private int isFinshed;
    private int sync_data;

    public BaseSiteData(String id, String deviceNumber, String orgName, int isFinshed,
            int sync_data) {
        this.id = id;
        this.deviceNumber = deviceNumber;
        this.orgName = orgName;
        this.isFinshed = isFinshed;
        this.sync_data = sync_data;
    }

    public BaseSiteData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getIsFinshed() {
        return isFinshed;
    }

    public void setIsFinshed(int isFinshed) {
        this.isFinshed = isFinshed;
    }

    public int getSync_data() {
        return sync_data;
    }

    public void setSync_data(int sync_data) {
        this.sync_data = sync_data;
    }
}
