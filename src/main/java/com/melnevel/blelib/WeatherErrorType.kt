package com.melnevel.blelib

/** Why the app has no weather for the device; the code goes in the status byte of the reply. */
enum class WeatherErrorType(val code: Byte) {
    NetworkError(1),
    NetworkTimeout(2)
}
