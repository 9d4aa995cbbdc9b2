/*
 * Holds a user-detail reply: a Data payload, message text and integer status.
 */
package com.melnevel.globalapp.core

data class UserDetailResponseBean(
    val data: Data,
    val msg: String,
    val status: Int
)
