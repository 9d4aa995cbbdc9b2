// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.layers.properties.generated

/** How the ends of a line are drawn. */
enum class LineCap(val value: String) {
    ROUND("round"),
}

/** How the corners of a line are drawn. */
enum class LineJoin(val value: String) {
    ROUND("round"),
}

/** Where a symbol layer puts its symbols: here, repeated along the lines of its source. */
enum class SymbolPlacement(val value: String) {
    LINE("line"),
}

/** What a symbol's rotation is measured against: here, the map. */
enum class IconRotationAlignment(val value: String) {
    MAP("map"),
}
