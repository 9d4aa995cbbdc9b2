/*
 * Wraps a single immutable integer air pressure reading.
 */
package com.melnevel.blelib.bean

data class AirPressure(
    val airPressure: Int
)
