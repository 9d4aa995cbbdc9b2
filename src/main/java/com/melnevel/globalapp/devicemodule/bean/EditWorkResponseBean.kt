/*
 * Carries one Long workoutId as the data payload of EditWorkResponse.
 */
package com.melnevel.globalapp.devicemodule.bean

data class EditWorkResponseBean(
    val workoutId: Long,
)
