package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A member in the following or followers list: [alias] is the user's own note for them, shown
 * instead of [nickName] when present; [status] is the follow state (0 not followed, 1 requested,
 * 2 followed); [rideDistance] their total ride distance in metres.
 */
data class FollowingItem(
    val memberId: Int,
    val nickName: String?,
    val avatar: String?,
    var alias: String? = null,
    val gender: Int = 0,
    val status: Int = 0,
    val rideDistance: Double = 0.0,
) : Serializable
