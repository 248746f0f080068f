package com.taltevio.devicemanage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the local tables keep them: "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time. */
    public static long getLongTime(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
    }
}
