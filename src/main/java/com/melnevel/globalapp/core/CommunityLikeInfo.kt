/*
 * Holds an id with its like status, like count and liked items, each nullable.
 */
package com.melnevel.globalapp.core

data class CommunityLikeInfo(
    val id: String?,
    val likeStatus: Int?,
    val likeTimes: Int?,
    val likedItemList: List<LikedItem>?
)
