/*
 * On each style load, this rewrites the style's labels to show names in the stored locale's
 * language.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import java.util.Locale

class MapStyleLocalizeStyleLoaded(private val locale: Locale): Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.localizeLabels(locale)
    }
}
