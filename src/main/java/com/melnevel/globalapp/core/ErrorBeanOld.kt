package com.melnevel.globalapp.core

/**
 * 错误的返回值
 */
data class ErrorBeanOld(
    val errcode: Int,
    val errmsg: String
)
