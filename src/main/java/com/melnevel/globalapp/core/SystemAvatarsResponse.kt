package com.melnevel.globalapp.core

import java.io.Serializable

data class SystemAvatarsResponse(
    val code: Int,
    val message: String,
    val data: List<SystemAvatar>?,
) : Serializable

/** One avatar of the system library; isCheck marks the one the user picked. */
data class SystemAvatar(
    val ossId: String,
    val systemAvatarUrl: String,
    val isCheck: Boolean = false,
) : Serializable
