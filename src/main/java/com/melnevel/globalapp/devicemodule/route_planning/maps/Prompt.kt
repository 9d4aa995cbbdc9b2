/*
 * Pairs a list of Admin entries with an integer type code.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class Prompt(
    val admins: List<Admin>,
    val type: Int
)
