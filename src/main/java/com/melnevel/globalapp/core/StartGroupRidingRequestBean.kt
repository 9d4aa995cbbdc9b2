/*
 * Bundles a group id, a device type and an optional manufacturer id into one immutable value.
 */
package com.melnevel.globalapp.core

data class StartGroupRidingRequestBean(val groupId: Long, val deviceType: Int, val manufacturerId: String?)
