package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A click on (or time spent in) a marketing activity: where it was shown, which one, and how long
 * it was viewed.
 */
data class CollectMarketingActivitiesRequestBean(
    val appType: Int,
    val sourceType: Int?,
    val id: String?,
    val appOpeCode: String?,
    val pateForm: Int,
    val dwellTime: Int? = null,
) : Serializable
