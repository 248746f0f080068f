/*
 * Result codes for the same three searches, each one above its RequestCodeUtil counterpart.
 */
package com.taltevio.devicemanage.utils;

public class ResultCodeUtil {
    public static final int RESULT_SEARCH_BY_USER_CODE=102;
    public static final int RESULT_SEARCH_BY_PROJECT_CODE=104;
    public static final int RESULT_SEARCH_BY_DEVICE_TYPE_CODE=106;
}
