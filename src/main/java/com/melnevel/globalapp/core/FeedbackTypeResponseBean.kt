/*
 * Response wrapping a code, a message and the list of feedback types.
 */
package com.melnevel.globalapp.core

data class FeedbackTypeResponseBean(
    val code: Int,
    val message: String,
    val data: List<FeedbackTypeBean>
)
