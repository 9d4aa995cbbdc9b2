/*
 * Groups help entries under one type; Gson fills helpList from the JSON key faqList instead of its
 * own name.
 */
package com.melnevel.globalapp.core

import com.google.gson.annotations.SerializedName

data class CommonProblemListBean(
    val typeId: String?,
    val typeName: String?,
    @SerializedName("faqList")
    val helpList: List<HelpListBean>
)
