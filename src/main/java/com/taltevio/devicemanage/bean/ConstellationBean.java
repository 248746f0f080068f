package com.taltevio.devicemanage.bean;

/**
 * An organisation whose base data can be downloaded.
 */
public class ConstellationBean {

    private String orgName;

    public String getOrgName() {
        return orgName;
    }
}
