/*
 * Holds a participant's profile and distance; only isAttention is mutable.
 */
package com.melnevel.globalapp.core

data class CompetitionsActivityUserInfoBean(
    val memberId: Int,
    val avatar: String?,
    val nickName: String?,
    val totalDistance: Double?,
    var isAttention: Int
)
