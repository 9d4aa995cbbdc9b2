/*
 * Holds one club entry's details as immutable values, with the value-based equals, hashCode and
 * copy of a data class.
 */
package com.melnevel.globalapp.core

/**
 * Every property except canEdit and canDelete is nullable, so readers must handle absent values;
 * isJoined and isTop are Int, not Boolean.
 */
data class ClubDetailInfo(
    val createBy: Int?,
    val gatherCoordinate: GatherCoordinate?,
    val gatherPlace: String?,
    val id: Long?,
    val imgs: List<String>?,
    val isJoined: Int?,
    val isTop: Int?,
    val joinCountLimit: Int?,
    val joinEndTime: String?,
    val joinStartTime: String?,
    val memberCnt: Int?,
    val memberInfoList: List<MemberInfo>?,
    val name: String?,
    val num: Int?,
    val profile: String?,
    val roadBookInfo: RoadBookInfo?,
    val startTime: String?,
    val status: Int?,
    val statusDesc: String?,
    val tags: List<Tag>?,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val contactName: String?,
    val contactPhone: String?,
    val contactWechat: String?,
    val createByAvatar: String?,
    val createByName: String?,
    val isTeamMember: Boolean?,
    val rideTeamId: Long?
)
