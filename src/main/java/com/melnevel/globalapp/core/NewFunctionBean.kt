/*
 * Holds a nullable function type, a required jump flag and optional content.
 */
package com.melnevel.globalapp.core

data class NewFunctionBean(
    val functionType: Int?,
    val jumpType: Boolean,
    val content: String?
)
