/*
 * Wraps a UserDetailsInfo payload with an integer code and message text.
 */
package com.melnevel.globalapp.core

data class UserDetailResponseBean1(
    val code: Int,
    val message: String,
    val data: UserDetailsInfo
)
