/*
 * Immutable data class carrying a device's name, identifiers, version numbers and optional
 * coordinates.
 */
package com.melnevel.globalapp.core

/**
 * No field has a default, so every argument is required.
 */
data class AddOrUpdateDeviceConnectRequestBean(
    val deviceName: String,
    val manufacturerId: String?,
    val identifier: String,
    val snCode: String?,
    val mcuVersion: Int?,
    val appVersion: Int?,
    val bootVersion: Int?,
    val latitude: Double?,
    val longitude: Double?,
)
