/*
 * Wraps a MemberDataStatisticsBean with a numeric code and a message string.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.MemberDataStatisticsBean

data class MemberDataStatisticsResponse(
    val code: Int,
    val message: String,
    val data: MemberDataStatisticsBean
)
