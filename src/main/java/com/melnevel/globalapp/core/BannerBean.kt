package com.melnevel.globalapp.core

/**
 * Only type is required; the rest default to null.
 */
data class BannerBean(
    val source: String? = null,
    val country: String? = null,
    val phoneBrand: String? = null,
    val type: Int
)
