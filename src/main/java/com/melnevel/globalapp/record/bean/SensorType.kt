package com.melnevel.globalapp.record.bean

/**
 * The kind of a sensor paired for a phone-recorded ride.
 */
enum class SensorType {
    HeartRate, Cadence, Speed, Power
}
