package com.melnevel.globalapp.core

/**
 * 用户日活跃多图返回
 */
data class DayActivityResponseBean(
    val status: Int,
    val msg: String,
    val data: List<com.melnevel.globalapp.bean.api.DayActivity>
)
