/*
 * Immutable Serializable record that pairs a RoadId with Title, CreateTime as text, Distance and
 * Descr.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class Summary(
    val RoadId: Int,
    val Title: String,
    val CreateTime: String,
    val Distance: Double,
    val Descr: String
) :Serializable
