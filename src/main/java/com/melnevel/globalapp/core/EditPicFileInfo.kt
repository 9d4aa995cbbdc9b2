/*
 * File details with all fields nullable; contentType defaults to null if omitted.
 */
package com.melnevel.globalapp.core

data class EditPicFileInfo(
    val contentType: String? = null,
    val id: String?,
    val name: String?,
    val tag: String?
)
