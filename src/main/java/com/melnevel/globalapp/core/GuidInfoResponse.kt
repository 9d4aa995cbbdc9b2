/*
 * Bundles an integer status and a message with a non-null list of GuidInfo entries.
 */
package com.melnevel.globalapp.core

data class GuidInfoResponse (
    val status: Int,
    val msg: String,
    val data: List<GuidInfo>

)
