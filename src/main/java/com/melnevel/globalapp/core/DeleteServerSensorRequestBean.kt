/*
 * Wraps one non-null sensorKey string, and instances are compared by that value alone.
 */
package com.melnevel.globalapp.core

data class DeleteServerSensorRequestBean(
    val sensorKey: String
)
