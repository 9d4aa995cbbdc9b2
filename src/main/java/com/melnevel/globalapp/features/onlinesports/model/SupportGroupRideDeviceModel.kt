/*
 * Holds a device's name, manufacturer data, address and type code, plus a selection flag
 * defaulting to false.
 */
package com.melnevel.globalapp.features.onlinesports.model

data class SupportGroupRideDeviceModel(
    val deviceName: String?,
    val manufactureData: String?,
    val address: String?,
    val deviceType: Int?,
    val isSelected: Boolean = false
) {
    fun isAppDevice(): Boolean {
        // Type code 1 gives true; null or other codes give false.
        return deviceType != null && deviceType == 1
    }

    fun isBG02Device(): Boolean {
        // Type code 2 gives true; null or others give false.
        return deviceType != null && deviceType == 2
    }

}
