package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * A workout course class of the course library. showType 0 is a trial course, 1 a periodic
 * course; isSelect marks the class tab shown.
 */
data class RecommendWorkout(
    val id: String,
    val title: String,
    val describe: String? = null,
    val imageUrl: String? = null,
    val showType: Int = 0,
    var isSelect: Boolean? = null
) : Serializable
