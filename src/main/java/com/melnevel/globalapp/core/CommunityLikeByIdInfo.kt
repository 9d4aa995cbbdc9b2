/*
 * Holds a like count and the list of liked items; either may be null.
 */
package com.melnevel.globalapp.core

data class CommunityLikeByIdInfo(
    val likeTimes: Int?,
    val likedItemList: List<LikedItem>?
)
