/*
 * Holds the decoded search reply; searchPlace reads only pois.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class TdtSearchResponse(
    val count: String,
    val keyWord: String,
    val pois: List<Poi>,
    val prompt: List<Prompt>,
    val resultType: Int
)
