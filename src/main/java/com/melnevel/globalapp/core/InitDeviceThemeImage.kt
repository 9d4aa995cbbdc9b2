/*
 * Carries deviceName, manufactureId and type as required values, while subType alone may be null.
 */
package com.melnevel.globalapp.core

data class InitDeviceThemeImage (
    val deviceName: String,
    val manufactureId: String,
    val type: Int,
    val subType: Int?
)
