/*
 * Holds the fields of one equipment add-or-edit request as an immutable data class; most nullable
 * fields have no default, so callers must pass them explicitly.
 */
package com.melnevel.globalapp.core

/**
 * launchedTimestamp defaults to the current epoch milliseconds, so equal arguments at different
 * moments give unequal beans; copy() keeps the stored time.
 */
data class AddOrEditEquipmentRequestBean(
    val id: String? = null,
    val equipmentType: Int = 0,
    val equipmentBrand: String?,
    val equipmentBrandId: Int?,
    val typeId: Int?,
    val typeName: String?,
    val modelId: Int?,
    val equipmentName: String?,
    val year: Int?,
    val size: String?,
    val sizeId: Int?,
    val bikeWeight: Int?,
    val wheelSize: Int?,
    val equipmentMileage: Int = 0,
    val connectedActivitiesNumber: Int = 0,
    val imageUrl: String?,
    val crankLength: Double?,
    val initialMileage: Int?,
    val periodMileage: Int?,
    val maintainMileage: Int? = 500000,
    val launchedTimestamp: Long = System.currentTimeMillis(),
    val tips: String = ""
)
