package com.melnevel.globalapp.util.map

/**
 * 经纬度点
 */
data class LatLng(val lat: Double, val lng: Double)
