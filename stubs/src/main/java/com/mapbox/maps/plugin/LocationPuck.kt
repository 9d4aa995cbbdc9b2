// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

/** How the user's position is drawn. */
sealed class LocationPuck

/** A flat puck: an image, with a shadow image under it (a dot when there is no image). */
data class LocationPuck2D(
    val topImage: Drawable? = null,
    val shadowImage: Drawable? = null,
) : LocationPuck()

/** What the puck's bearing follows. */
enum class PuckBearingSource {
    HEADING,
}
