// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.observable.eventdata

/** The camera has moved; times in milliseconds. */
data class CameraChangedEventData(val begin: Long, val end: Long?)

/** A style (or part of one) could not be loaded. */
data class MapLoadingErrorEventData(val begin: Long, val end: Long?, val message: String)
