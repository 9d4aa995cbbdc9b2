/*
 * Identifies a sensor by its type and key, and both must be given.
 */
package com.melnevel.globalapp.core

data class GetSensorNickNameListRequestBean(
    val sensorType:Int,
    val sensorKey:String,
)
