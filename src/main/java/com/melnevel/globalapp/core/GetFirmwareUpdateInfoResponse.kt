/*
 * Carries firmware update details: nullable text fields alongside Int version, upgrade and
 * firmware type values, plus a popup flag.
 */
package com.melnevel.globalapp.core

data class GetFirmwareUpdateInfoResponse(
    val versionName: String?,
    val version: Int,
    val versionLog: String?,
    val firmwareUrl: String?,
    val minAndroidVersion: String?,
    val versionUpgrade: Int,
    val isPopupPrompt: Boolean,
    val firmwareType: Int
)
