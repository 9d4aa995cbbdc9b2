package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One page of the following or followers list, with the total count.
 */
data class FollowingListResponse(
    val code: Int,
    val message: String,
    val data: FollowingList,
) : Serializable {
    data class FollowingList(
        val total: Int,
        val items: List<FollowingItem>,
    ) : Serializable
}
