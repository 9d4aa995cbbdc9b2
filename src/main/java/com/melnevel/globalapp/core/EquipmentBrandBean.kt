package com.melnevel.globalapp.core

/**
 * 功    能：设备品牌
 */
data class EquipmentBrandBean(
    val id: Int?,
    val name: String?
)
