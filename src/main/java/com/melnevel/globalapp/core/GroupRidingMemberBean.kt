/*
 * Holds one member's nullable profile, role and online status; status is a var so it can change in
 * place, and location defaults to null.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.features.onlinesports.model.MemberLocationInfo

data class GroupRidingMemberBean(
    /** 头像路径 */
    val avatar: String?,
    /** 加入时间 秒 */
    val joinTimeSecond: Long?,
    /** 成员id */
    val memberId: Int?,
    /** 成员名称 */
    val nickName: String?,
    /** 角色名称 */
    val roleName: String?,
    /** 成员类型 */
    val roleType: Int?,
    /** 用户在线状态 */
    var status: Int?,
    /** 地图定位信息 */
    val memberLocationInfo: MemberLocationInfo? = null
)
