package com.melnevel.globalapp.core

/** A club notice's extra data (MsgCenterBean.expandInfo): who the notice is about and the club activity it links. */
data class ClubExpandInfo(
    val nickName: String? = null,
    val activityId: Long? = null,
)
