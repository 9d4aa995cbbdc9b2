/*
 * Wraps a LoginResponse with a numeric status code and a message.
 */
package com.melnevel.globalapp.core

data class LoginResponseBean(
    val code: Int,
    val message: String,
    val data: LoginResponse
)
