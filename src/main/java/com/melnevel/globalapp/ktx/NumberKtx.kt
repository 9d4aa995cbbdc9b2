/*
 * Extension functions that convert raw numbers into the unit system chosen per category (distance,
 * altitude, temperature, weight) and format them for display. Each converter calls
 * CommonUtils.getUnitType with a category key on every call, so a changed setting applies at the
 * next call. UnitType.Metric selects the metric branch and any other value selects the imperial
 * one. Several get functions have a set counterpart that applies the reverse factor, so a
 * displayed value can be turned back into the stored unit. Locale.ENGLISH in formatting keeps a
 * dot as the decimal separator whatever the device locale.
 */
package com.melnevel.globalapp.ktx

import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

fun Number.getDistance(): String {
    val distance: Double
    if (CommonUtils.getUnitType("distance") == UnitType.Metric)
        // The value is scaled by 100 before rounding so that roundToInt() / 100.0 keeps two
        // decimals, e.g. 12345 gives 12.345, then 1234.5, then 1235 (rounded half up), then
        // "12.35".
        distance = (this.toDouble() / 1000) * 100
    else
        distance = (this.toDouble() / 1000 * 0.621) * 100
    return String.format(Locale.ENGLISH, "%.2f", distance.roundToInt() / 100.0)
}

fun Number.getComputerSpeed(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        // Math.rint rounds to the nearest whole number, with exact halves going to the even
        // neighbour, e.g. 2.5 becomes 2.0.
        Math.rint(this.toDouble() / 1000 * 3.6)
    } else {
        this.toDouble() / 1000 * 3.6 * 0.621
    }
}

fun Number.getComputerSpeedNotRound(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        (this.toDouble() / 1000) * 3.6
    } else {
        (this.toDouble() / 1000) * 3.6 * 0.621
    }
}

fun Number.getAltitude(): String {
    return if (CommonUtils.getUnitType("altitude") == UnitType.Metric) {
        this.toDouble().roundToInt().toString()
    } else {
        (this.toDouble() * 3.281).roundToInt().toString()
    }
}

fun Number.getAltitudeAndUnit(): String {
    return if (CommonUtils.getUnitType("altitude") == UnitType.Metric) {
        this.toDouble().roundToInt().toString() + "m"
    } else {
        (this.toDouble() * 3.281).roundToInt()
            .toString() + "ft"
    }
}

fun Number.getTemperature(): String {
    return if (CommonUtils.getUnitType("temperature") == UnitType.Metric) {
        this.toDouble().roundToInt().toString()
    } else {
        (this.toDouble() * 1.8 + 32).roundToInt()
            .toString()
    }
}

/**
 * 时间 [Duration]
 */
fun Number.getDuration(): String {
    // Input is taken as seconds, e.g. 3725 gives 1.0347 h and the result "01:02:05", while 360000
    // reaches 100 h and gives "100.0 h".
    val hour = this.toDouble().toDouble() / 3600
    if (hour < 100) {
        val hourStr = (hour.toInt() % 100).toString().padStart(2, '0')
        val minStr = ((hour * 60).toInt() % 60).toString().padStart(2, '0')
        val secStr = ((hour * 3600).toInt() % 60).toString().padStart(2, '0')
        return "$hourStr:$minStr:$secStr"
    } else {
        // Without an explicit Locale, the decimal separator follows the device's default locale.
        return String.format("%.1f", hour) + " h"
    }
}

//秒转化为分:秒

fun Number.getDurationWithMinuteSeconds(): String {
    // Minutes are not wrapped into hours, so 3725 gives "62:05".
    val min = this.toLong() / 60
    val sec = this.toLong() % 60
    return String.format("%02d:%02d", min, sec)
}

fun Number.getLength(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        (this.toDouble() / 1000)
    } else {
        this.toDouble() / 1000 * 0.621
    }
}

fun Number.setLength(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        this.toDouble() * 1000
    } else {
        // Reverses getLength: the display value is multiplied back by 1000 and the mile factor is
        // divided out.
        this.toDouble() * 1000 / 0.621
    }
}

fun Number.setComputerSpeed(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        this.toDouble() * 1000 / 3.6
    } else {
        // Reverses getComputerSpeedNotRound by applying the inverse of each factor.
        this.toDouble() * 1000 / 3.6 / 0.621
    }
}

fun Number.setComputerSpeedWithCeil(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        // ceil rounds up, so a value just above a whole number goes to the next integer.
        ceil(this.toDouble() * 1000 / 3.6)
    } else {
        ceil(this.toDouble() * 1000 / 3.6 / 0.621)
    }
}

fun Number.getPace(): String {
    val disUnit = CommonUtils.getUnitType("distance")
    // The input is seconds per kilometre; the imperial factor stretches it to seconds per mile.
    val unit = if (disUnit == UnitType.Metric) 1.0 else 0.6213712
    // toInt drops any fractional seconds first. For example, 330 gives 5.5 minutes and "5'30\"",
    // and in imperial mode 8.85 minutes gives "8'51\"".
    val minutes = this.toInt().toDouble() / 60 / unit
    val decimal: Int = minutes.toInt()
    val value = ((minutes - decimal) * 60).toInt()
    return String.format("%d'%02d\"", decimal, value)
}

fun Number.getPaceAndUnit(): String {
    val disUnit = CommonUtils.getUnitType("distance")
    val unitStr = if (disUnit == UnitType.Metric) "km" else "mile"
    val unit = if (disUnit == UnitType.Metric) 1.0 else 0.6213712

    val minutes = this.toInt().toDouble() / 60 / unit
    val decimal: Int = minutes.toInt()
    val value = ((minutes - decimal) * 60).toInt()
    return String.format("%d'%02d\"/%s", decimal, value, unitStr)
}

fun Number.getDistanceAsInt(): Int {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        // floor truncates toward negative infinity, and coerceAtLeast turns any negative result
        // into 0.
        floor(this.toDouble() / 1000 ).toInt().coerceAtLeast(0)
    } else {
        floor(this.toDouble() / 1000 * 0.621 ).toInt().coerceAtLeast(0)
    }
}

/**
 * km转了英里
 */
fun Number.getDistanceAndUnit(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        String.format(Locale.ENGLISH, "%.2f", (this.toDouble() / 1000)) + "km"
    } else {
        String.format(
            Locale.ENGLISH,
            "%.2f",
            (this.toDouble() / 1000 * 0.621)
        ) + "mile"
    }
}

/**
 * 计算经速度
 */
fun Number.getSpeed(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        String.format(Locale.ENGLISH, "%.1f", this.toDouble() * 3.6)
    } else {
        String.format(Locale.ENGLISH, "%.1f", this.toDouble() * 3.6 / 1.609)

    }
}

fun Number.getSpeedDouble(): Double {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        val doubleValue = String.format(Locale.ENGLISH, "%.1f", this.toDouble() * 3.6)
        doubleValue.toDouble()
    } else {
        val doubleValue = String.format(Locale.ENGLISH, "%.1f", this.toDouble() * 3.6 / 1.609)
        doubleValue.toDouble()
    }
}

fun Number.getSpeedAndUnit(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        String.format(Locale.ENGLISH, "%.1f", this.toDouble() * 3.6) + "km/h"
    } else {
        String.format(
            Locale.ENGLISH,
            "%.1f",
            this.toDouble() * 3.6 / 1.609
        ) + "mile/h"
    }
}

fun Number.getLengthLessThanKilometer(): Number {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
        this.toDouble()
    } else {
        this.toDouble() * 0.621
    }
}

fun getTemperatureUnit(): String {
    return if (CommonUtils.getUnitType("temperature") == UnitType.Metric)
        "℃"
    else
        "℉"
}

fun getAltitudeUnit(): String {
    return if (CommonUtils.getUnitType("altitude") == UnitType.Metric)
        "m"
    else
        "ft"
}

fun Number.getCreekWatchVersionStr(): String {
    return try {
        // The input packs three parts as major*1000000 + minor*1000 + patch, e.g. 2003015 becomes
        // "2.3.15". Any Throwable from the conversion yields an empty string.
        val packed = this.toInt()
        val major = packed / 1000000
        val minorAndPatch = packed - major * 1000000
        val minor = minorAndPatch / 1000
        val patch = minorAndPatch - minor * 1000
        "$major.$minor.$patch"
    } catch (error: Throwable) {
        ""
    }
}

fun weightUnit(): String {
    return if (CommonUtils.getUnitType("weight") == UnitType.Metric)
        "kg"
    else
        "lbs"
}

fun Number.getWeight(): Number {
    return if (CommonUtils.getUnitType("weight") == UnitType.Metric) {
        (this.toDouble() / 1000)
    } else {
        this.toDouble() / 1000 * 2.205
    }
}

fun getSpeedUnit(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km/h" else "mile/h"
}

fun getDistanceUnit(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km" else "mile"
}

fun getPaceUnit(): String {
    return if (CommonUtils.getUnitType("distance") == UnitType.Metric) "/km" else "/mile"
}

fun Number.setWeight(): Number {
    return if (CommonUtils.getUnitType("weight") == UnitType.Metric) {
        // Reverses getWeight by multiplying back by 1000 and dividing out the pound factor.
        this.toDouble() * 1000
    } else {
        this.toDouble() * 1000 / 2.205
    }
}

fun Number.oneDecimal(): String {
    return String.format(Locale.ENGLISH, "%.1f", this.toDouble())
}

fun Number.twoDecimals(): String {
    return String.format(Locale.ENGLISH, "%.2f", this.toDouble())
}

fun Number.zeroDecimal(): String {
    // roundToInt rounds halves up and throws on NaN.
    return String.format(Locale.ENGLISH, "%d", this.toDouble().roundToInt())
}
