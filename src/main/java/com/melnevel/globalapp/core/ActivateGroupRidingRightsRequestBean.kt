/*
 * Request body naming a device by serial number and name.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ActivateGroupRidingRightsRequestBean(
    val snNumber: String,
    val deviceName: String,
) : Serializable
