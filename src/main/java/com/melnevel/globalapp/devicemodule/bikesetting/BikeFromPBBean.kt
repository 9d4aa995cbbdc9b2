/*
 * Carries one bike's settings as mutable, Serializable fields that the list adapter below reads to
 * fill each row.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import java.io.Serializable

data class BikeFromPBBean(
    var index: Int,
    var name: String,
    var weight: Double,
    var wheelSize: Int,
    var totalDistance: Long,
    var autoCal: Boolean,
    var isUsing: Boolean
) : Serializable
