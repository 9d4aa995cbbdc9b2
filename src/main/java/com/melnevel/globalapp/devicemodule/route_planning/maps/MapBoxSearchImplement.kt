/*
 * Implements place search on the Mapbox search engine. A keyword search returns raw
 * SearchSuggestion objects, and getPlaceName and getPlaceInformation take those same objects back.
 * Selecting a suggestion yields coordinates. Nearby search uses reverse geocoding. Each suspend
 * method wraps one callback in suspendCoroutine and resumes it once per request. An error becomes
 * null instead of an exception.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.search.ResponseInfo
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchCallback
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Mapbox 地点搜索：关键字搜索得到建议，选中建议得到坐标；附近搜索用反向地理编码
 */
class MapBoxSearchImplement : PlaceSearchLayer {

    /**
     * One engine per instance, created with the configured Mapbox key.
     */
    private val searchEngine = SearchEngine.createSearchEngine(SearchEngineSettings(ConstantConfig.mapboxKey))

    /**
     * Point.fromLngLat takes longitude first, the reverse of Location's latitude/longitude order.
     */
    private fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)

    /**
     * Results are biased toward location when it is given and capped at 10; a null location
     * searches without a bias point.
     */
    override suspend fun searchPlace(location: Location?, place: String): List<Any>? = suspendCoroutine { continuation ->
        val options = SearchOptions(proximity = location?.toPoint(), limit = 10)
        searchEngine.search(place, options, object : SearchSuggestionsCallback {
            override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                continuation.resume(suggestions)
            }

            override fun onError(e: Exception) {
                // An error resumes with null, so callers can't tell a failure from having nothing
                // to show.
                continuation.resume(null)
            }
        })
    }

    /**
     * place must be a SearchSuggestion from searchPlace; a null or any other type makes the cast
     * throw.
     */
    override suspend fun getPlaceInformation(place: Any?): Location? = suspendCoroutine { continuation ->
        val suggestion = place as SearchSuggestion
        searchEngine.select(suggestion, object : SearchSelectionCallback {
            override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                // A selection that yields further suggestions instead of a place resolves to null.
                continuation.resume(null)
            }

            override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
                // Location is built from the result's latitude, longitude and name.
                continuation.resume(Location(result.coordinate.latitude(), result.coordinate.longitude(), result.name))
            }

            override fun onResults(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo) {
                // With several results the first one wins; an empty list gives null.
                continuation.resume(results.firstOrNull()?.let {
                    Location(it.coordinate.latitude(), it.coordinate.longitude(), it.name)
                })
            }

            override fun onError(e: Exception) {
                continuation.resume(null)
            }
        })
    }

    override fun getPlaceName(searchResult: Any): Pair<String, String> {
        val suggestion = searchResult as SearchSuggestion
        // The address falls back from fullAddress to the formatted address, then to an empty
        // string.
        return suggestion.name to (suggestion.fullAddress ?: suggestion.address?.formattedAddress() ?: "")
    }

    /**
     * This implementation doesn't use context; the search is reverse geocoding at the given point.
     */
    override suspend fun searchNearbyByLocation(context: Context, location: Location): List<SearchResultBean>? =
        suspendCoroutine { continuation ->
            searchEngine.search(ReverseGeoOptions(location.toPoint()), object : SearchCallback {
                override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
                    continuation.resume(results.map {
                        SearchResultBean(
                            it.name,
                            it.fullAddress ?: it.address?.formattedAddress() ?: it.name,
                            Location(it.coordinate.latitude(), it.coordinate.longitude())
                        )
                    })
                }

                override fun onError(e: Exception) {
                    continuation.resume(null)
                }
            })
        }
}
