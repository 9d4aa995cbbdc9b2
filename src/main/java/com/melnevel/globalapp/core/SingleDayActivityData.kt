package com.melnevel.globalapp.core

import java.io.Serializable

/** A day's rides with the rides per day of its week and the days before and after it that have rides. */
class SingleDayActivityData(
    val previous: String? = null,
    val next: String? = null,
    val thisWeek: List<DayActivity> = emptyList(),
    val activity: List<RideActivity>? = null
) : Serializable
