/*
 * Collects stateless static helpers used across the app. It converts bytes to hex strings or ints,
 * and queries the package manager, running services and notification-listener access. It caches
 * objects as JSON files in the external cache directory through GsonHelper, and saves a bitmap as
 * a JPEG under DCIM before registering it with MediaStore. It also does calendar arithmetic for
 * day differences, ages and birthdays; getCurrentBirthDay relies on ValueHelper.convertTime to
 * normalise its input before slicing fixed character positions. No method keeps state between
 * calls: each one builds its own formatters and calendars.
 */
package com.melnevel.globalapp.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.bean.RideYearsBean;
import com.melnevel.globalapp.bean.YearShowBean;
import com.melnevel.globalapp.bean.api.PersonalBestRecord;
import com.melnevel.globalapp.core.GsonHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Util {
    private static final String TAG = Util.class.getSimpleName();

    /**
     * Lookup table for bytes2HexString: index 0–15 maps one nibble to its uppercase hex digit.
     */
    final static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Package names of third-party messaging apps, collected into PACKAGES_SHOULD_BE_NOTIFIED
     * below.
     */
    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    public static final String WE_COM_PACKAGE_NAME = "com.tencent.wework";
    public static final String SINA_WEIBO_PACKAGE_NAME = "com.sina.weibo";
    public static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    public static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.orca";
    public static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    public static final String INS_PACKAGE_NAME = "com.instagram.android";
    public static final String KAKAO_TALK_PACKAGE_NAME = "com.kakao.talk";

    /**
     * @return 是否是OEM版
     */
    public static boolean isOEM()
    {
        return false;
    }

    /**
     * Together with isOEM and isGlobal this is a compile-time build flag; in this build exactly
     * one of the three returns true.
     */
    public static boolean isCN()
    {
        return false;
    }

    public static boolean isGlobal()
    {
        return true;
    }

    /**
     * 通知类消息来源包名
     * 必须把第三方app提醒消息的来源APP的包名加入到集合中
     */
    public final static String[] PACKAGES_SHOULD_BE_NOTIFIED = {
            WECHAT_PACKAGE_NAME,
            QQ_PACKAGE_NAME,
            WE_COM_PACKAGE_NAME,
            SINA_WEIBO_PACKAGE_NAME,
            WHATSAPP_PACKAGE_NAME,
            LINE_PACKAGE_NAME,
            FACEBOOK_PACKAGE_NAME,
            TWITTER_PACKAGE_NAME,
            INS_PACKAGE_NAME,
            KAKAO_TALK_PACKAGE_NAME
    };

    /**
     * 字节数组 转 16进制字符串
     * @param bytes 字节流
     * @return 十六进制字符串
     */
    public static String bytes2HexString(byte[] bytes) {
        // A null input gives null, and an empty array also gives null, because result stays null
        // when length is 0.
        if (bytes == null) {
            return null;
        }
        String result = null;
        int length = bytes.length;
        if (length > 0) {
            // Each byte takes two hex characters, so length << 1 doubles the size.
            char[] chars = new char[length << 1];
            int i = 0;
            int dex = 0;
            for (; i < length; i++) {
                // The shift binds tighter than the mask, and the byte is sign-extended to int
                // first; masking with 0x0F after shifting keeps only the high nibble. For example,
                // byte -1 (0xFF) gives indexes 15 and 15, which is "FF".
                chars[dex++] = hexDigits[bytes[i] >>> 4 & 0x0F];
                chars[dex++] = hexDigits[bytes[i] & 0x0F];
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * byte[] 转 int
     * @param bytes 字节流
     * @return 整型数字
     */
    public static int bytes2int(byte[] bytes) {
        int result = 0;
        // Only arrays of exactly four bytes are decoded, in big-endian order; any other length
        // returns 0, and a null array throws.
        if (bytes.length == 4) {
            // Masking with 0xff stops sign extension, so {0x00,0x00,0x01,0xFF} gives 256 | 255 =
            // 511. A first byte of 0x80 or more makes the result negative.
            int a = (bytes[0] & 0xff) << 24;
            int b = (bytes[1] & 0xff) << 16;
            int c = (bytes[2] & 0xff) << 8;
            int d = (bytes[3] & 0xff);
            result = a | b | c | d;
        }
        return result;
    }

    /**
     * 判断指定服务是否已经在后台运行
     * @param context 上下文
     * @param serviceName 要检测的服务名称，形如： com.test.package.MainService
     * @return 检测结果，如果有运行则返回true
     */
    public static boolean isServiceExisted(Context context, String serviceName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Matches on the fully qualified class name. From Android 8.0 the platform returns only
        // the caller's own services from this call.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if(serviceList.size()<=0){
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName) == true) {
                return true;
            }
        }
        return false;
    }

    public static void showSoftInputFromWindow(Activity context, EditText editText) {
        // The field is made focusable in touch mode and focused first, and only then is the window
        // told to show the soft keyboard, so the keyboard opens on this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static String getVersionName(Context ctx) {
        try {
            // Any failure gives an empty string rather than null.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context ctx) {
        int version = 0;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // Reads the deprecated int versionCode; if the own package can't be found the result
            // stays 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal string rather than a resource;
            // getString then throws, and the method returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static int getCurrentYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int findIndex(List<Integer> year, int i) {
        int index = -1;
        for (int j = 0; j < year.size(); j++) {
            // year.get(j) is unboxed for the comparison, so a null element throws a
            // NullPointerException. The result is the first matching position, or -1.
            if (i == year.get(j)) {
                index = j;
                return index;
            }
        }
        return index;
    }

    public static <T> T getObjectFromFile(Context context,String fileName,Class<T> tClass){
        T entity = null;
        try {
            // Reads the file putObjectToFile writes: <fileName>.json in the external cache
            // directory. A missing file, bad JSON or any other exception is logged and gives null.
            String json = FileUtils.readFileToString(new File(context.getExternalCacheDir(), fileName+".json"));
            entity = GsonHelper.convertEntity(json, tClass);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return entity;
    }

    public static void putObjectToFile(Context context,String fileName,Object object){
        try {
            // Overwrites <fileName>.json in the directory getObjectFromFile reads from. Any
            // exception is swallowed, so callers can't tell whether the write happened.
            String json = GsonHelper.toString(object);
            FileUtils.write(new File(context.getExternalCacheDir(), fileName+".json"), json);
        } catch (Exception e) {

        }
    }

    public static boolean saveBitmap(Context context,Bitmap bm,String filename){
        boolean ret = false;
        String filePath;
        // Devices of one specific brand get the file in DCIM/Camera; all others get it directly in
        // DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"+filename;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+filename;
        }
        File file = new File(filePath);

        // An existing file with the same name is removed so that the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 90. The stream is flushed and closed and the image inserted into
            // MediaStore only when compress reports success; only that path sets ret to true.
            if(bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)){
                fos.flush();
                fos.close();
                ContentValues values = new ContentValues();
                // The DATA column holds the absolute path, so the MediaStore row points at the
                // file just written.
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
                ret = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + filePath)));
        // The media-scan broadcast above goes out whether or not the save succeeded; ret alone
        // reports success.
        return ret;
    }

    public static Date getDate(String time, String inputFormat) {
        // Starts as the current time, so a parse failure or a bad pattern returns now rather than
        // null, and callers can't tell the two apart.
        Date date = new Date();
        try {
            SimpleDateFormat df = new SimpleDateFormat(inputFormat);
            date = df.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Bitmap combineBitmap(Bitmap back, Bitmap front) {
        return BitmapMerger.mergeBitmap_TB(back, front, true);
    }
    public static boolean isToday(String date){
        Date c = new Date();
        // Compares against today in the default time zone as yyyy-MM-dd, so the input must match
        // that exact zero-padded form; a null input throws.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today=df.format(c);
        return  date.equals(today);
    }

    /**
     * 计算两个日期之间相差的天数
     */
    public static int differentDays(Date rideStartData,Date raceStartData){
        // The result is race's day of year minus ride's, plus the full length of every year from
        // ride's year up to but not including race's year. Time of day is ignored. For example,
        // ride on day 365 of a non-leap year and race on day 1 of the next year gives 365 + (1 -
        // 365) = 1.
        Calendar ride = Calendar.getInstance();
        ride.setTime(rideStartData);

        Calendar race = Calendar.getInstance();
        race.setTime(raceStartData);

        int day1= ride.get(Calendar.DAY_OF_YEAR);
        int day2 = race.get(Calendar.DAY_OF_YEAR);

        int year1 = ride.get(Calendar.YEAR);
        int year2 = race.get(Calendar.YEAR);

        if(year1 != year2){ //不同年
            int timeDistance = 0 ;
            for(int i = year1 ; i < year2 ; i ++){
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // counts 366 days.
                if(i%4==0 && i%100!=0 || i%400==0){ //闰年
                    timeDistance += 366;
                }
                else { //不是闰年
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2-day1);
        }
        else { //不跨年
            System.out.println("判断day2 - day1 : " + (day2-day1));
            return day2-day1;
        }
    }

    public static String format(double num){
        // try-with-resources closes the Formatter. %.0f rounds half up and uses the default
        // locale, so 2.5 gives "3" and 1234.4 gives "1234".
        try (Formatter b = new Formatter()) {
            return b.format("%.0f", num).toString();
        }
    }
    public static Map<String, PersonalBestRecord> convertBestRecordListToMap(List<PersonalBestRecord> recordList){
        Map<String, PersonalBestRecord> recordHashMap = new HashMap<>();
        // Keyed by getType. When two records share a type, the later one in the list wins; a null
        // list throws.
        for (PersonalBestRecord personalBestRecord : recordList){
            recordHashMap.put(personalBestRecord.getType(),personalBestRecord);
        }
        return recordHashMap;
    }

    @SuppressLint("SimpleDateFormat")
    public static int getAgeByBirthDay(String birthDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.i(TAG, "getAgeByBirthDay: birthDay = " + birthDay);
        // The input must be exactly 10 characters in yyyy-MM-dd layout, because fixed substrings
        // 0–4, 5–7 and 8–10 are parsed; other lengths or null give 0, and non-digit parts throw
        // NumberFormatException.
        if (birthDay == null || birthDay.length() != 10) {
            return 0;
        }
        String currentYear = format.format(new Date()).substring(0,4);
        String currentMonth = format.format(new Date()).substring(5,7);
        String currentDay = format.format(new Date()).substring(8,10);
        String birthYear = birthDay.substring(0,4);
        String birthMonth = birthDay.substring(5,7);
        String birthtDay = birthDay.substring(8,10);

        int age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
        // Subtracts one year when today's month is before the birth month, or when the month is
        // the same but the day is earlier. For example, born month 6 day 15 and today month 6 day
        // 14 gives age - 1.
        return Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) < 0 ? age - 1:Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) == 0 ? Integer.parseInt(currentDay) - Integer.parseInt(birthtDay) < 0 ? age - 1 : age : age;
    }

    public static String getCurrentBirthDay(int age,String preBirthDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // preBirthDay must be in yyyy/MM/dd HH:mm:ss form. If the conversion fails it returns "",
        // and the substring calls below then throw StringIndexOutOfBoundsException.
        String preBirthDayConverted = ValueHelper.convertTime(preBirthDay, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd");
        Log.i(TAG, "getCurrentBirthDay: preBirthDay = " + preBirthDay + " , preBirthDayConverted = " + preBirthDayConverted);
        String currentYear = format.format(new Date()).substring(0,4);
        String currentMonth = format.format(new Date()).substring(5,7);
        String currentDay = format.format(new Date()).substring(8,10);
        String birthMonth = preBirthDayConverted.substring(5,7);
        String birthtDay = preBirthDayConverted.substring(8,10);

        // Works out the birth year implied by age today, one year earlier if this year's birthday
        // hasn't passed yet. For example, age 30 with the birthday still ahead gives the current
        // year minus 31.
        int currentBirthYear = Integer.parseInt(currentYear) - age;
        int currentBirthDou = Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) < 0 ? currentBirthYear - 1:Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) == 0 ? Integer.parseInt(currentDay) - Integer.parseInt(birthtDay) < 0 ? currentBirthYear - 1 : currentBirthYear : currentBirthYear;
        // Swaps the four-character year text in the original string for the computed year, keeping
        // its slash layout and time part.
        preBirthDay = preBirthDay.replace(preBirthDay.substring(0,4),String.valueOf(currentBirthDou));
        return preBirthDay;
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        // True only when this app's own package is among those granted notification-listener
        // access.
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        if (packageNames.contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static int getMaxNum(int fos,int sec,int thr){
        // Returns the largest of the three. For (3,7,5): sec > fos, then thr > sec is false, so 7.
        // With ties the earlier argument wins, e.g. (4,4,2) gives fos.
        return sec > fos ? thr > sec ?thr:sec:thr > fos ? thr:fos;
    }

    public static String getMonthName(Context context,int month){
        String monthName = "";
        // Expects 1-based months (1–12); any other value, including an unshifted Calendar.MONTH of
        // 0, gives "".
        switch (month){
            case 1:
                monthName = context.getString(R.string.simple_jan);
                break;
            case 2:
                monthName = context.getString(R.string.simple_feb);
                break;
            case 3:
                monthName = context.getString(R.string.simple_mar);
                break;
            case 4:
                monthName = context.getString(R.string.simple_apr);
                break;
            case 5:
                monthName = context.getString(R.string.simple_may);
                break;
            case 6:
                monthName = context.getString(R.string.simple_jun);
                break;
            case 7:
                monthName = context.getString(R.string.simple_jul);
                break;
            case 8:
                monthName = context.getString(R.string.simple_aug);
                break;
            case 9:
                monthName = context.getString(R.string.simple_sep);
                break;
            case 10:
                monthName = context.getString(R.string.simple_oct);
                break;
            case 11:
                monthName = context.getString(R.string.simple_nov);
                break;
            case 12:
                monthName = context.getString(R.string.simple_dec);
                break;
        }
        return monthName;
    }

    public static List<YearShowBean> getYearShowBean(List<RideYearsBean> rideYearsBeanList){
        List<YearShowBean> yearShowBeans = new ArrayList<>();
        int yearList[] = new int[rideYearsBeanList.size()];
        for (int i = 0; i < rideYearsBeanList.size(); i++) {
            // Only the years are used. They are sorted ascending, duplicates are kept, and only
            // the last (largest) one is flagged true. For example, years 5, 2, 9 come out 2, 5, 9
            // with just 9 flagged. An empty list gives an empty result.
            yearList[i] = rideYearsBeanList.get(i).getYear();
        }
        Arrays.sort(yearList);
        for (int i = 0; i < yearList.length; i++) {
            if (i == yearList.length - 1)
                yearShowBeans.add(new YearShowBean(yearList[i], true));
            else
                yearShowBeans.add(new YearShowBean(yearList[i], false));
        }
        return yearShowBeans;
    }
}
