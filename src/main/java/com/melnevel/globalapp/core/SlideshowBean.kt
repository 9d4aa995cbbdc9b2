/*
 * Immutable holder for one slideshow entry; only code may be null.
 */
package com.melnevel.globalapp.core

data class SlideshowBean(
    val image: String,
    val type: Int,
    val content: String,
    val code: String?,
    val id: String
)
