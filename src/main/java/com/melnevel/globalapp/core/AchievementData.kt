package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The achievements of one post: how many, the tip shown on the card, and the segment and personal-best records
 * listed in its detail.
 */
data class AchievementData(
    val achievementCount: Int? = null,
    val achievementTime: String? = null,
    val achievementTip: AchievementTip? = null,
    val personBestList: List<PersonBest>? = null,
    val segmentAchieveList: List<SegmentAchieve>? = null
) : Serializable

/** Icon and text of the achievement line on a post card. */
data class AchievementTip(
    val icon: String? = null,
    val tips: String? = null
) : Serializable

/** One personal best of a ride: [type] 1 distance, … with its [value]. */
data class PersonBest(
    val type: Int? = null,
    val value: Float? = null,
    val icon: String? = null
) : Serializable

/** A segment result achieved on a ride (distance in metres, time in seconds, speed in m/s). */
data class SegmentAchieve(
    val segmentId: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val distance: Double? = null,
    val totalTime: Double? = null,
    val avgSpeed: Double? = null
) : Serializable
