/*
 * Only devName is required; manufactureData defaults to null and devappver defaults to 0.
 */
package com.melnevel.globalapp.core

data class GetDeviceDetailsInfoRequestBean(
    val manufactureData: String? = null,
    val devName: String,
    val devappver: Int = 0
)
