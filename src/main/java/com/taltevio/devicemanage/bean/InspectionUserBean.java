package com.taltevio.devicemanage.bean;

/**
 * An inspector to search by; accountavatar is the avatar URL and may be empty.
 */
public class InspectionUserBean {

    private String username;
    private String accountavatar;

    public String getUsername() {
        return username;
    }

    public String getAccountavatar() {
        return accountavatar;
    }
}
