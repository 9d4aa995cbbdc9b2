package com.melnevel.globalapp.ktx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The unit helpers of NumberKtx read as properties, the form several callers use.

@get:JvmName("distanceValue")
val Number.distance: String get() = getDistance()

@get:JvmName("lengthValue")
val Number.length: Number get() = getLength()

@get:JvmName("lengthLessThanKilometerValue")
val Number.lengthLessThanKilometer: Number get() = getLengthLessThanKilometer()

@get:JvmName("computerSpeedNotRoundValue")
val Number.computerSpeedNotRound: Number get() = getComputerSpeedNotRound()

@get:JvmName("paceValue")
val Number.pace: String get() = getPace()

@get:JvmName("weightValue")
val Number.weight: Number get() = getWeight()

val distanceUnit: String get() = getDistanceUnit()

val speedUnit: String get() = getSpeedUnit()

val paceUnit: String get() = getPaceUnit()

/** The elements with distinct [selector] values, the first of each kept. */
fun <T, K> Iterable<T>.distinctByProperty(selector: (T) -> K): List<T> = distinctBy(selector)

/** "yyyy-MM-dd HH:mm:ss" text as a Date; null when it does not parse. */
fun String?.toDate(): Date? = this?.let { runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it) }.getOrNull() }
