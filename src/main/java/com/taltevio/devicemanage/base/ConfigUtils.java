/*
 * Shared constants: integer request and result codes, plus the string keys under which login,
 * token, first-run and agreement values are stored.
 */
package com.taltevio.devicemanage.base;

public class ConfigUtils {

    /**
     * All five codes differ from one another, so a result can be matched to the request that
     * started it.
     */
    public static final int REQUEST_CHOSE_IMG_CODE = 103;
    public static final int REQUEST_LOOK_IMG_CODE = 104;

    public static final int REQUEST_SHOW_IMG_CODE = 105;
    public static final int REQUEST_SHOW_IMG_CODE2 = 107;

    public static final int RESULT_SHOW_IMG_CODE = 106;

    public static final String USERNAME_SHARD_KEY = "username";
    //记住密码SP
    public static final String PSW_SHARD_KEY = "password";
    //记住密码标志
    public static final String IS_REMEMBER_PSW_SHARD_KEY = "rememberPsw";
    //token的键值
    public static final String TOKEN_SHARD_KEY = "token";
    //refresh_token
    public static final String REFRESH_TOKEN_SHARD_KEY = "refresh_token";
    //是否是初次安装
    public static final String IS_FIRST_SHARD_KEY = "isFirst";
    //是否第一次同意了协议
    public static final String AGREEMENT_STATE = "agreement_state";

}
