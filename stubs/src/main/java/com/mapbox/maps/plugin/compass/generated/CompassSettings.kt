// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.compass.generated

import android.view.Gravity

/** Where the compass sits: a Gravity and margins in pixels. */
class CompassSettings internal constructor() {
    var position: Int = Gravity.TOP or Gravity.END
    var marginLeft: Float = 4f
    var marginTop: Float = 4f
}
