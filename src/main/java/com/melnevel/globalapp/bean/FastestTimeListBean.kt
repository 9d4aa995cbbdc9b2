/*
 * Holds a ride id with nullable key strings and a mutable isShareStatus flag.
 */
package com.melnevel.globalapp.bean

data class FastestTimeListBean (
    val rideId:Long?,
    val keyValue:String?,
    val keyTime:String?,
    var isShareStatus:Boolean ,

)
