/*
 * A list of club members as ClubMemberInfo; items may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ClubMemberInfoListResponse(
    val items: List<ClubMemberInfo>?,
) : Serializable
