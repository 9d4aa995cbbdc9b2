/*
 * Error data with an integer status and msg; data may be null.
 */
package com.melnevel.globalapp.core

data class ErrorBean(
    val status: Int,
    val msg: String,
    val data: String?
)
