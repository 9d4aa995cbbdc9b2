package com.melnevel.globalapp.devicemodule.bean

// 子数据
data class MapDataChildrenBean(
    val enCode: String,
    val fullName: String,
    val id: String,
    val isShowChildren: Boolean,
    val mapSize: Int,
    val mapVersion: String,
    val mapPathUrl: String?,
    val parentId: String
)
