/*
 * Request body naming a club activity by id and its club.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubActivityApplyRequestBean(
    val id: String,
    val clubId: String,
) : Serializable
