/*
 * Fixed lookup pairing each abnormality code, the strings "1" through "8", with its Chinese
 * display name; TYPE8 is the catch-all 其它.
 */
package com.taltevio.devicemanage.base;

public enum AbnormalType {

    TYPE1("1","设备破损"),
    TYPE2("2","设备掉漆"),
    TYPE3("3","无数据输出"),
    TYPE4("4","数据输出错误"),
    TYPE5("5","显示屏不亮"),
    TYPE6("6","电压异常"),
    TYPE7("7","指示灯异常"),
    TYPE8("8","其它");

    /**
     * Codes are kept as strings, not ints, and both fields are set only in the constructor.
     */
    private String code;
    private String name;

    AbnormalType(String code,String name){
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
