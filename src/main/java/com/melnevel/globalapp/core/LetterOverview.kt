/*
 * Pairs a member's and a user's names and avatars with their letters.
 */
package com.melnevel.globalapp.core


data class LetterOverview(
    val memberId: Int,
    val memberName: String,
    val memberAvatar: String,
    val userId: Int,
    val userName: String,
    val userAvatar: String,
    val letter: List<Letter>
)
