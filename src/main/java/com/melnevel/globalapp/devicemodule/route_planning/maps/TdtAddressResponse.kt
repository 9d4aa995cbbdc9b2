/*
 * Wraps a reply carrying a message, a Result payload and a status string.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class TdtAddressResponse(
    val msg: String,
    val result: Result,
    val status: String
)
