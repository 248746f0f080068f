package com.taltevio.devicemanage.bean;

import com.taltevio.devicemanage.base.AbnormalType;

/**
 * One row of the abnormal-cause picker: the cause and whether it is ticked.
 */
public class CheckAbnormalTypeBean {

    private AbnormalType type;
    private boolean check;

    public CheckAbnormalTypeBean(AbnormalType type, boolean check) {
        this.type = type;
        this.check = check;
    }

    public AbnormalType getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
