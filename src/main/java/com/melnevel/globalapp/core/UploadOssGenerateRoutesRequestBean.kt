/*
 * Holds a file id, file name, title and description, all required non-null strings.
 */
package com.melnevel.globalapp.core

data class UploadOssGenerateRoutesRequestBean(
    val fileId: String,
    val fileName: String,
    val title: String,
    val description: String
)
