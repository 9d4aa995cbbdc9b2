package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * An application to join a club, waiting for review.
 */
data class JoiningApplicationItem(
    val id: String,
    val avatar: String?,
    val nickName: String?,
) : Serializable
