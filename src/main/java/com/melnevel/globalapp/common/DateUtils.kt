package com.melnevel.globalapp.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Today's date parts and date strings for year/month screens.
 */
object DateUtils {

    /** One cell of a month grid: the day number and whether it belongs to the month shown. */
    data class DayOfMonth(val day: Int, val isCurrentMonth: Boolean)

    @get:JvmName("currentYear")
    val year: Int get() = Calendar.getInstance().get(Calendar.YEAR)

    @get:JvmName("currentMonth")
    val month: Int get() = Calendar.getInstance().get(Calendar.MONTH) + 1

    @get:JvmName("currentDay")
    val day: Int get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    @JvmStatic
    fun getYear(): Int = year

    @JvmStatic
    fun getMonth(): Int = month

    @JvmStatic
    fun getDay(): Int = day

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Milliseconds of [time] read with [pattern]; 0 when it cannot be read. */
    @JvmStatic
    fun timeStringToTimestamp(time: String?, pattern: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(time!!)!!.time }.getOrDefault(0L)

    /** Number of days of [month] (1–12) in [year]. */
    @JvmStatic
    fun getDaysOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** "yyyy-MM" of the current month. */
    @JvmStatic
    fun getDateOfYearMonth(): String = getDateOfYearMonth(year, month)

    /** "yyyy-MM", e.g. 2024, 3 gives "2024-03". */
    @JvmStatic
    fun getDateOfYearMonth(year: Int, month: Int): String = String.format(Locale.ENGLISH, "%04d-%02d", year, month)

    /** "yyyy-MM-01", the first day of the month. */
    @JvmStatic
    fun getDateOfYearMonthHyphen(year: Int, month: Int): String = getDateOfYearMonth(year, month) + "-01"

    /** "yyyy-MM-dd". */
    @JvmStatic
    fun getDateOfYearMonthDay(year: Int, month: Int, day: Int): String =
        String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day)

    @JvmStatic
    fun isCurrentMonth(year: Int, month: Int): Boolean = year == this.year && month == this.month

    /**
     * The weeks that show [month] of [year]: the days of the month, with the days of the month
     * before and after that fill its first and last week.
     */
    @JvmStatic
    fun getDayOfMonthFormat(year: Int, month: Int): List<DayOfMonth> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val leading = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.add(Calendar.MONTH, -1)
        val daysBefore = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val result = mutableListOf<DayOfMonth>()
        for (i in leading downTo 1) result.add(DayOfMonth(daysBefore - i + 1, false))
        for (d in 1..days) result.add(DayOfMonth(d, true))
        var next = 1
        while (result.size % 7 != 0) result.add(DayOfMonth(next++, false))
        return result
    }
}
