/*
 * Describes one training item; unit, value and thumbnail are nullable, others required.
 */
package com.melnevel.globalapp.core

data class RecentTrainingBean(
    val id: Long,
    val title: String,
    val totalTime: Int,
    val type: Int,
    val createTimestamp: Long,
    val unit: String?,
    val value: Int?,
    val thumbnail: String?
)
