/*
 * A reply envelope with a code and message. Its Data holds activity members, and both Data and
 * that list may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubMemberListResponse(
    val code: Int,
    val message: String?,
    val data: Data?,
) : Serializable {
    data class Data(
        val memberInfoList: List<ClubActivityMemberInfo>?,
    ) : Serializable
}
