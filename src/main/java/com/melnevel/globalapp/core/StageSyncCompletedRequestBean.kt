/*
 * Pairs a nullable list of ids with a nullable manufacturer id.
 */
package com.melnevel.globalapp.core

data class StageSyncCompletedRequestBean(
    val ids: List<String>?,
    val manufacturerId: String?
)
