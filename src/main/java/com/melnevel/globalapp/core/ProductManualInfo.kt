/*
 * Immutable entry holding an integer id with image and name strings.
 */
package com.melnevel.globalapp.core

data class ProductManualInfo(
    val id: Int,
    val image: String,
    val name: String
)
