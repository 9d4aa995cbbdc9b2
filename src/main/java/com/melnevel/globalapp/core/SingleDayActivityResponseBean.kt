package com.melnevel.globalapp.core

import java.io.Serializable

/** A day's rides in the reply envelope. */
class SingleDayActivityResponseBean(
    val code: Int = 0,
    val message: String? = null,
    val data: SingleDayActivityData? = null
) : Serializable
