/*
 * Carries a member id and a month, both as strings, for a target request.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetRequestBean(
    val strMemberId : String,
    val MonthTime: String,
)
