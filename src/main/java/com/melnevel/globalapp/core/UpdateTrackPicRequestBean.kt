/*
 * Holds two ids, an image URL, and a latitude and longitude kept as strings.
 */
package com.melnevel.globalapp.core

data class UpdateTrackPicRequestBean(
    val Id:String,
    val ObjId:String,
    val ImgUrl:String,
    val PosLat:String,
    val PosLon:String

)
