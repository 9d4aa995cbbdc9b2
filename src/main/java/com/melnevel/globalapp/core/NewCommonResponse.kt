/*
 * Response envelope with status code, message and nullable boolean data.
 */
package com.melnevel.globalapp.core

data class NewCommonResponse(
    val code: Int,
    val message: String,
    val data: Boolean?,
)
