/*
 * Holds a file path and size, defaulting to empty and zero.
 */
package com.melnevel.globalapp.devicemodule.watch.bean

data class EphemerisFileBean(
    var filePath: String = "",
    var fileSize: Long = 0L,
)
