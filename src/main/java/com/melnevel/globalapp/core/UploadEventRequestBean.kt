/*
 * Holds an event name, its module, and optional properties text that defaults to null.
 */
package com.melnevel.globalapp.core

data class UploadEventRequestBean(
    val event: String,
    val module: String,
    val properties: String? = null
)
