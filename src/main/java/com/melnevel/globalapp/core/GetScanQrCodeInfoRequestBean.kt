/*
 * Holds four optional strings for a QR code scan info request, each defaulting to null when
 * omitted.
 */
package com.melnevel.globalapp.core

data class GetScanQrCodeInfoRequestBean(
    val deviceId: String? = null,
    val oauthKey: String? = null,
    val platform:String? = null,
    val type:String? = null
)
