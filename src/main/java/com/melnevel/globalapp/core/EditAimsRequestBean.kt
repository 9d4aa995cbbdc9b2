package com.melnevel.globalapp.core

/**
 * description: 修改骑行目标请求参数集合
 */
data class EditAimsRequestBean(
    val strMemberId: String,// 用户ID
    val strTime: String,// 时间
    val aims: Double// 目标
)
