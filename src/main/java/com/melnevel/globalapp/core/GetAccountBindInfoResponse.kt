package com.melnevel.globalapp.core

/**
 * 绑定信息
 */
data class GetAccountBindInfoResponse(val code: Int, val message: String, val data: AccountBindInfo)
