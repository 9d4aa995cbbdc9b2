/*
 * Returns a new ReverseGeocodingUtils on each call, so callers never share an instance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.util.ReverseGeocodingUtils

object ReverseGeocodingUtilsFactory: () -> ReverseGeocodingUtils {
    override fun invoke(): ReverseGeocodingUtils {
        return ReverseGeocodingUtils()
    }
}
