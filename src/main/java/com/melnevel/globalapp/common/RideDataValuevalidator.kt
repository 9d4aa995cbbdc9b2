package com.melnevel.globalapp.common

/**
 * Whether a ride summary value was recorded: the server marks a missing value with -65535, and
 * some kinds also with a value no ride can have.
 */
object RideDataValuevalidator {
    private const val MISSING = -65535.0

    private fun recorded(value: Number?): Boolean = value != null && value.toDouble() != MISSING

    @JvmStatic
    fun isTimeValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() > 0

    @JvmStatic
    fun isDistanceValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() >= 0

    @JvmStatic
    fun isSpeedValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() >= 0

    @JvmStatic
    fun isHrmValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() > 0

    @JvmStatic
    fun isCadValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() >= 0

    @JvmStatic
    fun isClimpValid(value: Number?): Boolean = recorded(value) && value!!.toDouble() >= 0

    @JvmStatic
    fun isAltitudeValid(value: Number?): Boolean = recorded(value)

    @JvmStatic
    fun isTemperatureValid(value: Number?): Boolean = recorded(value)

    @JvmStatic
    fun isGradeValid(value: Number?): Boolean = recorded(value)
}
