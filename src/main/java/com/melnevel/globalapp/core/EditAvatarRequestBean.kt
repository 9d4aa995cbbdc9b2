/*
 * Request body naming an avatar URL together with an integer type.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class EditAvatarRequestBean(
    val avatarUrl: String,
    val type: Int,
) : Serializable
