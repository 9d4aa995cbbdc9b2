/*
 * Holds one point of interest: address, identifier, coordinate string, name, phone.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Poi(
    val address: String,
    val hotPointID: String,
    val lonlat: String,
    val name: String,
    val phone: String
)
