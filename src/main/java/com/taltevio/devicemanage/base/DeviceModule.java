package com.taltevio.devicemanage.base;

/**
 * Codes are two-digit strings so the leading zero of "01" to "03" survives. They are not
 * contiguous: 04 to 10, 24, 26 to 29, 31 to 40 and 42 to 44 are absent.
 */
public enum DeviceModule {

    MODULE01("01", "RTU"),
    MODULE02("02", "DTU-动环"),
    MODULE03("03", "DTU-GNSS"),
    MODULE11("11", "温湿度"),
    MODULE12("12", "风速风向"),
    MODULE13("13", "降雨量"),
    MODULE14("14", "测斜仪"),
    MODULE15("15", "太阳能电池板"),
    MODULE16("16", "蓄电池"),
    MODULE17("17", "MPPT"),
    MODULE18("18", "市电供电模块"),
    MODULE19("19", "GNSS模块"),
    MODULE20("20", "爆破"),
    MODULE21("21", "拉线"),
    MODULE22("22", "渗压计"),
    MODULE23("23", "微震"),
    MODULE25("25", "水浸"),
    MODULE30("30", "气体"),
    MODULE41("41", "杆体1"),
    MODULE45("45", "天线");

    private String deviceNo;
    private String name;


    DeviceModule(String deviceNo, String name) {
        this.deviceNo = deviceNo;
        this.name = name;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getName() {
        return name;
    }
}
