package com.melnevel.globalapp.core

import java.io.Serializable

/** Request body: the competition joined and the group chosen in it. */
class JoinTheChallengeRequestBean(
    val competitionsActivityId: String,
    val competitionsActivityGroupId: String
) : Serializable
