package com.taltevio.devicemanage.bean.construction;

/**
 * Construction counts of one period, shown through String.valueOf: tk in the reconnaissance
 * column, jz in the base column, az in the debug column.
 */
public class StatisticsBean {

    private int tk;
    private int jz;
    private int az;

    public int getTk() {
        return tk;
    }

    public int getJz() {
        return jz;
    }

    public int getAz() {
        return az;
    }
}
