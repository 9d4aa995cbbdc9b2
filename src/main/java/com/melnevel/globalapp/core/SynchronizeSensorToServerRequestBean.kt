package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A sensor as it is bound to the user on the server (added or updated); sensorAlias is the
 * user's nickname for it.
 */
data class SynchronizeSensorToServerRequestBean(
    val sensorType: Int,
    val sensorRadioType: Int,
    val sensorKey: String,
    val sensorBleName: String?,
    val sensorAlias: String? = null,
    val wheelSize: Int?,
    val crankLength: Int?,
    val sensorForbidden: Int?,
    val autoWheelSize: Int?,
    val alertBarSide: Int?,
    val alertSoundOpen: Int?,
) : Serializable
