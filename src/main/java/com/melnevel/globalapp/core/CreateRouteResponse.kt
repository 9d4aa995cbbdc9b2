package com.melnevel.globalapp.core

/**
 * Create custom route return
 *
 */

data class CreateRouteResponse(
    val status: Int,
    val msg: String,
    val data: CreateRoute
)
