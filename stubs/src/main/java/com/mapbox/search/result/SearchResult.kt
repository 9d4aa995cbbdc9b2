// Stand-in for the Mapbox Search SDK 1.0 beta (com.mapbox.search) written for this project.
package com.mapbox.search.result

import com.mapbox.geojson.Point

/** The parts of an address a search found. */
class SearchAddress(
    val street: String? = null,
    val locality: String? = null,
    val district: String? = null,
    val country: String? = null,
) {
    /** The address as one line: the parts it has, comma separated. */
    fun formattedAddress(): String? =
        listOfNotNull(street, locality, district, country).joinToString(", ").ifEmpty { null }
}

/** One place a search found. */
class SearchResult(
    val name: String,
    val coordinate: Point,
    val address: SearchAddress?,
    val fullAddress: String? = address?.formattedAddress(),
)

/** A search hit not yet resolved; the stand-in's suggestions carry their place. */
class SearchSuggestion(internal val result: SearchResult) {
    val name: String get() = result.name
    val address: SearchAddress? get() = result.address
    val fullAddress: String? get() = result.fullAddress
}
