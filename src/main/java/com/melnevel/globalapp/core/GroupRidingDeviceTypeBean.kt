/*
 * Pairs a nullable integer code with a nullable text description.
 */
package com.melnevel.globalapp.core

data class GroupRidingDeviceTypeBean(
    val code: Int?,
    val desc: String?
)
