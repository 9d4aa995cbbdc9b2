package com.melnevel.globalapp.bus.event

/**
 * Unlike the other events here, it has no companion post helper.
 */
data class RoadBookLikesEvent(
    /**
     * 路书ID
     */
    var roadId: Int,

    /**
     * true 喜欢 false 取消喜欢
     */
    var isLiked: Boolean
)
