/*
 * Request body with two fields: a MemberId string and an Int Num.
 */
package com.melnevel.globalapp.core

data class GetGuidRequestBean(
    val MemberId: String,
    val Num: Int
)
