/*
 * Theme background icon data; every field defaults, so no-argument construction works.
 */
package com.melnevel.globalapp.core

data class ThemeBgIconInfo(
    val subType: Int = 0,
    val imageUrl: String = "",
    val fullImageUrl: String = ""
)
