/*
 * Wraps a status code and message around one non-null UpdateRepairTool payload.
 */
package com.melnevel.globalapp.core

data class UpdateRepairToolResponse(
    val code:Int,
    val message:String,
    val data: UpdateRepairTool
)
