package com.melnevel.globalapp.analytics

/**
 * The page a user came from, kept until the next screen has read it.
 */
object PageSourceManager {
    var pageSource: String? = null
        private set

    fun recordPageSource(source: String) {
        pageSource = source
    }

    fun clearPageSource() {
        pageSource = null
    }
}
