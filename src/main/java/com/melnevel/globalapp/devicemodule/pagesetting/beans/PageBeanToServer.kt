/*
 * Wraps the PageConfig list in one property named Page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageBeanToServer(
    val Page: List<PageConfig>,
)
