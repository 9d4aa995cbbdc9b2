/*
 * Converts FIT timestamps, counted in seconds, into Date objects and formatted strings, and
 * converts FIT integer coordinates into degrees.
 */
package com.melnevel.blelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FitUtil
{
    private static Locale locale = Locale.CHINESE;

    public static String convertFitTimeToFilenameString(long fitTime)
    {
        return convertFitTimeToString(fitTime, "yyyy-MM-dd-HH-mm-ss");
    }

    public static String convertFitTimeToString(long fitTime, String timeFormat)
    {
        SimpleDateFormat sdf = getSimpleDateFormat(timeFormat);
        Date date = getDateFromFit(fitTime);
        return sdf.format(date);
    }

    public static String formatDate(Date date)
    {
        return getSimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * FIT 时间（秒，自 1989-12-31 00:00:00 UTC 起）转 Date
     */
    public static Date getDateFromFit(long relativeTime)
    {
        // The seconds are scaled to milliseconds and the fixed offset is added, so fitTime 0 lands
        // exactly on the offset instant and fitTime 60 lands one minute later.
        return new Date(relativeTime * 1000L + 631065600000L);
    }

    private static SimpleDateFormat getSimpleDateFormat(String timeFormat)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        // Every string is rendered in Asia/Shanghai time whatever the device zone, so the same
        // fitTime always gives the same text.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf;
    }

    public static double getRealCoordinate(long coordinate)
    {
        // Integer.MAX_VALUE is treated as no value and yields 0.0. Any other value is scaled by
        // 180 / 2^31, so 1073741824 (2^30) gives 90.0.
        return coordinate == 2147483647L ? 0.0D : 180.0F * (float) coordinate / 2.14748365E9F;
    }
}
