/*
 * Gives a name to a read-only list of ProductManualInfo entries.
 */
package com.melnevel.globalapp.core

data class ProductManual(
    val name: String,
    val device: List<ProductManualInfo>
)
