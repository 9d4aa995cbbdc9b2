/*
 * Holds the fields for creating a club as one immutable value; nullable fields may be null, while
 * rideTeamId defaults to null and type to 1 when omitted.
 */
package com.melnevel.globalapp.core

data class CreateClubRequestBean(
    val rideTeamId: Long? = null,
    val headImg: String,
    val backImg: String?,
    val name: String,
    val num: Long?,
    val profile: String,
    val province: String?,
    val provinceId: Int?,
    val city: String?,
    val cityId: Int?,
    val joinType: Int,
    val ownerName: String,
    val ownerPhone: String,
    val verifyCode: String?,
    val type: Int = 1,
    val file: String?
)
