/*
 * Scan result with a status and a message; extraDta holds optional access and ride-team details.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 扫码得到的信息；status 0 为有效
 */
data class ScanQrCodeInfoBean(
    val status: Int,
    val message: String?,
    val extraDta: ScanQrCodeExtraData?
) : Serializable

data class ScanQrCodeExtraData(
    val canAccess: Boolean?,
    val rideTeamId: Long?
) : Serializable
