package com.melnevel.globalapp.core

// 异常日志记录请求实体类
data class AddExceptionLogRequestBean(
    val memberId: String,                 // 用户ID（必传）
    val platform: String = "Android",     // 平台标识（默认"Android"）
    val appVer: String,                   // App版本号
    val device: String,                   // 设备型号
    val type: String,                     // 记录类型
    val fixFit: String,                   // 文件后缀
    val fileName: String,                 // 异常日志文件名
    val descr: String                     // 描述
)
