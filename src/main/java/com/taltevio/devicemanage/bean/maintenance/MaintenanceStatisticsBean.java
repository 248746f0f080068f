/*
 * Holds a total and a per-month maintenance statistic, both as strings, with plain accessors.
 * Unlike the maintenance record beans, it does not implement Parcelable.
 */
package com.taltevio.devicemanage.bean.maintenance;

/**
 * 保养统计
 */
public class MaintenanceStatisticsBean {

    private String sumOfMaintenance;
    private String monthOfMaintenance;

    public String getSumOfMaintenance() {
        return sumOfMaintenance;
    }

    public void setSumOfMaintenance(String sumOfMaintenance) {
        this.sumOfMaintenance = sumOfMaintenance;
    }

    public String getMonthOfMaintenance() {
        return monthOfMaintenance;
    }

    public void setMonthOfMaintenance(String monthOfMaintenance) {
        this.monthOfMaintenance = monthOfMaintenance;
    }
}
