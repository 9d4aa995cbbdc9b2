// Stand-in for the Mapbox Search SDK 1.0 beta (com.mapbox.search) written for this project.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchResult

/** What a search engine is made with. */
class SearchEngineSettings(val accessToken: String)

/** A reverse geocoding query: what is at this point. */
class ReverseGeoOptions(val center: Point)

/** About the response a search got. */
class ResponseInfo internal constructor()

interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}

/**
 * Answers searches. Its answers would come from Mapbox's search service, which is not reachable here,
 * so every search reports an error through its callback, on the main thread.
 */
class SearchEngine private constructor(val settings: SearchEngineSettings) {
    private val handler = Handler(Looper.getMainLooper())

    fun search(options: ReverseGeoOptions, callback: SearchCallback) {
        handler.post { callback.onError(IllegalStateException("No search service is reachable")) }
    }

    companion object {
        @JvmStatic
        fun createSearchEngine(settings: SearchEngineSettings): SearchEngine = SearchEngine(settings)
    }
}
