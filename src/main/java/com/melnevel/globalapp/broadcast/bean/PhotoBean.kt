/*
 * One album entry: photoPath defaults to null, which only non-photo types tolerate.
 */
package com.melnevel.globalapp.broadcast.bean

data class PhotoBean(
    val photoPath: String? = null,
    val type: Int,
)
