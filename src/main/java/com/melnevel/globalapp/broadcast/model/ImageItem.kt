/*
 * Pairs a numeric id with an image address for display.
 */
package com.melnevel.globalapp.broadcast.model

data class ImageItem(
    val id: Int,
    val imageUrl: String
)
