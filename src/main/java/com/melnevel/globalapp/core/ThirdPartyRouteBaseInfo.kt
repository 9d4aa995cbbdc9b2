package com.melnevel.globalapp.core

// 路线基本信息类
data class ThirdPartyRouteBaseInfo(
    val id: Long,          // 路线id
    val title: String      // 路线名称
)
