/*
 * Helpers for generated strings: a random UUID with its hyphens removed, giving 32 hex characters,
 * and the current local time as a 14-digit stamp from year to second.
 */
package com.taltevio.devicemanage.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class MyRandomUtils {
    /**
     * 产生uuid
     * @return
     */
    public static String getNum(){
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return uuid;
    }

    /**
     * 获取当前时间
     * @return [string]
     */
    public static String getNowTimeStr(){
        Date nowTime = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentTime = time.format(nowTime);
        return currentTime;
    }
}
