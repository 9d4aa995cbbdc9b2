package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One piece of equipment in the association list: id ("-1" is the add entry), name, mileage,
 * picture; isSelected marks the one associated.
 */
data class ActivityEquipmentInfo(
    val id: String? = null,
    val equipmentName: String? = null,
    val equipmentMileage: String? = null,
    val imageUrl: String? = null,
    var isSelected: Boolean = false
) : Serializable
