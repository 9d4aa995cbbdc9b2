package com.melnevel.globalapp.core

import android.content.Context

/**
 * All fields are nullable; check both type codes for null before comparing them.
 */
data class SportTypeBean(
    val bigSportType: Int?,
    val bigSportTypeDesc: String?,
    val iconOssPath: String?,
    val sportType: Int?,
    val sportTypeDesc: String?
) {
    /** The name shown for the type (as the type panel labels it). */
    fun getSportName(context: Context) = bigSportTypeDesc ?: sportTypeDesc ?: ""
}
