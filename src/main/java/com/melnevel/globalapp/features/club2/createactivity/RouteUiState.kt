package com.melnevel.globalapp.features.club2.createactivity

/**
 * 关联路书选择后的UI状态
 */
data class RouteUiState(
    val routeId: String,
    val title: String,
    val mileage: String,
    val startName: String,
    val startLatitude: Double,
    val startLongitude: Double,
    val routeImage: String?
)
