/*
 * Ties a team ride's ID and name to its members' location entries.
 */
package com.melnevel.globalapp.core

data class GroupTrackTeamBean(
    /**
     * 组队骑行ID
     */
    val teamTraceId: String,

    /**
     * 组队骑行名称
     */
    val teamTraceName: String,

    /**
     * 成员位置集合
     */
    val teamTraceMemberLocationList: List<GroupTrackResponseBean>
)
