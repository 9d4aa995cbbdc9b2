package com.melnevel.globalapp.core

/**
 * A rider's profile as their personal page shows it (queryMemberMaterialV2). isAttention: 0 not followed, 1 followed,
 * 2 following each other; accountStatus 2: the account is cancelled.
 */
data class MemberMaterial(
    val memberId: Int?,
    val nickName: String?,
    val avatar: String?,
    val originalAvatar: String?,
    val gender: Int?,
    val countryName: String?,
    val provinceName: String?,
    val attention: Int?,
    val fans: Int?,
    val isAttention: Int?,
    val accountStatus: Int?,
    val rideDistance: Double,
    val monthlyRideDistance: Double,
    val regDays: Int?,
    val activityList: List<FriendActivityInfo>?
)
