/*
 * Pairs a ride id with a file name; isSync and isDelete default to false and status to 0.
 */
package com.melnevel.globalapp.core

data class UploadedFileInfo(
    val rideId: Int,
    val fileName: String,
    val isSync: Boolean = false,
    val isDelete: Boolean = false,
    val status: Int = 0
) {
}
