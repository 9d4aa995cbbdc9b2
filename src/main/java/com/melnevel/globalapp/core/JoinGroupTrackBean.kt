/*
 * Request body with a position, an integer direction and a group ID.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoinGroupTrackBean(
    val direction: Int,
    val latitude: Double,
    val longitude: Double,
    val groupID: String,
) : Serializable
