/*
 * Carries deviceName and identifier, which must be non-null, and a manufacturerId that may be
 * null.
 */
package com.melnevel.globalapp.core

data class DelDeviceConnectRequestBean(
    val deviceName: String,
    val manufacturerId: String?,
    val identifier: String
)
