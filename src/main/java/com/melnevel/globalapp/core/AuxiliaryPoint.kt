/*
 * A serializable extra map point with a type, an optional name, coordinates and an index that
 * defaults to 0.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AuxiliaryPoint(
    val auxiliaryPointType: String,
    val auxiliaryPointName: String?,//附加点名称
    val latitude: Double,
    val longitude: Double,
    val index: Int = 0
) : Serializable
