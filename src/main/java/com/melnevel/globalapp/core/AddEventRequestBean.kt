/*
 * Only the integer type is required; event and properties default to null.
 */
package com.melnevel.globalapp.core

data class AddEventRequestBean(
    val event: String? = null,
    val type: Int,
    val properties: String? = null
)
