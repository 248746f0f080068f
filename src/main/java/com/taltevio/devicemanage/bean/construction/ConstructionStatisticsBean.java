package com.taltevio.devicemanage.bean.construction;

/**
 * 施工统计: the counts of this week, this month and in total.
 */
public class ConstructionStatisticsBean {

    private StatisticsBean week;
    private StatisticsBean month;
    private StatisticsBean all;

    public StatisticsBean getWeek() {
        return week;
    }

    public StatisticsBean getMonth() {
        return month;
    }

    public StatisticsBean getAll() {
        return all;
    }
}
