package com.taltevio.devicemanage.bean.construction;

/**
 * A construction stage: code is sent with a record, name is shown; select is the picker's tick.
 */
public class ConstructionStageBean {

    private String code;
    private String name;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
