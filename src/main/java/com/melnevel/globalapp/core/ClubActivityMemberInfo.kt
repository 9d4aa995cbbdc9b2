package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A member who joined a club activity; alias is the local friend note.
 */
data class ClubActivityMemberInfo(
    val memberId: Int,
    val avatar: String?,
    val nickName: String?,
    var alias: String? = null,
) : Serializable
