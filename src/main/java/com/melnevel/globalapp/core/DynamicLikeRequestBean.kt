package com.melnevel.globalapp.core

/**
 *@description:动态点赞request Bean
 */
data class DynamicLikeRequestBean(
    val id: String?,// ID
    val liked: Boolean?,// 点赞（true） 取消点赞（false）
    val memberId: Int?// 会员ID
)
