/*
 * Groups an integer status, a msg string and one FeedbackListBean, none of them nullable.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.FeedbackListBean

data class GetFeedbackListResponse(
    val status: Int,
    val msg: String,
    val data: FeedbackListBean
)
