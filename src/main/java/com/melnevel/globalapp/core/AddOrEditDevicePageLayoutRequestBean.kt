/*
 * Request body for a device page layout, with content and device model optional.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AddOrEditDevicePageLayoutRequestBean(
    val id: String?,
    val title: String?,
    val content: String?=null,
    val deviceModel: String?=null,
) : Serializable
