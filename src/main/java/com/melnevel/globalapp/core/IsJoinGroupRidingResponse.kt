package com.melnevel.globalapp.core

import java.io.Serializable

class IsJoinGroupRidingResponse(
    /** 是否已加入团骑 */
    val isJoinGroupRiding: Boolean = false,
) : Serializable
