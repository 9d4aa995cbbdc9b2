// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.content.Context

/** The access token the map would use for Mapbox's services. */
class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken: String = ""

        fun accessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun build(): ResourceOptions = ResourceOptions(accessToken)
    }
}

/** What a MapView starts with; the style given here is loaded when the view is made. */
data class MapInitOptions(
    val context: Context,
    val resourceOptions: ResourceOptions = ResourceOptions.Builder().build(),
    val styleUri: String? = Style.MAPBOX_STREETS,
)
