/*
 * Carries a shareable link's name, description, URL and head image, all nullable.
 */
package com.melnevel.globalapp.core

data class CommonShareLinkBean(
    val name: String?,
    val description: String?,
    val url: String?,
    val headImg: String?
)
