package com.melnevel.globalapp.bean

import java.io.Serializable
import java.util.Locale

/**
 * A calendar day (month 1–12) that a screen shows; [date] is its "yyyy-MM-dd" form.
 */
class Date(var year: Int, var month: Int, var day: Int) : Serializable {

    val date: String get() = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day)

    /** Moves to the day [date] ("yyyy-MM-dd"); a text in another form is ignored. */
    fun refreshDate(date: String) {
        val parts = date.split("-").mapNotNull { it.trim().toIntOrNull() }
        if (parts.size < 3) return
        year = parts[0]
        month = parts[1]
        day = parts[2]
    }

    override fun toString() = date
}
