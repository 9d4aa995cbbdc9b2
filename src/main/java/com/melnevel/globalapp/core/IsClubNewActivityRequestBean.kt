/*
 * Request body naming one item by its string id.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class IsClubNewActivityRequestBean(
    val id: String,
) : Serializable
