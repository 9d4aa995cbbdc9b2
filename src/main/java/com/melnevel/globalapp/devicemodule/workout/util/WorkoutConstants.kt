/*
 * Holds the shared string keys and resource lookups for workout step editing and display. The four
 * intensity keys (WARM_UP, ACTIVE, RESET, COOL_DOWN) key every resource map, so one step's
 * intensity string selects its colours, background, drag and delete icons, and label.
 * targetTypeMap turns a target type string into a display prefix. The remaining values are default
 * ranges and limits.
 */
package com.melnevel.globalapp.devicemodule.workout.util

import com.melnevel.globalapp.R

object WorkoutConstants {
    const val WARM_UP = "WarmUp"
    const val ACTIVE = "Active"
    /**
     * The value is "Rest". A step whose intensity is "Rest" therefore matches the RESET entries in
     * every map below.
     */
    const val RESET = "Rest"
    const val COOL_DOWN = "CoolDown"

    const val HEART_RATE = "HeartRate"
    const val POWER = "Power"
    const val CUSTOM_HR_RANGE = "HeartRateCustom"
    const val CUSTOM_POWER_RANGE = "PowerCustom"
    const val SPEED = "Speed"
    const val CADENCE = "Cadence"
    const val SECOND = "Second"
    const val METER = "Meter"
    const val KCAL = "Kcal"

    /**
     * These defaults are text with the lower bound first and " - " between the bounds. Speed
     * defaults are stored as plain numbers instead.
     */
    const val POWER_DEFAULT_RANGE = "195 - 215"
    const val HEART_RATE_DEFAULT_RANGE = "120 - 130"
    const val CAD_DEFAULT_RANGE = "80 - 100"
    const val SPEED_DEFAULT_MAXIMUM = 25.0
    const val SPEED_DEFAULT_MINIMUM = 18.0

    /**
     * Lookups in these intensity maps return null for any string that is not one of the four
     * intensity keys.
     */
    val stepViewFgColorMap = mapOf(
        ACTIVE to R.color.color_active_light,
        WARM_UP to R.color.color_warm_up_light,
        COOL_DOWN to R.color.color_cool_down_light,
        RESET to R.color.color_reset_light
    )

    val chartStepBgMap = mapOf(
        ACTIVE to R.drawable.bg_active,
        WARM_UP to R.drawable.bg_warm_up,
        COOL_DOWN to R.drawable.bg_cool_down,
        RESET to R.drawable.bg_reset
    )

    val stepNumColorMap = mapOf(
        ACTIVE to R.color.color_active,
        WARM_UP to R.color.color_warm_up,
        COOL_DOWN to R.color.color_cool_down,
        RESET to R.color.color_reset
    )

    val dragViewImageMap = mapOf(
        ACTIVE to R.mipmap.icon_drag_red,
        WARM_UP to R.mipmap.icon_drag_green,
        COOL_DOWN to R.mipmap.icon_drag_gray,
        RESET to R.mipmap.icon_drag_blue
    )

    val deleteViewImageMap = mapOf(
        ACTIVE to R.mipmap.icon_clear_red,
        WARM_UP to R.mipmap.icon_clear_green,
        COOL_DOWN to R.mipmap.icon_clear_gray,
        RESET to R.mipmap.icon_clear_blue
    )

    val intensityTypeMap = mapOf(
        ACTIVE to R.string.active,
        WARM_UP to R.string.warm_up_name,
        COOL_DOWN to R.string.cool_down,
        RESET to R.string.reset
    )

    /**
     * Keys mix percent-based target names with this object's target constants. Each prefix ends in
     * a full-width colon. Unknown types give null.
     */
    val targetTypeMap = mapOf(
        "PercentOfFtp" to "FTP：",
        "PercentOfMaxHr" to "MHR：",
        "PercentOfThresholdHr" to "FTHR：",
        "PercentOfThresholdSpeed" to "Threshold Speed：",
        "Rpe" to "Rpe：",
        HEART_RATE to "HR Zone：",
        POWER to "Power Zone：",
        CUSTOM_HR_RANGE to "HR Range：",
        CUSTOM_POWER_RANGE to "Power Range：",
        SPEED to "Speed：",
        CADENCE to "Cadence："
    )

    /**
     * An inclusive range, so contains accepts 2 and 40 but rejects 1 and 41.
     */
    val WORKOUT_REPEAT_TIMES_RANGE =
        2..40
    val STEP_UPPER_LIMIT = 60
}
