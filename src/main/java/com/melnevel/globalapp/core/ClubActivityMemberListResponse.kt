/*
 * Club activity members with a total count; items may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class ClubActivityMemberListResponse(
    val total: Int,
    val items: List<ClubActivityMemberInfo>?,
) : Serializable
