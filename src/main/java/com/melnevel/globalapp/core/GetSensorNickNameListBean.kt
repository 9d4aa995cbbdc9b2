/*
 * Holds one sensor's type and key, plus an alias that may be null.
 */
package com.melnevel.globalapp.core

data class GetSensorNickNameListBean(
    val sensorType:Int,
    val sensorKey:String,
    val sensorAlias:String?,
)
