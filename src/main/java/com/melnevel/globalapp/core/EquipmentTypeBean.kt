package com.melnevel.globalapp.core

/**
 * 设备类型
 */
data class EquipmentTypeBean(
    val id: Int?,
    val name: String?
)
