/*
 * Request body naming a club activity to delete and its club.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubActivityDeleteRequestBean(
    val id: String,
    val clubId: String,
) : Serializable
