package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 是否弹出赛段首次匹配框，以及对应的活动
 */
data class ShowSegmentFirstMatchingPopBean(
    val isShow: Boolean,
    val rideId: Int?
) : Serializable
