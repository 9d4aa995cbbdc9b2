/*
 * Converts raw integer times and coordinates into Java dates, formatted strings and degrees; both
 * formatting methods build a fresh SimpleDateFormat per call through getSimpleDateFormat, so no
 * formatter is shared between calls.
 */
package com.melnevel.fitwrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FitUtil {
    private static Locale locale=Locale.CHINESE;

    public static String convertFitTimeToString(long fromFitTime,String format) {
        SimpleDateFormat sdf = getSimpleDateFormat(format);
        return sdf.format(getDateFromFit(fromFitTime));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static Date getDateFromFit(long fromFitTime) {
        // Scales seconds to milliseconds and adds a fixed offset, so an input of 0 gives the Date
        // 631065600000 ms after the Unix epoch.
        return new Date(fromFitTime * 1000L + 631065600000L);
    }

    public static double getRealCoordinate(long fitIntegerCoordinateValue) {
        // Integer.MAX_VALUE yields 0.0; any other value is scaled by 180/2^31, so 1073741824 gives
        // 90.0.
        if(fitIntegerCoordinateValue == 2147483647L) return 0.0D;
        else return fitIntegerCoordinateValue * 180.0D / 2147483648.0D;
    }
    // 将中国时区强制设定
    private static SimpleDateFormat getSimpleDateFormat(String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf;
    }
}
