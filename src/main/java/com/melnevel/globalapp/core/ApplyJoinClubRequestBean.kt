/*
 * Request body applying to join a club by id, with an optional reason.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ApplyJoinClubRequestBean(
    val clubId: Long,
    val applyReason: String?,
) : Serializable
