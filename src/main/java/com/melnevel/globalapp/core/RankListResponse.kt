/*
 * Bundles a TopFiveBean list with a message string and integer status.
 */
package com.melnevel.globalapp.core

data class RankListResponse(val data: List<TopFiveBean>, val msg: String, val status: Int)
