package com.melnevel.blelib.bean

/** Environment data sent to the device: forecasts, current weather, air pressure, ephemeris. */
data class WeatherData(
    val threeDayWeather: List<DayWeather>? = null,
    val threeHourWeather: List<HourWeather>? = null,
    val currentWeather: CurrentWeather? = null,
    val airPressure: AirPressure? = null,
    val ephemerisData: Ephemeris? = null
)
