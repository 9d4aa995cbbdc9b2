/*
 * Maps a BLE sensor type to a display icon resource and a localized name, each through one when
 * expression on Sensor.SENSOR_TYPE. Both functions list the same types and group the pedal and
 * other power variants together, so a type's icon and label come from matching branches. No state
 * is held, so the two can be called in any order.
 */
package com.melnevel.globalapp.devicemodule.sensor.util

import android.content.Context
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R

object SensorUtil {

    /**
     * Returns a mipmap resource id; any type not listed falls to the speed-sensor icon, so an
     * unknown type is drawn as a speed sensor rather than failing.
     */
    fun getSensorTypeIcon(sensorType: Sensor.SENSOR_TYPE): Int {
        return when (sensorType) {
            // Both power-meter variants share one icon and, below, one name.
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR, Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_OTHER_BPWR -> {
                R.mipmap.icon_power_sensor
            }
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_HRM -> R.mipmap.icon_hr_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SPD -> R.mipmap.icon_speed_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CBSC -> R.mipmap.icon_speed_and_cadence_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CAD -> R.mipmap.icon_cadence_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_FEC -> R.mipmap.icon_cycling_platform_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_DI2 -> R.mipmap.icon_di2_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SHFT -> R.mipmap.icon_transformer_sensor
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV -> R.mipmap.icon_lev
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR -> R.mipmap.icon_radar
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LIGHT -> R.mipmap.ic_senser_light
            else -> R.mipmap.icon_speed_sensor
        }
    }


    /**
     * The Context is needed only to resolve string resources; unlisted types get the generic
     * other-sensor string.
     */
    fun getSensorTypeName(context: Context, sensorType: Sensor.SENSOR_TYPE): String {
        return when (sensorType) {
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_HRM -> context.getString(R.string.hr_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CBSC -> context.getString(R.string.speed_cad_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR, Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_OTHER_BPWR -> context.getString(R.string.power_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CAD -> context.getString(R.string.cadence_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SPD -> context.getString(R.string.speed_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SHFT -> context.getString(R.string.transformer_sensor)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_DI2 -> context.getString(R.string.di2)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_FEC -> context.getString(R.string.cycling_platform_sensor)
            // This label is a literal rather than a string resource, so it reads the same in every
            // locale.
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV -> "E-Bike"
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR -> context.getString(R.string.radar)
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LIGHT -> context.getString(R.string.light)
            else -> context.getString(R.string.other_sensor)
        }
    }
}
