/*
 * Backend stand-in: weather for the bike computer (the Weather routes: the days ahead, the hours ahead, now) and the watch
 * (forecastRealTime). Stands in for the weather provider behind the backend: it answers from the hourly reports it
 * holds for places ([reports], filled by a test as the provider's feed would be), for the place nearest the position
 * the app sends (within 50 km). A day's high, low and chance of rain are those of its hours, its weather the one most
 * of its hours report; sunrise and sunset are computed for the position and the day. No place near: an error, as when
 * the provider has no data. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

object WeatherRoutes {

    /**
     * One hour's weather at a place, from [hour] (epoch ms): the provider's condition code, °C, chance of rain (%), wind
     * direction (degrees) and speed (km/h), humidity (%), pressure (hPa), UV index and air quality index.
     */
    data class Report(
        val place: String, val lat: Double, val lon: Double, val hour: Long, val condCode: Int, val temperature: Double,
        val pop: Int, val windDeg: Int, val windSpeed: Double,
        val humidity: Int = 0, val pressure: Double = 0.0, val uvIndex: Int = 0, val airQuality: Int = 0,
    )

    val reports = CopyOnWriteArrayList<Report>()

    fun clear() = reports.clear()

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The reports of the place nearest (lat, lon) within 50 km, in time order. */
    private fun near(lat: Double, lon: Double): List<Report> {
        val nearest = reports.minByOrNull { RideRoutes.haversine(lat, lon, it.lat, it.lon) } ?: return emptyList()
        if (RideRoutes.haversine(lat, lon, nearest.lat, nearest.lon) > 50_000) return emptyList()
        return reports.filter { it.place == nearest.place }.sortedBy { it.hour }
    }

    /** The hour under way (the last report begun), else the first to come. */
    private fun now(list: List<Report>) = list.lastOrNull { it.hour <= System.currentTimeMillis() } ?: list.first()

    private fun today(list: List<Report>) = utc("yyyy-MM-dd").let { day -> list.filter { day.format(it.hour) == day.format(System.currentTimeMillis()) } }

    /** Sunrise and sunset (epoch ms) at (lat, lon) on the UTC day of [time]: NOAA's approximations of declination and equation of time. */
    private fun sun(lat: Double, lon: Double, time: Long): Pair<Long, Long> {
        val midnight = time / 86_400_000 * 86_400_000
        val g = 2 * PI / 365 * (Instant.ofEpochMilli(midnight).atZone(ZoneOffset.UTC).dayOfYear - 1)
        val decl = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) + 0.000907 * sin(2 * g) - 0.002697 * cos(3 * g) + 0.00148 * sin(3 * g)
        val eqTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) - 0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        val phi = Math.toRadians(lat)
        val ha = Math.toDegrees(acos((cos(Math.toRadians(90.833)) / (cos(phi) * cos(decl)) - tan(phi) * tan(decl)).coerceIn(-1.0, 1.0)))
        val noon = 720 - 4 * lon - eqTime
        return midnight + ((noon - 4 * ha) * 60_000).toLong() to midnight + ((noon + 4 * ha) * 60_000).toLong()
    }

    /** Beaufort force of a wind speed in km/h. */
    private fun beaufort(kmh: Double) = listOf(1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118).count { kmh >= it }

    private fun hourJson(r: Report) = JsonObject().apply {
        addProperty("utcTime", utc("yyyy-MM-dd HH:mm").format(r.hour))
        addProperty("condCode", r.condCode.toString())
        addProperty("tmp", r.temperature.roundToInt().toString())
        addProperty("pop", r.pop.toString())
        addProperty("windDeg", r.windDeg.toString())
        addProperty("windSpd", r.windSpeed.roundToInt().toString())
    }

    private fun position(req: StubRequest): List<Report> = req.json().asJsonObject.let {
        near(it.get("lat")?.asDouble ?: 0.0, (it.get("lng") ?: it.get("lon"))?.asDouble ?: 0.0)
    }

    private fun noData() = StubReply.fail(4004, "No weather for this position")

    fun register(router: Router) {
        // The days from today: date, weather most reported, high and low (°C), chance of rain.
        router.post("/service/mobile/api/Weather/WeatherForecast") { req ->
            val list = position(req).ifEmpty { return@post noData() }
            val day = utc("yyyy-MM-dd")
            StubReply.ok(list.groupBy { day.format(it.hour) }.filterKeys { it >= day.format(System.currentTimeMillis()) }.map { (date, hours) ->
                mapOf(
                    "date" to date, "condCode" to hours.groupingBy { it.condCode }.eachCount().maxBy { it.value }.key.toString(),
                    "tmpMax" to hours.maxOf { it.temperature }.roundToInt().toString(), "tmpMin" to hours.minOf { it.temperature }.roundToInt().toString(),
                    "pop" to hours.maxOf { it.pop }.toString(),
                )
            })
        }

        router.post("/service/mobile/api/Weather/WeatherHourly") { req ->
            val list = position(req).ifEmpty { return@post noData() }
            val current = now(list)
            StubReply.ok(list.filter { it.hour >= current.hour }.map(::hourJson))
        }

        router.post("/service/mobile/api/Weather/WeatherNow") { req ->
            StubReply.ok(hourJson(now(position(req).ifEmpty { return@post noData() })).apply { remove("pop") })
        }

        // The watch's weather now, in the units asked ("m" metric, otherwise imperial: °F, mph).
        router.post("/service/sportg/base/weather/forecastRealTime") { req ->
            val body = req.json().asJsonObject
            val lat = body.get("lat").asDouble
            val lon = body.get("lon").asDouble
            val list = near(lat, lon).ifEmpty { return@post noData() }
            val r = now(list)
            val day = today(list).ifEmpty { listOf(r) }
            val metric = body.get("units")?.asString == "m"
            fun temp(c: Double) = (if (metric) c else c * 9 / 5 + 32).roundToInt()
            val (sunrise, sunset) = sun(lat, lon, System.currentTimeMillis())
            StubReply.ok(JsonObject().apply {
                addProperty("place", r.place)
                addProperty("iconCode", r.condCode.toString())
                addProperty("temperature", temp(r.temperature))
                addProperty("temperatureMax", temp(day.maxOf { it.temperature }))
                addProperty("temperatureMin", temp(day.minOf { it.temperature }))
                addProperty("humidity", r.humidity)
                addProperty("pressureMeanSeaLevel", r.pressure)
                addProperty("ultraviolet", r.uvIndex)
                addProperty("airQuality", r.airQuality)
                addProperty("windDirection", r.windDeg)
                addProperty("windSpeed", (if (metric) r.windSpeed else r.windSpeed / 1.609344).roundToInt())
                addProperty("windScale", beaufort(r.windSpeed))
                addProperty("sunriseTime", sunrise)
                addProperty("sunsetTime", sunset)
            })
        }
    }
}
