package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * Retrieves the information for a given POI location.
 *
 * @param location The location of the POI.
 * @return The information of the POI, or an empty string if none is found.
 */
class PoiInformationLookup(
    private val location: Location
) {
    /**
     * Calls the function to retrieve the POI information.
     *
     * @return The POI information or an empty string if none is found.
     */
    suspend operator fun invoke() : String {
        // Missing POI information becomes an empty string, which callers cannot tell apart from
        // empty information.
        return location.poiInformation?:""
    }
}
