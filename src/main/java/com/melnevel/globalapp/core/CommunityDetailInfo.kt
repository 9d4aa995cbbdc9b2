/*
 * Holds one community post with its author, content, images and sport or achievement data; privacy
 * and alias are var, so they can be reassigned after creation.
 */
package com.melnevel.globalapp.core

data class CommunityDetailInfo(
    val accountStatus: Int?,
    val achievementData: AchievementData?,
    val avatar: String?,
    val bizId: String?,
    val content: String?,
    val id: String?,
    val images: List<String>?,
    val location: String?,
    val memberId: Int?,
    val nickName: String?,
    var privacy: Int?,
    val publishTime: String?,
    val sportData: SportDataBean?,
    val type: Int?,
    var alias: String? = null,
) {
    /**
     * Returns false for null or any privacy value other than 1.
     */
    fun isPrivate() = privacy == 1
}
