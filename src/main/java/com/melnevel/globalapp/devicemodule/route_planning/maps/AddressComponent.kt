/*
 * Holds one address breakdown: nation, province, city and county names with their codes, plus the
 * nearest address, point of interest and road, each with a distance and, for address and point of
 * interest, a position string.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class AddressComponent(
        val address: String,
        val address_distance: Int,
        val address_position: String,
        val city: String,
        val city_code: String,
        val county: String,
        val county_code: String,
        val nation: String,
        val poi: String,
        val poi_distance: Int,
        val poi_position: String,
        val province: String,
        val province_code: String,
        val road: String,
        val road_distance: Int
)
