package com.melnevel.globalapp.core

/**
 * 功    能：设备尺码
 */
data class EquipmentSizeBean(
    val id: Int?,
    val name: String?
)
