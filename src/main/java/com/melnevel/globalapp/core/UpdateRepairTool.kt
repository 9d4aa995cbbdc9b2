/*
 * Immutable record pairing a device name and image with a firmware type code and URL.
 */
package com.melnevel.globalapp.core

data class UpdateRepairTool(
    val deviceName : String,
    val dfuImage : String,
    val firmwareType : Int,
    val firmwareUrl : String

)
