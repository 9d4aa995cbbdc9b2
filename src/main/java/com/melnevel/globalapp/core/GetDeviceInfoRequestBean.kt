/*
 * Holds a required name and a manufactureData string that defaults to null when omitted.
 */
package com.melnevel.globalapp.core

data class GetDeviceInfoRequestBean(
    val manufactureData: String? = null,
    val name: String
)
