package com.melnevel.globalapp.core

/**
 * description: 修改活动请求参数集合
 */
data class EditActivityRequestBean(
    val activityId: Long,// 活动ID
    val title: String,
    val descr: String,
    val status: Int,
    val hideStartAndEnd: Boolean? = null,
    val hideStartAndEndDistance: Int? = null)
