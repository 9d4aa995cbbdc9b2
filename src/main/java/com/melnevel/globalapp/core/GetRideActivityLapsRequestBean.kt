package com.melnevel.globalapp.core

/** Request body naming one ride, with the data format the server answers in. */
data class GetRideActivityLapsRequestBean(
    val rideId: Int,
    val dataFormat: Int
)
