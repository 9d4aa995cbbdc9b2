package com.melnevel.globalapp.core

import java.io.Serializable

/** Links a ride to a piece of equipment (replacing originalEquipmentId), with the ride's distance and start. */
class ActivityAssociateEquipmentRequestBean(
    val rideId: Int,
    val equipmentId: String,
    val originalEquipmentId: String?,
    val distance: Int,
    val startTime: String
) : Serializable
