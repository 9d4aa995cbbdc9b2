package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A sensor bound to the user on the server. In the synchronized-sensor list the same bean is a
 * group header (itemType 1, with the type's name and icon) or a sensor row (itemType 2).
 */
data class UserSensorsBean(
    val sensorKey: String? = null,
    val sensorType: Int? = null,
    val sensorRadioType: Int? = null,
    val sensorBleName: String? = null,
    val sensorAlias: String? = null,
    val wheelSize: Int? = null,
    val crankLength: Int? = null,
    val sensorForbidden: Int? = null,
    val autoWheelSize: Int? = null,
    val alertBarSide: Int? = null,
    val alertSoundOpen: Int? = null,
    var itemType: Int = 2,
    val sensorTypeName: String? = null,
    val sensorTypeIcon: Int = 0,
) : Serializable
