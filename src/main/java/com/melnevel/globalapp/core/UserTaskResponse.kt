package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The user's novice and daily tasks.
 */
data class UserTaskResponse(
    val noviceTask: List<NoviceTaskResponse>? = null,
    val dailyTask: List<NoviceTaskResponse>? = null,
) : Serializable
