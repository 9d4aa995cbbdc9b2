package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

// 地图数据类
data class MapDataBean(
    var children: List<MapDataChildrenBean>,
    val enCode: String,
    val fullName: String,
    val id: String,
    val isShowChildren: Boolean,
    val mapSize: Int,
    val mapVersion: String,
    val mapPathUrl: String?
) : Serializable
