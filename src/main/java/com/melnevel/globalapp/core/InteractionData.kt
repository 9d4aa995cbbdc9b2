/*
 * Requires only memberId and distance, and the other six fields, including totalAscent and
 * avgSlope, are nullable.
 */
package com.melnevel.globalapp.core

data class InteractionData(
    val memberId:Int,val nickName:String?,val linkId:String?,val title:String?,val distance: Double,val totalAscent:Int?,val thumbnail:String?,
    val avgSlope:Double?)
