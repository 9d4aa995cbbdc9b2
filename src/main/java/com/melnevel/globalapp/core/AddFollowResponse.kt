/*
 * Pairs an integer status code and message with an AddFollowResponseBean payload.
 */
package com.melnevel.globalapp.core

data class AddFollowResponse(
    val code: Int,
    val message: String,
    val data: AddFollowResponseBean
)
