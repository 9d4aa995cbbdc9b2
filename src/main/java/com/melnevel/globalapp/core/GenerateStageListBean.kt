/*
 * Holds one stage entry: an id and number, with nullable title, file name and URL.
 */
package com.melnevel.globalapp.core

data class GenerateStageListBean(
    val id: String, val segmentsNum: Int,
    val segmentsTitle: String?, val segmentsFileName: String?,
    val url: String?
)
