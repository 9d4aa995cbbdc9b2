package com.melnevel.globalapp.core

import java.io.Serializable

/** The reply of EditAvatars: data is the URL of the user's new avatar. */
data class EditAvatarsResponse(
    val code: Int,
    val message: String,
    val data: String?,
) : Serializable
