// Stand-in for the Mapbox Search SDK 1.0 beta (com.mapbox.search) written for this project.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/** What a search engine is made with. */
class SearchEngineSettings(val accessToken: String)

/** A reverse geocoding query: what is at this point. */
class ReverseGeoOptions(val center: Point)

/** How a forward search is narrowed: results near [proximity] come first, at most [limit] of them. */
class SearchOptions(val proximity: Point? = null, val limit: Int? = null)

/** About the response a search got. */
class ResponseInfo internal constructor()

interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}

interface SearchSuggestionsCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}

interface SearchSelectionCallback : SearchSuggestionsCallback {
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)

    fun onResults(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
}

/**
 * Answers searches. Mapbox's search service is not reachable here; the places come from the search service
 * of the app's backend stand-in (the host in the system property "melnevel.api.host", paths /search/v1/...).
 * Requests run off the main thread, callbacks are called on it.
 */
class SearchEngine private constructor(val settings: SearchEngineSettings) {
    private val handler = Handler(Looper.getMainLooper())

    fun search(options: ReverseGeoOptions, callback: SearchCallback) {
        val query = "longitude=${options.center.longitude()}&latitude=${options.center.latitude()}"
        request("/search/v1/reverse?$query", { callback.onError(it) }) { places ->
            callback.onResults(places.map { it.toResult() }, ResponseInfo())
        }
    }

    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback) {
        val params = StringBuilder("q=").append(URLEncoder.encode(query, "UTF-8"))
        options.proximity?.let { params.append("&proximity=${it.longitude()},${it.latitude()}") }
        options.limit?.let { params.append("&limit=$it") }
        request("/search/v1/suggest?$params", { callback.onError(it) }) { places ->
            callback.onSuggestions(places.map { SearchSuggestion(it.toResult()) }, ResponseInfo())
        }
    }

    /** A suggestion already carries its place, so selecting it answers at once. */
    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback) {
        handler.post { callback.onResult(suggestion, suggestion.result, ResponseInfo()) }
    }

    private fun request(path: String, onError: (Exception) -> Unit, onPlaces: (List<Place>) -> Unit) {
        executor.execute {
            val places = runCatching {
                val host = System.getProperty("melnevel.api.host") ?: error("No search service is configured")
                val connection = URL(host.trimEnd('/') + path).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != 200) error("Search service answered ${connection.responseCode}")
                    val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    (JsonParser.parseString(body).asJsonObject.get("features") as JsonArray).map {
                        val o = it.asJsonObject
                        Place(o.get("name").asString, o.get("address")?.asString, o.get("latitude").asDouble, o.get("longitude").asDouble)
                    }
                } finally {
                    connection.disconnect()
                }
            }
            handler.post { places.fold(onPlaces) { onError(it as? Exception ?: Exception(it)) } }
        }
    }

    private class Place(val name: String, val address: String?, val latitude: Double, val longitude: Double) {
        fun toResult() = SearchResult(
            name,
            Point.fromLngLat(longitude, latitude),
            address?.let { SearchAddress(street = it) },
            address,
        )
    }

    companion object {
        private val executor = Executors.newCachedThreadPool { r -> Thread(r, "mapbox-search").apply { isDaemon = true } }

        @JvmStatic
        fun createSearchEngine(settings: SearchEngineSettings): SearchEngine = SearchEngine(settings)
    }
}
