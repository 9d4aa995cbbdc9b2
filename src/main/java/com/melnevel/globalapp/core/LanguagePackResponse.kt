package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The backend envelope around a device's language pack: its version and download address.
 */
data class LanguagePackResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: LanguagePackInfo? = null,
) : Serializable {
    data class LanguagePackInfo(
        val versions: Int? = null,
        val url: String? = null,
    ) : Serializable
}
