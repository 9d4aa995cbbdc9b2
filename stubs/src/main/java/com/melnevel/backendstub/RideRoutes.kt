/*
 * Backend stand-in: the rides (ride history, calendar, export). A ride is what a bike computer
 * recorded: its samples (time, position, altitude and the sensors' values); every figure the backend answers
 * (distance, time, climb, speeds, the month's totals, a day's rides, the personal records, the exported track) is
 * computed from those samples; its share link, the watermark backgrounds on offer, and rides recorded at the same time
 * (repetitions). What the rider edits (title, description, privacy) is kept with the ride. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.Manufacturer
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object RideRoutes {

    /** One recorded point: seconds from the start, position, altitude (m), speed (m/s) and sensors. */
    data class Sample(
        val time: Int,
        val lat: Double,
        val lon: Double,
        val altitude: Double,
        val speed: Double? = null,
        val heartRate: Int? = null,
        val cadence: Int? = null,
        val power: Int? = null,
    )

    /**
     * A ride of [userId] that started at [startTime] (epoch ms, UTC), with its samples in time order; [laps]: the
     * samples at which the rider pressed the lap button.
     */
    class Ride(val rideId: Int, val userId: Int, var title: String, val startTime: Long, val exerciseType: Int, val samples: List<Sample>, val laps: List<Int> = emptyList()) {
        /** Distance in metres: the great-circle steps between consecutive samples. */
        val distance: Double get() = samples.zipWithNext { a, b -> haversine(a.lat, a.lon, b.lat, b.lon) }.sum()

        /** Seconds from the first sample to the last. */
        val totalTime: Int get() = if (samples.size < 2) 0 else samples.last().time - samples.first().time

        /** Climb and descent in metres: the rises and falls between consecutive samples. */
        val totalAscent: Double get() = samples.zipWithNext { a, b -> (b.altitude - a.altitude).coerceAtLeast(0.0) }.sum()
        val totalDecline: Double get() = samples.zipWithNext { a, b -> (a.altitude - b.altitude).coerceAtLeast(0.0) }.sum()

        /** km/h: distance over time; the fastest recorded speed. */
        val avgSpeed: Double get() = if (totalTime == 0) 0.0 else distance / totalTime * 3.6
        val maxSpeed: Double get() = (samples.mapNotNull { it.speed }.maxOrNull() ?: 0.0) * 3.6

        val avgHeartRate: Int? get() = samples.mapNotNull { it.heartRate }.takeIf { it.isNotEmpty() }?.average()?.toInt()
        val maxHeartRate: Int? get() = samples.mapNotNull { it.heartRate }.maxOrNull()
        val avgPower: Int? get() = samples.mapNotNull { it.power }.takeIf { it.isNotEmpty() }?.average()?.toInt()

        /** Distance from the start at each sample, metres. */
        fun cumulativeDistances(): List<Double> {
            var d = 0.0
            return samples.mapIndexed { i, s -> if (i > 0) d += haversine(samples[i - 1].lat, samples[i - 1].lon, s.lat, s.lon); d }
        }
    }

    private val nextRideId = AtomicInteger(5001)
    val rides = CopyOnWriteArrayList<Ride>()

    /** Monthly distance goals (metres) the app set: "userId yyyy-MM" -> goal. */
    val monthlyGoals = ConcurrentHashMap<String, Double>()

    /** The background pictures offered for a ride's watermark photo (a test puts them here), the share pictures sent. */
    val watermarkImages = CopyOnWriteArrayList<String>()
    val shareImages = ConcurrentHashMap<Int, String>()

    /** Rides the rider kept as the real one of rides recorded at the same time. */
    val keptRides: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** What the rider edited of a ride, by ride id: descr, openStatus, hideStartAndEnd, hideStartAndEndDistance. */
    val edits = ConcurrentHashMap<Int, JsonObject>()

    fun clear() {
        rides.clear(); monthlyGoals.clear(); watermarkImages.clear(); shareImages.clear(); keptRides.clear(); edits.clear()
    }

    /** Stores a ride as the device sync would upload it; returns it with its new id. */
    fun addRide(userId: Int, title: String, startTime: Long, samples: List<Sample>, exerciseType: Int = 1, laps: List<Int> = emptyList()): Ride =
        Ride(nextRideId.getAndIncrement(), userId, title, startTime, exerciseType, samples, laps).also { rides.add(it) }

    fun ride(rideId: Int): Ride? = rides.firstOrNull { it.rideId == rideId }

    /** Metres between two positions (spherical earth, mean radius). */
    fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * r * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The user an encrypted member id names: this stand-in's encrypted id is the user id as text. */
    fun userOfEncrypted(id: String?): Int? = id?.toIntOrNull()

    /** The rides of [userId] in month [yearMonth] ("yyyy-MM"). */
    fun ridesInMonth(userId: Int, yearMonth: String): List<Ride> =
        rides.filter { it.userId == userId && utc("yyyy-MM").format(Date(it.startTime)) == yearMonth }

    /** GPX 1.1 of a ride: one track point a sample, with its time and elevation. */
    fun gpx(ride: Ride): String {
        val time = utc("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val points = ride.samples.joinToString("\n") { s ->
            "      <trkpt lat=\"${s.lat}\" lon=\"${s.lon}\"><ele>${s.altitude}</ele><time>${time.format(Date(ride.startTime + s.time * 1000L))}</time></trkpt>"
        }
        return """<?xml version="1.0" encoding="UTF-8"?>
<gpx version="1.1" creator="backend stand-in" xmlns="http://www.topografix.com/GPX/1/1">
  <trk>
    <name>${ride.title}</name>
    <trkseg>
$points
    </trkseg>
  </trk>
</gpx>
"""
    }

    /** FIT activity file of a ride: one record a sample (position in semicircles), then the session's totals. */
    fun fit(ride: Ride): ByteArray = BufferEncoder(Fit.ProtocolVersion.V2_0).run {
        val semicircles = (1L shl 31) / 180.0
        write(FileIdMesg().apply {
            type = com.garmin.fit.File.ACTIVITY; manufacturer = Manufacturer.DEVELOPMENT; product = 1; serialNumber = ride.rideId.toLong()
            timeCreated = DateTime(Date(ride.startTime))
        })
        val distances = ride.cumulativeDistances()
        ride.samples.forEachIndexed { i, s ->
            write(RecordMesg().apply {
                timestamp = DateTime(Date(ride.startTime + s.time * 1000L))
                positionLat = (s.lat * semicircles).toInt(); positionLong = (s.lon * semicircles).toInt()
                altitude = s.altitude.toFloat(); distance = distances[i].toFloat()
                s.speed?.let { speed = it.toFloat() }
                s.heartRate?.let { heartRate = it.toShort() }
                s.cadence?.let { cadence = it.toShort() }
                s.power?.let { power = it }
            })
        }
        write(SessionMesg().apply {
            timestamp = DateTime(Date(ride.startTime + ride.totalTime * 1000L)); startTime = DateTime(Date(ride.startTime))
            sport = Sport.CYCLING; totalDistance = ride.distance.toFloat()
            totalElapsedTime = ride.totalTime.toFloat(); totalTimerTime = ride.totalTime.toFloat()
        })
        close()
    }

    /** TCX of a ride: one lap with its totals, one track point a sample. */
    fun tcx(ride: Ride): String {
        val time = utc("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val distances = ride.cumulativeDistances()
        val points = ride.samples.mapIndexed { i, s ->
            "          <Trackpoint><Time>${time.format(Date(ride.startTime + s.time * 1000L))}</Time><Position><LatitudeDegrees>${s.lat}</LatitudeDegrees><LongitudeDegrees>${s.lon}</LongitudeDegrees></Position><AltitudeMeters>${s.altitude}</AltitudeMeters><DistanceMeters>${distances[i]}</DistanceMeters>" +
                (s.heartRate?.let { "<HeartRateBpm><Value>$it</Value></HeartRateBpm>" } ?: "") + "</Trackpoint>"
        }.joinToString("\n")
        return """<?xml version="1.0" encoding="UTF-8"?>
<TrainingCenterDatabase xmlns="http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2">
  <Activities>
    <Activity Sport="Biking">
      <Id>${time.format(Date(ride.startTime))}</Id>
      <Lap StartTime="${time.format(Date(ride.startTime))}">
        <TotalTimeSeconds>${ride.totalTime}</TotalTimeSeconds>
        <DistanceMeters>${ride.distance}</DistanceMeters>
        <Track>
$points
        </Track>
      </Lap>
    </Activity>
  </Activities>
</TrainingCenterDatabase>
"""
    }

    fun register(router: Router) {
        // The month's distance against its goal (MonthlyCyclingTargetInfo, metres).
        fun monthSummary(userId: Int, yearMonth: String) = JsonObject().apply {
            addProperty("targetDistance", monthlyGoals["$userId $yearMonth"] ?: 0.0)
            addProperty("effectDistance", ridesInMonth(userId, yearMonth).sumOf { it.distance })
        }

        fun statusReply(data: Any) = StubReply.json(200, JsonObject().apply {
            addProperty("status", 0)
            addProperty("msg", "success")
            add("data", BackendStub.gson.toJsonTree(data))
        })

        router.post("/service/mobile/api/Activity/MonthlyActivityTargetProgress") { req ->
            val body = req.json().asJsonObject
            val userId = userOfEncrypted(body.get("strMemberId")?.asString) ?: req.userId!!
            statusReply(monthSummary(userId, body.get("MonthTime").asString.take(7)))
        }

        router.post("/service/mobile/api/Calendar/EditAims") { req ->
            val body = req.json().asJsonObject
            val userId = userOfEncrypted(body.get("strMemberId")?.asString) ?: req.userId!!
            val month = body.get("strTime").asString.take(7)
            monthlyGoals["$userId $month"] = body.get("aims").asDouble
            statusReply(monthSummary(userId, month))
        }

        // The days of the month with rides, and how many on each (DayActivity: day of month, count).
        router.get("/service/mobile/api/Calendar/GetMonthlyActivity") { req ->
            val userId = userOfEncrypted(req.query["MemberId"]) ?: req.userId!!
            val month = req.query["Date"].orEmpty().take(7)
            val byDay = ridesInMonth(userId, month).groupBy {
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it.startTime }.get(Calendar.DAY_OF_MONTH)
            }
            statusReply(byDay.toSortedMap().map { (day, list) ->
                JsonObject().apply { addProperty("dayTime", day.toString()); addProperty("num", list.size.toString()) }
            })
        }

        // The statistics of a period holding Time (yyyy-MM-dd): Type 0 its week (Monday to Sunday, a bar a day), 1 its month
        // (a bar a day), 2 its year (a bar a month), 3 all rides (a bar a year); bars in km, totals in metres and seconds.
        router.get("/service/sportg/sporth/memberRecordPlus/getMemberDataStatistics") { req ->
            val type = req.query["Type"]?.toIntOrNull() ?: 0
            val day = utc("yyyy-MM-dd")
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                time = req.query["Time"]?.takeIf { it.isNotEmpty() }?.let(day::parse) ?: Date()
                firstDayOfWeek = Calendar.MONDAY
            }
            val big = req.query["bigSportType"]?.toIntOrNull()
            val mine = rides.filter { it.userId == req.userId!! && (big == null || ActivityListRoutes.bigTypeOf(it.exerciseType) == big) }
            val (bucket, keys) = when (type) {
                0 -> day to (0 until 7).map {
                    (cal.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); add(Calendar.DAY_OF_MONTH, it) }.let { c -> day.format(c.time) }
                }
                1 -> day to (1..cal.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "%s-%02d".format(utc("yyyy-MM").format(cal.time), it) }
                2 -> utc("yyyy-MM") to (1..12).map { "%d-%02d".format(cal.get(Calendar.YEAR), it) }
                else -> utc("yyyy") to mine.map { utc("yyyy").format(Date(it.startTime)) }.distinct().sorted()
            }
            val inPeriod = mine.groupBy { bucket.format(Date(it.startTime)) }.filterKeys { it in keys }.values.flatten()
            val distance = inPeriod.sumOf { it.distance }
            val time = inPeriod.sumOf { it.totalTime }
            StubReply.ok(JsonObject().apply {
                add("axis", JsonArray().apply {
                    keys.forEach { key ->
                        add(JsonObject().apply {
                            addProperty("time", key); addProperty("alias", key)
                            addProperty("value", inPeriod.filter { bucket.format(Date(it.startTime)) == key }.sumOf { it.distance } / 1000)
                        })
                    }
                })
                add("totalMember", JsonObject().apply {
                    addProperty("totalCount", inPeriod.size)
                    addProperty("totalDistance", distance)
                    addProperty("totalMovingTime", time)
                    if (time > 0) addProperty("avgSpeed", distance / time)
                })
            })
        }

        // The ride's laps (ActivityLapBean): the stretches between lap presses, seconds, metres and m/s.
        router.get("/service/sportg/sporth/activity/queryActivityLap") { req ->
            val ride = req.query["activityId"]?.toIntOrNull()?.let(::ride) ?: return@get StubReply.fail(404, "no such ride", 404)
            val bounds = (listOf(0) + ride.laps + (ride.samples.size - 1)).distinct()
            StubReply.ok(bounds.zipWithNext().mapIndexed { i, (from, to) ->
                val part = Ride(ride.rideId, ride.userId, ride.title, ride.startTime, ride.exerciseType, ride.samples.subList(from, to + 1))
                JsonObject().apply {
                    addProperty("lap", "${i + 1}")
                    addProperty("times", part.totalTime)
                    addProperty("differ", part.totalTime * 1000)
                    addProperty("distance", part.distance.toInt())
                    addProperty("avgSpeed", part.avgSpeed / 3.6)
                    addProperty("maxSpeed", part.maxSpeed / 3.6)
                    addProperty("avgHr", part.avgHeartRate)
                    addProperty("maxHr", part.maxHeartRate)
                    addProperty("avgPower", part.avgPower)
                    addProperty("totalAscent", part.totalAscent.toInt())
                    addProperty("totalDescent", part.totalDecline.toInt())
                }
            })
        }

        // The ride's summary (RideActivityDescriptionBean): metres, seconds, m/s; the segments it went over; fitUrl:
        // its samples as a FIT file, from which the app draws the track.
        router.get("/service/sportg/sporth/activity/queryActivityDetail") { req ->
            val ride = req.query["activityId"]?.toIntOrNull()?.let(::ride) ?: return@get StubReply.fail(404, "no such ride", 404)
            val segments = SegmentRoutes.efforts.filter { it.rideId == ride.rideId }.mapNotNull { SegmentRoutes.segments[it.segmentId] }.distinct()
            StubReply.ok(JsonObject().apply {
                addProperty("title", ride.title)
                addProperty("memberId", ride.userId)
                addProperty("memberName", StartRoutes.profileOf(ride.userId).get("nickName")?.takeUnless { it.isJsonNull }?.asString)
                addProperty("exerciseType", ride.exerciseType)
                addProperty("startTime", utc("yyyy-MM-dd HH:mm:ss").format(Date(ride.startTime)))
                addProperty("endTime", utc("yyyy-MM-dd HH:mm:ss").format(Date(ride.startTime + ride.totalTime * 1000L)))
                addProperty("fitUrl", "${BackendStub.baseUrl}/rides/${ride.rideId}.fit")
                addProperty("rideDistance", ride.distance.toInt())
                addProperty("totalTime", ride.totalTime)
                addProperty("movingTime", ride.totalTime)
                addProperty("avgSpeed", ride.avgSpeed / 3.6)
                addProperty("avgMovingSpeed", ride.avgSpeed / 3.6)
                addProperty("maxSpeed", ride.maxSpeed / 3.6)
                addProperty("totalAscent", ride.totalAscent.toInt())
                addProperty("totalDescent", ride.totalDecline.toInt())
                ride.avgHeartRate?.let { addProperty("avgHrm", it) }
                ride.maxHeartRate?.let { addProperty("maxHrm", it) }
                ride.avgPower?.let { addProperty("avgPower", it) }
                addProperty("segmentCount", segments.size)
                add("segmentList", JsonArray().apply { segments.forEach { add(SegmentRoutes.info(it, req.userId)) } })
                edits[ride.rideId]?.entrySet()?.forEach { (key, value) -> add(key, value) }
                EquipmentRoutes.bikeOf(ride)?.let { bike ->
                    add("equipmentInfo", JsonObject().apply { for (key in listOf("id", "equipmentName", "equipmentMileage", "imageUrl")) add(key, bike.get(key)) })
                }
            })
        }

        // The rider's changes to a ride: title, description, privacy (status) and the hidden start and end.
        router.post("/service/sportg/sporth/activity/edit") { req ->
            val body = req.json().asJsonObject
            val ride = ride(body.get("activityId").asInt)?.takeIf { it.userId == req.userId } ?: return@post StubReply.fail(4004, "No such ride")
            body.get("title")?.takeUnless { it.isJsonNull }?.asString?.let { ride.title = it }
            edits.getOrPut(ride.rideId) { JsonObject() }.apply {
                body.get("descr")?.let { add("descr", it) }
                body.get("status")?.let { add("openStatus", it) }
                body.get("hideStartAndEnd")?.let { add("hideStartAndEnd", it) }
                body.get("hideStartAndEndDistance")?.let { add("hideStartAndEndDistance", it) }
            }
            StubReply.ok(true)
        }

        // The rides of a day (Day, yyyy-MM-dd) with the rides a day of its week (Sunday first) and the same day a week
        // before and after (none after today).
        router.get("/service/mobile/api/Calendar/GetActivityByDay") { req ->
            val userId = userOfEncrypted(req.query["MemberId"]) ?: req.userId!!
            val day = java.time.LocalDate.parse(req.query["Day"].orEmpty())
            val sunday = day.minusDays((day.dayOfWeek.value % 7).toLong())
            val mine = rides.filter { it.userId == userId }.sortedBy { it.startTime }
            fun onDay(d: java.time.LocalDate) = mine.filter { utc("yyyy-MM-dd").format(Date(it.startTime)) == d.toString() }
            StubReply.ok(JsonObject().apply {
                addProperty("previous", day.minusWeeks(1).toString())
                day.plusWeeks(1).takeIf { !it.isAfter(java.time.LocalDate.now(java.time.ZoneOffset.UTC)) }?.let { addProperty("next", it.toString()) }
                add("thisWeek", BackendStub.gson.toJsonTree((0L until 7).map { sunday.plusDays(it) }.map { mapOf("day" to it.toString(), "num" to onDay(it).size) }))
                add("activity", BackendStub.gson.toJsonTree(onDay(day).map { r ->
                    mapOf(
                        "rideId" to r.rideId, "title" to r.title, "startTime" to utc("yyyy-MM-dd HH:mm:ss").format(Date(r.startTime)),
                        "exerciseType" to r.exerciseType, "thumbnail" to "", "rideDistance" to r.distance, "status" to 1,
                        "recordTime" to r.totalTime, "totalAscent" to r.totalAscent,
                        // work done in kJ, which a rider burns about as many kcal for
                        "calorie" to (r.avgPower ?: 0) * r.totalTime / 1000,
                    )
                }))
            })
        }

        // The personal records of a year (Year) or of all rides (IsAll) of a big sport type: the longest, longest
        // lasting, most climbing and fastest ride, in the units asked (DistanceUnit 0 metric, 1 imperial).
        router.get("/service/sportg/sporth/memberRecordPlus/getMemberRecordList") { req ->
            val big = req.query["bigSportType"]?.toIntOrNull()
            val metric = req.query["DistanceUnit"] != "1"
            val mine = rides.filter {
                it.userId == req.userId && (req.query["IsAll"] == "true" || utc("yyyy").format(Date(it.startTime)) == req.query["Year"]) &&
                    (big == null || ActivityListRoutes.bigTypeOf(it.exerciseType) == big)
            }
            fun best(name: String, of: (Ride) -> Double, text: (Double) -> String) = mine.maxByOrNull(of)?.let {
                mapOf("activityId" to it.rideId, "keyValue" to "$name ${text(of(it))}", "keyTime" to utc("yyyy-MM-dd").format(Date(it.startTime)))
            }
            fun f(value: Double, unit: String) = "%.2f %s".format(Locale.ENGLISH, value, unit)
            StubReply.ok(mapOf("personalBestList" to listOfNotNull(
                best("Longest ride", { it.distance }) { if (metric) f(it / 1000, "km") else f(it / 1609.344, "mi") },
                best("Longest time", { it.totalTime.toDouble() }) { "%d:%02d:%02d".format(it.toInt() / 3600, it.toInt() / 60 % 60, it.toInt() % 60) },
                best("Most climbing", { it.totalAscent }) { if (metric) "%.0f m".format(Locale.ENGLISH, it) else "%.0f ft".format(Locale.ENGLISH, it / 0.3048) },
                best("Fastest ride", { it.avgSpeed }) { if (metric) f(it, "km/h") else f(it / 1.609344, "mph") },
            ).ifEmpty { null }))
        }

        router.get("/rides/{file}", auth = false) { req ->
            val ride = req.pathParams.getValue("file").removeSuffix(".fit").toIntOrNull()?.let(::ride)
                ?: return@get StubReply.fail(404, "no such ride", 404)
            StubReply.file("${ride.rideId}.fit", fit(ride))
        }

        // The ride as a file: 0 FIT (the same file the detail draws), 1 GPX, 2 TCX.
        router.get("/service/mobile/api/ActivitySingle/GenerateActivityFile") { req ->
            val ride = req.query["RideId"]?.toIntOrNull()?.let(::ride)
                ?: return@get StubReply.fail(404, "no such ride", 404)
            if (ride.userId != req.userId) return@get StubReply.fail(403, "not your ride")
            when (req.query["FileType"]?.toIntOrNull()) {
                0 -> StubReply.file("${ride.rideId}.fit", fit(ride))
                1 -> StubReply(200, gpx(ride))
                2 -> StubReply(200, tcx(ride))
                else -> StubReply.fail(404, "no such file type", 404)
            }
        }

        router.get("/service/mobile/api/ActivitySingle/ShareActivity") { req ->
            val ride = req.query["rideId"]?.toIntOrNull()?.let(::ride) ?: return@get StubReply.fail(404, "no such ride")
            if (ride.userId != req.userId) return@get StubReply.fail(403, "not your ride")
            req.query["ossUrl"]?.let { shareImages[ride.rideId] = it }
            StubReply.ok("${BackendStub.baseUrl}/share/ride?id=${ride.rideId}")
        }

        router.get("/service/mobile/api/ActivitySingle/GetWatermarkImageList") {
            StubReply.ok(watermarkImages.map { mapOf("defaultBackground" to it) })
        }

        // The rider's rides that overlap the given one's time (startTime UTC, totalTime seconds); status 4 until the
        // rider keeps one of them as the real ride.
        router.get("/service/mobile/api/ActivitySingle/GetActivityRepetitionList") { req ->
            val start = runCatching { utc("yyyy-MM-dd HH:mm:ss").parse(req.query["startTime"]!!)!!.time }.getOrNull()
                ?: return@get StubReply.fail(4003, "The start time is wrong")
            val end = start + (req.query["totalTime"]?.toIntOrNull() ?: 0) * 1000L
            val overlapping = rides.filter { it.userId == req.userId && it.startTime <= end && it.startTime + it.totalTime * 1000L >= start }
            val kept = overlapping.any { it.rideId in keptRides }
            StubReply.ok(overlapping.sortedBy { it.startTime }.map { r ->
                JsonObject().apply {
                    addProperty("rideId", r.rideId.toString())
                    addProperty("title", r.title)
                    addProperty("startTime", utc("yyyy-MM-dd HH:mm:ss").format(Date(r.startTime)))
                    addProperty("rideDistance", r.distance)
                    addProperty("movingTime", r.totalTime)
                    addProperty("avgSpeed", r.avgSpeed / 3.6)
                    addProperty("status", if (kept) 0 else 4)
                }
            })
        }

        router.post("/service/mobile/api/ActivitySingle/UpdateActivityRepetition") { req ->
            val ride = req.json().asJsonObject.get("rideId")?.asString?.toIntOrNull()?.let(::ride) ?: return@post StubReply.fail(404, "no such ride")
            if (ride.userId != req.userId) return@post StubReply.fail(403, "not your ride")
            keptRides.add(ride.rideId)
            StubReply.ok(true)
        }

    }

}
