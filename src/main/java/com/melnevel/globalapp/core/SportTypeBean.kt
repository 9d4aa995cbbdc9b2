package com.melnevel.globalapp.core

/**
 * All fields are nullable; check both type codes for null before comparing them.
 */
data class SportTypeBean(
    val bigSportType: Int?,
    val bigSportTypeDesc: String?,
    val iconOssPath: String?,
    val sportType: Int?,
    val sportTypeDesc: String?
)
