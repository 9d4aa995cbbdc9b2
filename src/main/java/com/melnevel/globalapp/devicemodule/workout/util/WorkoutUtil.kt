package com.melnevel.globalapp.devicemodule.workout.util

import com.melnevel.globalapp.util.UnitType

object WorkoutUtil {
    /**
     * The unit shown after a step target's value: bpm for heart rate, W for power, rpm for
     * cadence and the length unit's speed for speed targets.
     */
    fun getDataUnit(unit: String, unitTypeLength: UnitType = UnitType.Metric): String {
        return when (unit) {
            WorkoutConstants.CUSTOM_HR_RANGE, WorkoutConstants.HEART_RATE -> "bpm"
            WorkoutConstants.CUSTOM_POWER_RANGE, WorkoutConstants.POWER -> "W"
            WorkoutConstants.CADENCE -> "rpm"
            WorkoutConstants.SPEED -> if (unitTypeLength == UnitType.Metric) "km/h" else "mile/h"
            else -> ""
        }
    }
}
