package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The user's equipment an activity can be associated with.
 */
data class ActivityEquipmentListResponse(val data: List<ActivityEquipmentInfo>? = null) : Serializable
