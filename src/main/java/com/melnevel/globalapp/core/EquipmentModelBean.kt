package com.melnevel.globalapp.core

/**
 * 设备型号
 */
data class EquipmentModelBean(
    val id: Int?,
    val name: String?
)
