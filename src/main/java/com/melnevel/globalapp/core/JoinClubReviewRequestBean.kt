/*
 * Request body giving a member id and an integer review status.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoinClubReviewRequestBean(
    val memberId: String,
    val status: Int,
) : Serializable
