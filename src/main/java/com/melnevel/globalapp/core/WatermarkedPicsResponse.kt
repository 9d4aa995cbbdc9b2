package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The background pictures offered for watermarking.
 */
data class WatermarkedPicsResponse(val data: MutableList<WatermarkedPicsInfo>? = null) : Serializable
