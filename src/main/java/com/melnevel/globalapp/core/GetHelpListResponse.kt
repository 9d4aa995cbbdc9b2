/*
 * Response wrapper with a status code, message, and a mutable FAQBean list as data.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.FAQBean

data class GetHelpListResponse(
    val status: Int,
    val msg: String,
    val data: MutableList<FAQBean>
)
