package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Request body: the acting user (memberId: DataRepository sends the encrypted uid, the competition screen the
 * numeric id) and the user to follow or stop following.
 */
class FollowByIDRequestBean(
    val memberId: String,
    val followUserId: Int
) : Serializable {
    constructor(memberId: Int, followUserId: Int) : this(memberId.toString(), followUserId)
}
