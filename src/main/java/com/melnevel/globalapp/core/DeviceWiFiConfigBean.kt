package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * What a Wi-Fi capable device needs to upload rides by itself: the member id in encrypted form,
 * the backend's base URL and the path of the activity summary list.
 */
class DeviceWiFiConfigBean(
    val encrptedMemberId: String? = null,
    val baseUrl: String? = null,
    val summaryListUrl: String? = null,
) : Serializable
