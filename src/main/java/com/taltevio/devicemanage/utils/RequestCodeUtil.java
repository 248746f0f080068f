/*
 * Request codes for the user, project and device-type searches, each one below its ResultCodeUtil
 * counterpart.
 */
package com.taltevio.devicemanage.utils;

public class RequestCodeUtil {
    public static final int REQUEST_SEARCH_BY_USER_CODE=101;
    public static final int REQUEST_SEARCH_BY_PROJECT_CODE=103;
    public static final int REQUEST_SEARCH_BY_DEVICE_TYPE_CODE=105;
}
