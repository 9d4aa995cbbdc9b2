/*
 * Requires name and lang; manufactureData is optional and defaults to null.
 */
package com.melnevel.globalapp.core

data class GetFirmwareCheckRequestBean(
    val name: String,
    val lang: Int,
    val manufactureData: String? = null
)
