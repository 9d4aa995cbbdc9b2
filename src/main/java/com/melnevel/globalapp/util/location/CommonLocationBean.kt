/*
 * Holds one resolved position, with longitude before latitude, plus city and altitude.
 */
package com.melnevel.globalapp.util.location

data class CommonLocationBean(
    var longitude: Double,
    var latitude: Double,
    var city : String,
    var altitude : Double
)
