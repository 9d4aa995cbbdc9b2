package com.melnevel.globalapp.core

/**
 * 绑定或注册账户
 */
data class BindAccountRequestBean(
    val account: String,
    val password: String,
    val code: String,
    val tempToken: String,
    val mainMemberId: Int? = null
)
