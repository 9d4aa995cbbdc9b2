/*
 * Groups an address breakdown, a formatted address string and an inner location.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Result(
    val addressComponent: AddressComponent,
    val formatted_address: String,
    val location: InnerLocation
)
