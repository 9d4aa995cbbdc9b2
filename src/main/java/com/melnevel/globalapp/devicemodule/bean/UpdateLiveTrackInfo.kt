/*
 * Immutable value with four required fields; equals, hashCode and copy come from the data class.
 */
package com.melnevel.globalapp.devicemodule.bean

data class UpdateLiveTrackInfo(
    val fitId: String,
    val manufacturerId: String,
    val effectTime: Int,
    val status: Int
)
