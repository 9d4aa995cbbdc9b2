package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import java.io.Serializable

/**
 * The envelope of a ride's summary; data is null when the ride is unknown.
 */
data class GetRideActivitySummaryResponseBean(
    val code: Int,
    val message: String,
    val data: RideActivityDescriptionBean?,
) : Serializable
