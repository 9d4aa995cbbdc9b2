/*
 * Static value helpers: linear index lookup in arrays, number formatting, conversion between
 * date-pattern strings, age calculation and open-interval range checks. The FIT-time converters
 * share one offset formula. The duration formatters split a second count into hours, minutes and
 * seconds, some padding through the private unitFormat. Util.getCurrentBirthDay depends on
 * convertTime returning "" on a parse failure. Each call makes its own formatter, so nothing is
 * shared between calls.
 */
package com.melnevel.globalapp.common;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ValueHelper {
    private static final String TAG = ValueHelper.class.getSimpleName();

    public static int findIndex(int[] values,int i) {
        int index = -1;
        for(int j=0;j<values.length;j++)
        {
            // Returns the first matching position, or -1 when absent.
            if(i == values[j])
            {
                index = j;
                return index;
            }
        }
        return index;
    }

    public static int findIndex(String[] values, String i) {
        int index = -1;
        for(int j=0;j<values.length;j++)
        {
            // Calls equals on i, so a null i throws, while null entries in values never match.
            if(i.equals(values[j]))
            {
                index = j;
                return index;
            }
        }
        return index;
    }

    public static int findIndex1(String[] values, String i) {
        int index = -1;
        for(int j=0;j<values.length;j++)
        {
            // Behaves the same as findIndex(String[], String).
            if(i.equals(values[j]))
            {
                index = j;
                return index;
            }
        }
        return index;
    }

    public static String getDoubleNumString(double s, int n) {
        // Uses the default locale, so grouping separators appear, rounding is half-even and
        // trailing zeros are dropped. For example, 1234.5 with n = 0 gives "1,234" in an English
        // locale, and 2.10 with n = 2 gives "2.1".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(n);

        return nf.format(s);
    }

    public static String convertTime(String time,String inputFormat,String outputFormat) {
        String date= "";
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
            Date parsedDate = inputDateFormat.parse(time);

            SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat);
            date = outputDateFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static Date convertFitTimeToDate(long fitTime){
        // Adds 631065600 seconds, converts to milliseconds, then subtracts 28,800,000 ms (eight
        // hours). fitTime 0 gives 631,036,800,000 ms.
        long newResult = (631065600 + fitTime) * 1000 - 28800000;
        return new Date(newResult);
    }

    public static String convertFitTimeToString(long fitTime, String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        // Same formula as convertFitTimeToDate, printed in the Simplified Chinese locale and the
        // device's default time zone.
        long newResult = (631065600 + fitTime) * 1000 - 28800000;
        return sdf.format(new Date(newResult));
    }

    public static String convertFitTimeToStandardString(long fitTime){
        return convertFitTimeToString(fitTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses hyphens only, so the result has no spaces or colons.
     */
    public static String convertFitTimeToFilenameString(long fitTime){
        return convertFitTimeToString(fitTime, "yyyy-MM-dd-HH-mm-ss");
    }

    //计算年龄的函数
    public static int getAge(Date date)
    {

        Calendar today = Calendar.getInstance();
        // A date in the future gives 0.
        if (today.before(date)) {
            return 0;
        }
        int nowYear = today.get(Calendar.YEAR);
        int nowMonth = today.get(Calendar.MONTH);
        int nowDay = today.get(Calendar.DAY_OF_MONTH);

        // Reuses the same Calendar for the birth date once today's fields have been read. MONTH is
        // zero-based on both sides, so the comparison below stays consistent.
        today.setTime(date);
        int oldYear = today.get(Calendar.YEAR);
        int oldMonth = today.get(Calendar.MONTH);
        int oldDay = today.get(Calendar.DAY_OF_MONTH);

        int age = nowYear - oldYear;
        // One year is taken off unless the birthday has been reached this year: an earlier month,
        // or the same month with an earlier day.
        if ( nowMonth <= oldMonth ) {
            if ( nowMonth == oldMonth ) {
                if (nowDay < oldDay) {
                    age--;
                }
            }
            else {
                age--;
            }
        }
        return age;
    }

    /**
     * 设置取值范围，左开右开
     */
    public static boolean inRange(int i,int lower,int upper){
        // Open interval, with both bounds excluded: inRange(5, 5, 10) is false. The overloads
        // below follow the same rule.
        return i>lower && i<upper;
    }
    public static boolean inRange(long i,long lower,long upper){
        return i>lower && i<upper;
    }
    public static boolean inRange(double i,double lower,double upper){
        return i>lower && i<upper;
    }
    public static boolean inRange(byte i,byte lower,byte upper){
        return i>lower && i<upper;
    }
    public static boolean inRange(float i,float lower,float upper){
        return i>lower && i<upper;
    }

    public static boolean coordinateNearlyZero(double coordinate){
        Math.abs(coordinate);
        return true;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String timestampToDateString(long ms,String fmt){
        // ms counts from the epoch and is printed in the default locale and time zone.
        Date date = new Date(ms);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt);
        return simpleDateFormat.format(date);
    }

    public static String secToTime(int time){
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative gives "00:00:00". Under an hour gives "00:mm:ss". For example, 3725
        // gives minute 62, so hour 1, minute 2 and second 3725 - 3600 - 120 = 5, printed as
        // "01:02:05".
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time/60;
            if(minute < 60){
                second = time%60;
                timeStr = "00:"+unitFormat(minute)+":"+unitFormat(second);
            }else{
                hour = minute/60;
                minute = minute%60;
                second = time-hour*3600-minute*60;
                timeStr = unitFormat(hour)+":"+unitFormat(minute)+":"+unitFormat(second);
            }
        }
        return timeStr;
    }
    private static String unitFormat(int i){
        String retStr = null;
        // Only 0–9 get a leading zero; 10 and up and negatives are printed as they are.
        if(i>=0 && i<10)
            retStr = "0"+Integer.toString(i);
        else
            retStr = ""+i;
        return retStr;
    }

    public static String secToHH_mm(int time){
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        if (time <= 0)
            return "00:00";
        else {
            // Leftover seconds are dropped, so 3725 gives "01:02" and 59 gives "00:00".
            hour = time/3600;

            if(hour>0){
                minute = (time - hour * 3600)/60;
            }else {
                minute = time/60;
            }
            timeStr = unitFormat(hour) + ":"
                    + unitFormat(minute);
        }
        return timeStr;
    }

    public static String getTimeString(long seconds){
        long hour = 0;
        long minute = 0;
        long second = 0;
        long day = 0;
        day=seconds/(24*3600);
        hour = seconds%(24*3600)/3600;
        minute =  seconds%3600/60;
        second = seconds%60;
        // Days are folded back into hours. For example, 90061 gives day 1 and hour 1, so 25 hours,
        // minute 1, second 1, printed as "25:01:01"; under an hour the result is "mm:ss".
        hour += day*24;
        if(hour > 0){
            return String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
        }else {

            return String.format("%02d", minute) + ":" + String.format("%02d", second);
        }
    }

    public static String getTimeString1(long seconds){
        long hour = 0;
        long minute = 0;
        long second = 0;
        long day = 0;
        day=seconds/(24*3600);
        hour = seconds%(24*3600)/3600;
        minute =  seconds%3600/60;
        second = seconds%60;
        hour += day*24;
        // No padding and seconds are dropped: 3725 gives "1h2min" and 59 gives "0min".
        if(hour > 0){
            return hour + "h" + minute+ "min" ;
        }else {

            return minute + "min";
        }
    }

    public static String getTimeStringEnglish(long seconds){
        long hour = 0;
        long minute = 0;
        long second = 0;
        long day = 0;
        day=seconds/(24*3600);
        hour = seconds%(24*3600)/3600;
        minute =  seconds%3600/60;
        second = seconds%60;
        hour += day*24;
        // 3725 gives "1h02m05s", 65 gives "1m05s" and 5 gives "05s".
        if(hour > 0){
            return hour + "h" + String.format("%02d", minute) + "m" + String.format("%02d", second) + "s";
        } else {
            return minute > 0 ? minute + "m" + String.format("%02d", second) + "s" : String.format("%02d", second) + "s";
        }
    }
}
