package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A club member as the team management list shows it; roleType 1 captain, 2 vice captain.
 */
data class ClubMemberInfo(
    val id: String,
    val memberId: Int,
    val avatar: String?,
    val nickName: String?,
    var alias: String? = null,
    val roleType: Int?,
) : Serializable
