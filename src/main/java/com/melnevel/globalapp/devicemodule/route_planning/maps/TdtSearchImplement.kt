/*
 * Searches for places by putting a city, found from the caller's location, in front of the
 * keyword. It fills a fixed JSON request template and turns the returned Poi objects into
 * locations and display names.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.blankj.utilcode.util.GsonUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class TdtSearchImplement: PlaceSearchLayer {
    // "XXXXX" is replaced by the search keyword
    val postString = "{\"keyWord\":\"XXXXX\",\"level\":\"11\",\"mapBound\":\"72.004,0.8293,137.8347,55.8271\",\"queryType\":\"1\",\"count\":\"20\",\"start\":\"0\"}"
    /**
     * Kept between calls, so a failed or skipped city lookup reuses the last city found.
     */
    var city: String = ""

    override suspend fun searchPlace(location: Location?, place: String): List<Any>? {
        location?.let { loc ->
            runCatching {
                val inner = InnerLocation(loc.latitude, loc.longitude, 1)
                NewApiService.getInstance().getTdtAddress(GsonUtils.toJson(inner)).result.addressComponent.city
            }.onSuccess {
                city = it
            }
        }

        return runCatching {
            // Encoding the keyword as a JSON string and then stripping the outer quotes escapes
            // the input: place a"b goes into the template as a\"b.
            val keyWord = GsonUtils.toJson(city + place).removeSurrounding("\"")
            NewApiService.getInstance().searchTdt(postString.replace("XXXXX", keyWord)).pois
        }.getOrNull()
    }

    override suspend fun getPlaceInformation(place: Any?): Location? = runCatching {
        val poi = place as Poi
        // lonlat puts longitude first, so "116.4,39.9" yields Location(39.9, 116.4). A malformed
        // value or a non-Poi gives null.
        val result = poi.lonlat.split(",").map { it.toDouble() }
        return Location(result[1], result[0])
    }.getOrNull()

    override fun getPlaceName(searchResult: Any): Pair<String, String> =
        (searchResult as Poi).run { name to address }
}
