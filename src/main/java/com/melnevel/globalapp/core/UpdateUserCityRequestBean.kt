/*
 * Carries a single value, the new city name as text.
 */
package com.melnevel.globalapp.core

data class UpdateUserCityRequestBean(
    val newCityName: String
)
