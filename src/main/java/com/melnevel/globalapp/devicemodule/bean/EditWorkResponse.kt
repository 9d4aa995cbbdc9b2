/*
 * Pairs an Int code and message with a nullable EditWorkResponseBean payload.
 */
package com.melnevel.globalapp.devicemodule.bean

data class EditWorkResponse(
    val code: Int,
    val message: String,
    val data: EditWorkResponseBean?
)
