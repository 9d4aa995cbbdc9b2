/*
 * Carries an enable flag together with start and end times, both kept as plain strings.
 */
package com.melnevel.globalapp.core

data class ServerMaintenanceBean(
    val enable:Boolean,
    val startTime:String,//yyyy-MM-dd HH:mm:ss
    val endTime:String
)
