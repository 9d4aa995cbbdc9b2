package com.melnevel.globalapp.core

import java.io.Serializable

data class CollectMarketingActivitiesRequestBean(
    val appType: Int,
    val sourceType: Int,
    val id: Any?,
    val appOpeCode: String?,
    val pateForm: Int,
    val dwellTime: Long?=null,
) : Serializable
