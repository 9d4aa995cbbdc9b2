/*
 * Theme start icon image URLs; both default, allowing no-argument construction.
 */
package com.melnevel.globalapp.core

data class ThemeStartIconInfo(
    val imageUrl: String = "",
    val fullImageUrl: String = "",
)
