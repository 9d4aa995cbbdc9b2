package com.melnevel.globalapp.core

/**
 * 账户列表响应数据模型
 */
data class AccountListResponse(
    val code: Int,
    val message: String,
    val data: List<AccountInfo>
)
