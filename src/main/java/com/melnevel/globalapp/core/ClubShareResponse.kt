/*
 * Reply envelope carrying a club activity's share info, possibly null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubShareResponse(
    val code: Int,
    val message: String?,
    val data: ClubActivityShareInfoResponse?,
) : Serializable
