/*
 * Holds an integer code and a message, plus an Int data value that may be null.
 */
package com.melnevel.globalapp.core

data class IntCommonResponse(
    val code: Int,
    val message: String,
    val data: Int?
)
