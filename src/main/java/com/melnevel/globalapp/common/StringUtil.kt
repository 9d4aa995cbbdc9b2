package com.melnevel.globalapp.common

object StringUtil {
    /**
     * A server path ("~/x", "/x" or "x") joined to [host]; a full URL is kept as it is.
     */
    @JvmStatic
    fun spliceAvatarUrl(host: String, url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val path = url.removePrefix("~").removePrefix("/")
        return host.trimEnd('/') + "/" + path
    }
}
