/*
 * Holds five string fields, each nullable, with value-based equality and copy from the data class.
 */
package com.melnevel.globalapp.core

data class DefaultPicInfo(
    val contentType: String?,
    val id: String?,
    val name: String?,
    val ossUrl: String?,
    val tag: String?
)
