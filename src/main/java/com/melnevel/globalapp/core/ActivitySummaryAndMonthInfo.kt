package com.melnevel.globalapp.core

import java.io.Serializable

class ActivitySummaryAndMonthInfo : Serializable {
    /** One month of the month picker: its number ("01"-"12") and whether it is the selected one. */
    class MonthInfo(val month: String, var isSelected: Boolean = false) : Serializable
}
