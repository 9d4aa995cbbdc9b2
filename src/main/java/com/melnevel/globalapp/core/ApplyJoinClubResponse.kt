/*
 * Holds the nullable status from a join-club application response.
 */
package com.melnevel.globalapp.core

data class ApplyJoinClubResponse(
    val status: Int?
)
