/*
 * Carries a member ID that stays null when the caller leaves it out.
 */
package com.melnevel.globalapp.core

data class GetTotalDistanceRequestBean(
    val memberId:Int? = null,
)
