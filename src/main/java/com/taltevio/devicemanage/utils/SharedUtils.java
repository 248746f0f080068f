/*
 * Stores and reads string and boolean settings in one private preferences file named by TAB_NAME.
 * Each method opens that file on first use with whatever context it is given and caches the handle
 * in a static field, so later calls share it. Writes use apply, which updates the in-memory values
 * at once and saves them to disk in the background.
 */
package com.taltevio.devicemanage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:保存参数，使用共享变量
 */

public class SharedUtils {
    /**
     * Shared by all methods; it stays null until the first call.
     */
    private static SharedPreferences sharedPreferences = null;
    public static final String TAB_NAME="DeviceManage";

    /**
     * 添数据
     *
     * @param key
     * @param value
     */
    public static void saveKeyValue(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        }
        // 编辑数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取数据
     *
     * @param keyStr
     * @return
     */
    public static String getValue(Context context, String keyStr) {
        // A missing key reads as an empty string, not null.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        }
        // 读取数据
        return sharedPreferences.getString(keyStr, "");
    }

    /**
     * 添加boolean变量
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveBooleanValue(Context context, String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        }
        // 编辑数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取boolean数据，默认返回false
     *
     * @param context
     * @param keyStr
     * @return
     */
    public static boolean getBooleanValueDefaultFalse(Context context, String keyStr) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        }
        // 读取数据
        return sharedPreferences.getBoolean(keyStr, false);
    }

    /**
     * 获取boolean数据，默认返回true
     *
     * @param context
     * @param keyStr
     * @return
     */
    public static boolean getBooleanValueDefaultTrue(Context context, String keyStr) {
        // Reads the same keys as the other boolean getter; the two differ only in what an absent
        // key returns.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        }
        // 读取数据
        return sharedPreferences.getBoolean(keyStr, true);
    }





}
