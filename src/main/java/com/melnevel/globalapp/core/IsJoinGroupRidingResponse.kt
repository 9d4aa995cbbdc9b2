/*
 * Group-ride membership reply; without server values it reads as not joined, with null details.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class IsJoinGroupRidingResponse(
    /** 是否已加入团骑 */
    val isJoinGroupRiding: Boolean = false,
    /** 团骑id */
    val groupId: Long? = null,
    /** 团骑设备类型 1-APP */
    val deviceType: Int? = null,
    /** 团骑设备的厂商数据 */
    val manufacturerId: String? = null,
) : Serializable
