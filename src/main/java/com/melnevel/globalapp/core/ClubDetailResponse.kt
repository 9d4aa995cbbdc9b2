/*
 * Response envelope whose code and message are never null, while data may be.
 */
package com.melnevel.globalapp.core

data class ClubDetailResponse(
    val code: Int,
    val message: String,
    val data: ClubDetailInfo?
)
