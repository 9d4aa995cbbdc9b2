/*
 * Pairs a numeric code and message with one UserInformation record.
 */
package com.melnevel.globalapp.core

data class RegisterResponseBean (
    val code: Int,
    val message: String,
    val data: UserInformation
)
