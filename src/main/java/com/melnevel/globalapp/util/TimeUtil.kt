package com.melnevel.globalapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Month labels of the activity list, from a "yyyy-MM-dd" date.
 */
object TimeUtil {
    private fun parse(date: String): Date? = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date) }.getOrNull()

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getCurrYearMonthDay(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    /** The month of [date] as "yyyy.MM". */
    @JvmStatic
    fun getTimeStamp(date: String): String = parse(date)?.let { SimpleDateFormat("yyyy.MM", Locale.ENGLISH).format(it) } ?: date

    /** The month of [date] written out, e.g. "March 2024". */
    @JvmStatic
    fun getLongMonthDay(date: String): String =
        parse(date)?.let { SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(it) } ?: date
}
