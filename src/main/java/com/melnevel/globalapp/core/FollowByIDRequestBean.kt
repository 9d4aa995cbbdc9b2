package com.melnevel.globalapp.core

import java.io.Serializable

/** Request body: the acting user (memberId) and the user to follow or stop following. */
class FollowByIDRequestBean(
    val memberId: Int,
    val followUserId: Int
) : Serializable
