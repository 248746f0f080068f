package com.taltevio.devicemanage.bean;

/**
 * Answer of the login call. access_token is empty when the login failed, and message then says
 * why.
 */
public class Token {

    public String access_token;
    private String refresh_token;
    public String message;

    public String getRefresh_token() {
        return refresh_token;
    }
}
