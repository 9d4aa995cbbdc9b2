/*
 * Holds one editable route marker: its position index, type, description and coordinates.
 */
package com.melnevel.globalapp.devicemodule.model

data class MarkerDetail(
    val index: Int,
    var type: String,
    var description: String,
    var latitude: Double,
    var longitude: Double
)
