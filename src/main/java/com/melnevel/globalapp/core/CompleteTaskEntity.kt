/*
 * Holds one completed task's id, name and points; every field is nullable.
 */
package com.melnevel.globalapp.core

data class CompleteTaskEntity(
    val taskId: Long?,
    val name: String?,
    val points: Int?
)
