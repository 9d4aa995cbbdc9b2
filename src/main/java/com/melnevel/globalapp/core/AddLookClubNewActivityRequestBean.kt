/*
 * Request body naming an activity by id, with a club id that may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AddLookClubNewActivityRequestBean(
    val id: String,
    val clubId: String?,
) : Serializable
