/*
 * Smaller Serializable road record; Gson reads and writes the Cnx value under the JSON key
 * FilePath.
 */
package com.melnevel.globalapp.devicemodule.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SummaryVer2(
    val RoadId: Int,
    val Distance: Double,
    @SerializedName("FilePath") val Cnx: String
) :Serializable
