package com.melnevel.globalapp.core

/**
 * A banner operation to report (bannerAppOperation): the banner's code, the phone's brand, the
 * banner type and the operation (1 show, 2 share).
 */
data class BannerBean(
    val code: String? = null,
    val country: String? = null,
    val brand: String? = null,
    val type: Int = 1,
    val operation: Int? = null,
    val source: String? = null
) {
    constructor(code: String?, appName: String?, operation: Int) : this(code = code, brand = appName, operation = operation)
}
