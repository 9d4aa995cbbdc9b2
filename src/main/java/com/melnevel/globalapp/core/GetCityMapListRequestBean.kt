/*
 * Wraps one required string field named code in an immutable value holder.
 */
package com.melnevel.globalapp.core

data class GetCityMapListRequestBean(
    val code: String
)
