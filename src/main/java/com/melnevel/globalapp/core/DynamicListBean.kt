/*
 * Holds one nullable feed entry, possibly carrying sport, achievement or banner data, and derives
 * its privacy from a numeric flag.
 */
package com.melnevel.globalapp.core

/**
 * likeStatus, likeTimes, privacy and alias are var, so they can be changed in place after
 * construction.
 */
data class DynamicListBean(
    val accountStatus: Int? = null,
    val achievementData: AchievementData? = null,
    val avatar: String? = null,
    val bizId: String? = null,
    val content: String? = null,
    val id: String? = null,
    val images: List<String>? = null,
    var likeStatus: Int? = null,
    var likeTimes: Long? = null,
    val location: String? = null,
    val memberId: Int? = null,
    val nickName: String? = null,
    var privacy: Int? = null,
    val publishTime: String? = null,
    val sportData: SportData? = null,
    val type: Int? = null,

    val banner: HomeBannerResponse? = null,
    var alias: String? = null
) {
    /**
     * True only when privacy is exactly 1; null or any other value, such as 0, reads as not
     * private.
     */
    val isPrivate
        get() = privacy == 1
}
