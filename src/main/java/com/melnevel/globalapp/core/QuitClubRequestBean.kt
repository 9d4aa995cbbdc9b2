package com.melnevel.globalapp.core

/**
 * 退出车队请求参数
 * **/
data class QuitClubRequestBean(val id: String)
