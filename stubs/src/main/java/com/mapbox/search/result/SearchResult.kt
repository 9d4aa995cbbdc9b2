// Stand-in for the Mapbox Search SDK 1.0 beta (com.mapbox.search) written for this project.
package com.mapbox.search.result

/** The parts of an address a search found. */
class SearchAddress(
    val street: String? = null,
    val locality: String? = null,
    val district: String? = null,
    val country: String? = null,
)

/** One place a search found. */
class SearchResult(val address: SearchAddress?)
