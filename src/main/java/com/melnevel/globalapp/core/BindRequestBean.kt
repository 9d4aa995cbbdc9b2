package com.melnevel.globalapp.core

/**
 * 绑定账户
 */
data class BindRequestBean(val username: String, val password: String? = null, val code: String)
