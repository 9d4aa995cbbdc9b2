package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A user found by the search: the fields of [RecommendUser], the user's description line and
 * [eachFollowed], the follow state the follow button starts from (0 not followed, 1 followed, 2 mutual).
 */
data class SearchedUser(
    val memberId: Int,
    val nickName: String,
    val avatar: String?,
    val totalRideDistance: Double = 0.0,
    val totalRideNum: Int = 0,
    val gender: Int = 0,
    val userDescription: String = "",
    val eachFollowed: Int = 0,
) : Serializable
