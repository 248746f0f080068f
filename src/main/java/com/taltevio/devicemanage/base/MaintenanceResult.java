package com.taltevio.devicemanage.base;

/**
 * Result of one maintenance entry: COMPLETE is code 1, NO_COMPLETE code 0 (HistoriesBean.result).
 */
public enum MaintenanceResult {

    COMPLETE(1,"已完成"),
    NO_COMPLETE(0,"未完成");

    private int code;
    private String result;

    MaintenanceResult(int code,String result){
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
