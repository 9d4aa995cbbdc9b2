/*
 * Describes one liked member with status and location; every field may be null.
 */
package com.melnevel.globalapp.core

data class LikedItem(
    val accountStatus: Int?,
    val avatar: String?,
    val cityName: String?,
    val country: Int?,
    val memberId: Int?,
    val nickName: String?,
    val provinceName: String?
)
