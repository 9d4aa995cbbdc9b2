/*
 * Three nullable strings for activity id, segment id and device name.
 */
package com.melnevel.globalapp.core

data class AddEventPropertiesBean(
    val activityId: String?,
    val segmentId: String?,
    val deviceName: String?
)
