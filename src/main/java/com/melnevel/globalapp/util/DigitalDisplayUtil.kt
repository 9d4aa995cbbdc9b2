/*
 * Formats dates, durations and month labels for display. The month maps turn zero-padded month
 * strings into string resource ids or numeric labels, and one map turns abbreviation ids back into
 * month strings. Most date helpers reparse "yyyy-MM-dd HH:mm:ss" text through
 * ValueHelper.convertTime. They pick the output pattern from the language setting, or from whether
 * the year equals DateUtils.year. getDisplayDateCn instead detects the input pattern with
 * judgeDateFormat and looks it up in dateTypeMap. The duration helpers split a count of seconds
 * with integer division and remainders.
 */
package com.melnevel.globalapp.util

import android.content.Context
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DigitalDisplayUtil {
    /**
     * 获取月份单位字符串资源id
     */
    val monthMap = mapOf(
            "01" to R.string.jan,
            "02" to R.string.feb,
            "03" to R.string.mar,
            "04" to R.string.apr,
            "05" to R.string.may1,
            "06" to R.string.jun,
            "07" to R.string.july1,
            "08" to R.string.aug,
            "09" to R.string.sep,
            "10" to R.string.octo,
            "11" to R.string.nov,
            "12" to R.string.dec
    )

    /**
     * 获取月份缩写单位字符串资源id
     */
    val monthMapAbbreviation = mapOf(
            "01" to R.string.simple_jan,
            "02" to R.string.simple_feb,
            "03" to R.string.simple_mar,
            "04" to R.string.simple_apr,
            "05" to R.string.simple_may,
            "06" to R.string.simple_jun,
            "07" to R.string.simple_jul,
            "08" to R.string.simple_aug,
            "09" to R.string.simple_sep,
            "10" to R.string.simple_oct,
            "11" to R.string.simple_nov,
            "12" to R.string.simple_dec
    )

    /**
     * 获取月份的数字显示
     */
    val monthMapInNumber = mapOf(
            "01" to "1.",
            "02" to "2.",
            "03" to "3.",
            "04" to "4.",
            "05" to "5.",
            "06" to "6.",
            "07" to "7.",
            "08" to "8.",
            "09" to "9.",
            "10" to "10.",
            "11" to "11.",
            "12" to "12."
    )

    /**
     * 月份缩写字符串资源id转月份数字
     */
    val monthMapOfShortening = mapOf(
            R.string.simple_jan to "01",
            R.string.simple_feb to "02",
            R.string.simple_mar to "03",
            R.string.simple_apr to "04",
            R.string.simple_may to "05",
            R.string.simple_jun to "06",
            R.string.simple_jul to "07",
            R.string.simple_aug to "08",
            R.string.simple_sep to "09",
            R.string.simple_oct to "10",
            R.string.simple_nov to "11",
            R.string.simple_dec to "12"
    )

    /**
     * 删除左边的指定字符串
     */
    fun deleteString(content: String, del: String): String {
        // Only one leading occurrence is removed: deleteString("00123", "0") returns "0123".
        var returnContent = content
        val delLength = del.length
        if (content.startsWith(del)) {
            returnContent = content.substring(delLength)
        }
        return returnContent
    }


    //region 日期相关

    /**
     * 获取显示日期
     */
    fun getDisplayDate(context: Context, originalDate: String): String {
        // Global builds read "langValue" from the "langConfig" preferences, defaulting to 1. Only
        // 0 selects year-first output; every other value gives day/month/year followed by a comma
        // and the time.
        return if (Util.isGlobal()){
            val currentLang = context.getSharedPreferences("langConfig", Context.MODE_PRIVATE).getInt("langValue", 1)
            if(currentLang == 0){
                ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
            }else{
                ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy,HH:mm")
            }
        }else{
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
        }
    }


    /**
     * 判断是否在今年之内
     */
    private fun isWithinThatYear(originalDate: String): Boolean {
        // The first four characters are taken as the year. Shorter input throws
        // StringIndexOutOfBoundsException, and a non-numeric year throws NumberFormatException.
        val date = originalDate.substring(0, 4)
        return date.toInt() == DateUtils.year
    }

    /**
     * 获取显示
     */
    fun getDisplayDateCn(context: Context, originalDate: String): String {
        // UNKNOWN has no entry in dateTypeMap, so for it the pattern lookup gives null. The year
        // check reads the first four characters whatever pattern was detected.
        val date = judgeDateFormat(originalDate)
        val format = if (isWithinThatYear(originalDate)) {
            "MM-dd HH:mm"
        } else {
            "yyyy-MM-dd HH:mm"
        }
        return ValueHelper.convertTime(originalDate, dateTypeMap[date], format)
    }


    /**
     * 列表处获取显示的时间
     */
    fun getDisplayTimeInList(originalDate: String): String {
        // Times in the current year drop the year, showing only month/day and hour:minute.
        return if (isWithinThatYear(originalDate)) {
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm")
        } else {
            ValueHelper.convertTime(originalDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
        }
    }

    /**
     * 时间戳转换成固定格式
     */
    fun getDisplayTimeByTimestamp(timestamp: Long): String {
        // A SimpleDateFormat without a Locale uses the device's default locale and time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timestamp))
    }

    fun getDisplayTimeByTimestamp2(timestamp: Long): String {
        return SimpleDateFormat("yyyy/MM/dd").format(Date(timestamp))
    }

    /**
     * Keeps only the text before the first space and joins its dash-separated parts with slashes,
     * so input in the form yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd. Null input gives "".
     */
    fun getSegmentDisplayTime(rideTime: String?): String {
        val yearMothDay = rideTime?.run {
            val yearMothDay = split(" ")
            if (yearMothDay.isNotEmpty()) {
                var index = 0;
                val yearMs = yearMothDay[0].split("-")
                val stringBuilder = StringBuilder()
                for (y in yearMs) {
                    val tempI = index++
                    println("The element at $tempI is $y")
                    if (tempI != yearMs.size - 1) {
                        stringBuilder.append(y).append("/")
                    } else {
                        stringBuilder.append(y)
                    }
                }
                stringBuilder.toString()
            } else {
                rideTime
            }
        } ?: ""
        return yearMothDay
    }
    //endregion

    //region 时长相关
    /**
     * s秒转小时
     */
    fun getHourBySecond(second: Int): Int {
        // For 7384 seconds this gives 7384 / 3600 = 2.
        return if (second < 3600) {
            0
        } else {
            second / 3600
        }
    }

    /**
     * s秒转分钟
     */
    fun getMinuteBySecond(second: Int): Int {
        // For 7384 seconds, 7384 % 3600 = 184 and 184 / 60 = 3.
        return if (second < 3600) {
            second / 60
        } else {
            second % 3600 / 60
        }
    }

    /**
     * s秒转秒
     */
    fun getSecondBySecond(second: Int): Int {
        // For 7384 seconds, 184 % 60 = 4, so 7384 s is 2 h 3 m 4 s.
        return if (second < 3600) {
            second % 60
        } else {
            second % 3600 % 60
        }
    }

    /**
     * 小时、分钟、秒转秒
     */
    fun getTotalSecond(hour: Int, minute: Int, second: Int): Int {
        // This is the inverse of the three getters above: (2, 3, 4) gives 7200 + 180 + 4 = 7384.
        return hour * 60 * 60 + minute * 60 + second
    }

    /**
     * 获取显示的时长
     */
    fun secondToTime(second: Int): String {
        // 360000 seconds is 100 hours. From there the output is decimal hours, so 360000 gives
        // "100.0h"; below it, 7384 gives "02:03:04", and two hour digits always suffice.
        return if (second >= 360000) {
            // 大于等于100小时 显示到小数点后一位
            String.format(Locale.ENGLISH, "%.1f", second / 3600.0) + "h"
        } else {
            // 小时
            val h = String.format("%02d", second / 3600)
            // 分钟
            val m = String.format("%02d", second % 3600 / 60)
            // 秒
            val s = String.format("%02d", second % 3600 % 60)
            "$h:$m:$s"
        }
    }

    /**
     * 获取显示的时长
     */
    fun getDisplayDuration(second: Int): String {
        // Only the largest whole unit is kept, truncated: 59 gives "59s", 3599 gives "59m" and
        // 7384 gives "2h".
        return if (second < 60) {
            second.toString() + "s"
        } else if (second < 60 * 60) {
            (second / 60).toString() + "m"
        } else
            (second / (60 * 60)).toString() + "h"
    }

    /**
     * Zero parts are left out. 90 gives "1m30s", 3605 gives "1h5s", 3660 gives "1h1m" and 7384
     * gives "2h3m4s".
     */
    fun getDisplayDuration2(second: Int): String {
        if (second < 60) {
            return "${second}s"
        }

        if (second < 3600) {
            val ss = second % 60
            val mm = second / 60
            return if (ss == 0) {
                "${mm}m"
            } else {
                "${mm}m${ss}s"
            };
        }
        // Despite its name, hh holds the seconds left over after whole hours.
        val hh = second % 3600;
        if (hh == 0) {
            return "${second / 3600}h"
        } else {
            val ss = hh % 60;
            return if (ss == 0) {
                "${second / 3600}h${hh / 60}m"
            } else {
                // When fewer than 60 seconds remain, hh equals ss and no minutes part is written.
                if (hh < 60) {
                    "${second / 3600}h${hh}s"
                } else {
                    "${second / 3600}h${hh / 60}m${ss}s"
                }
            }
        }
    }
    //endregion

    enum class DateType {
        /**
         * Each TYPE except UNKNOWN matches one pattern in dateTypeMap.
         */
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, UNKNOWN
    }

    /**
     * The patterns are tried in order with strict parsing, so fields out of range, such as month
     * 13, fail. DateFormat.parse ignores text after a successful match, so order decides the
     * result. For example, "yyyy-MM-dd HH:mm" text fails TYPE1 but matches TYPE3 on its date part.
     */
    fun judgeDateFormat(dateString: String): DateType {
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            dateFormat1.isLenient = false
            dateFormat1.parse(dateString)
            return DateType.TYPE1
        } catch (e: ParseException) {
            // 不符合第一种日期格式，尝试第二种日期格式
        }
        val dateFormat2 = SimpleDateFormat("yyyy.MM.dd HH:mm")
        try {
            dateFormat2.isLenient = false
            dateFormat2.parse(dateString)
            return DateType.TYPE2
        } catch (e: ParseException) {
            // 不符合第二种日期格式，尝试第三种日期格式
        }
        val dateFormat3 = SimpleDateFormat("yyyy-MM-dd")
        try {
            dateFormat3.isLenient = false
            dateFormat3.parse(dateString)
            return DateType.TYPE3
        } catch (e: ParseException) {
            // 不符合第三种日期格式，尝试第四种日期格式
        }
        val dateFormat4 = SimpleDateFormat("yyyy.MM.dd")
        try {
            dateFormat4.isLenient = false
            dateFormat4.parse(dateString)
            return DateType.TYPE4
        } catch (e: ParseException) {
            // 不符合第四种日期格式，尝试第五种日期格式
        }
        val dateFormat5 = SimpleDateFormat("yyyy/MM/dd")
        try {
            dateFormat5.isLenient = false
            dateFormat5.parse(dateString)
            return DateType.TYPE5
        } catch (e: ParseException) {
            // 不符合第五种日期格式，返回 UNKNOWN
        }
        return DateType.UNKNOWN
    }

    /**
     * Maps each detected type back to its parse pattern for getDisplayDateCn.
     */
    val dateTypeMap = mapOf(
            DateType.TYPE1 to "yyyy-MM-dd HH:mm:ss",
            DateType.TYPE2 to "yyyy.MM.dd HH:mm",
            DateType.TYPE3 to "yyyy-MM-dd",
            DateType.TYPE4 to "yyyy.MM.dd",
            DateType.TYPE5 to "yyyy/MM/dd"
    )

    /**
     * Removes the last character, one call at a time, until the UTF-8 length is strictly below
     * size. With size 4, "abcd" (4 bytes) becomes "abc". A three-byte CJK character counts as 3.
     */
    fun interceptString(title: String, size: Int): String {
        val bytes = title.toByteArray(charset("utf-8"))
        if (bytes.size >= size) {
            val titleString = title.dropLast(1)
            return interceptString(titleString, size)
        }
        return title
    }
}
