/*
 * Request body linking the ossUrlList images to a fitId, with manufactureData and a position.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AddTrackImageRequestBean(
    val fitId: String,
    val manufactureData: String,
    val ossUrlList: List<String>,
    val posLat: Double,
    val posLon: Double,
) : Serializable
