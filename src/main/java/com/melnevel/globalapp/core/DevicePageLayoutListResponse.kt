package com.melnevel.globalapp.core

import java.io.Serializable

class DevicePageLayoutListResponse(val data: List<DevicePageLayoutInfo>? = null) : Serializable

/**
 * One saved page plan: content is the plan's page_msg list, Base64 each, joined by commas.
 */
data class DevicePageLayoutInfo(
    val id: String? = null,
    val title: String? = null,
    val content: String = "",
    val deviceModel: String? = null,
) : Serializable
