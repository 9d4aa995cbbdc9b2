/*
 * Holds one competition's details with the user's info and an optional list of groups; only the id
 * and isInApplyTime cannot be null.
 */
package com.melnevel.globalapp.core

data class CompetitionsActivityInfoResponse(
    val competitionsActivityId: String,
    val title: String?,
    val desc: String?,
    val imageUrl: String?,
    val competitionsDetailsUrl: String?,
    val currentNumber: Int?,
    val status: Int?,
    val isInApplyTime: Boolean,
    val remainingDay: Int?,
    val competitionsActivityGroupMemberId: String?,
    val competitionsActivityUserInfo: CompetitionsActivityUserInfoBean?,
    val competitionsActivityGroup: List<CompetitionsActivityGroupBean>?
)
