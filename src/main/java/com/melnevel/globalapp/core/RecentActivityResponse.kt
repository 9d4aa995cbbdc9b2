/*
 * Wraps a code, message text and a list of RecentActivityBean entries.
 */
package com.melnevel.globalapp.core

data class RecentActivityResponse(
    val code: Int,
    val message: String,
    val data: List<RecentActivityBean>
)
