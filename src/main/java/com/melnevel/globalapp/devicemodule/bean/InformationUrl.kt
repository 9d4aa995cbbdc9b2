package com.melnevel.globalapp.devicemodule.bean

/**
 * Wraps a single url string in an immutable data class.
 */
data class InformationUrl(
    val url: String,
)
