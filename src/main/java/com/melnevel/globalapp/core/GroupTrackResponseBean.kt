/*
 * Holds one team member's position, heading and update time on a group ride, and flags whether
 * that member is the current user.
 */
package com.melnevel.globalapp.core

data class GroupTrackResponseBean(
    /**
     * 纬度
     */
    val lat: Double,

    /**
     * 经度
     */
    val lng: Double,

    /**
     * 成员ID
     */
    val memberId: Int,

    /**
     * 成员昵称
     */
    val nickName: String,

    /**
     * 成员头像
     */
    val avatar: String,

    /**
     * 位置更新时间
     */
    val updateTime: String,

    /**
     * 位置更新时间戳（即updateTime的时间戳格式）
     */
    val updateTimestamp: Long,

    /**
     * 当前用户方向
     */
    val direction: Int,

    /**
     * 是否为当前用户自己
     */
    val isOneself: Boolean
)
