/*
 * Holds three non-null strings, cityName, originalName and provinceName, which equals compares
 * field by field.
 */
package com.melnevel.globalapp.core

data class IpAreaBean (
    val cityName: String,
    val originalName: String,
    val provinceName: String
)
