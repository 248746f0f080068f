package com.taltevio.devicemanage.bean.inspection;

/**
 * 巡检统计
 */
public class InspectionStatisticsBean {

    /**
     * Kept as strings because each value goes straight into TextView.setText (an int would be
     * taken as a resource id).
     */
    private String monthOfPatrol;
    private String sumOfPatrol;
    private String sumOfExpPointer;
    private String sumOfExpModule;

    public String getMonthOfPatrol() {
        return monthOfPatrol;
    }

    public String getSumOfPatrol() {
        return sumOfPatrol;
    }

    public String getSumOfExpPointer() {
        return sumOfExpPointer;
    }

    public String getSumOfExpModule() {
        return sumOfExpModule;
    }
}
