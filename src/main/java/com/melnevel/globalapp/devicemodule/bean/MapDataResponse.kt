package com.melnevel.globalapp.devicemodule.bean

// api响应类
data class MapDataResponse(
    val code: Int,
    val message: String,
    val data: List<MapDataBean>
)
