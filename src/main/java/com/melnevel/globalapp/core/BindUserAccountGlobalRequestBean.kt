package com.melnevel.globalapp.core

/**
 * 绑定账户
 */
data class BindUserAccountGlobalRequestBean(val password: String, val code: String, val memberid: String, val key: String)
