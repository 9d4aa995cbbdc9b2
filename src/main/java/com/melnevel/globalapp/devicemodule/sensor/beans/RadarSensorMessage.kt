/*
 * Carries two integer radar alert settings as a Serializable value.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import java.io.Serializable

data class RadarSensorMessage(var alertBarSide: Int, var alertSoundOpen: Int) : Serializable
