/*
 * Fixed lookup pairing maintenance method codes "1" to "4" with Chinese display names; MODE4 is
 * the catch-all 其它.
 */
package com.taltevio.devicemanage.base;

public enum MaintenanceMode {

    MODE1("1","更换模块"),
    MODE2("2","修改配置"),
    MODE3("3","现场维修"),
    MODE4("4","其它");

    private String code;
    private String name;

    MaintenanceMode(String code,String name){
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
