/*
 * Names the two picker layouts, which the dialog matches by name.
 */
package com.melnevel.globalapp.dialog.picker

enum class TimePickerType {
    YearMonth,
    YearMonthDayHourMinute
}
