package com.melnevel.globalapp.core

/**
 * 多账户数据模型
 */
data class AccountInfo(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val account: String?,
    val activityCount: Int,
    var isSelected: Boolean = false
)
