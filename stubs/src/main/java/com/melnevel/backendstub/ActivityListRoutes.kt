/*
 * Backend stand-in: the ride history list (SportsListActivity): the member's rides (RideRoutes.rides, as the
 * device sync or the phone recording stored them) grouped by month, filtered by sport type, their totals, the sport
 * types (and big types) the member has, and deleting a ride or (the debug tool) all of them.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object ActivityListRoutes {
    /** The big type of an exercise type: 0 ride, 1 run, 2 walk, 9 other. */
    fun bigTypeOf(exerciseType: Int) = when (exerciseType) {
        0, 1 -> 0
        5, 6, 24 -> 1
        2, 3, 4 -> 2
        else -> 9
    }

    private val typeNames = mapOf(0 to "Ride", 1 to "Run", 2 to "Walk", 9 to "Other")

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun activityOf(ride: RideRoutes.Ride) = JsonObject().apply {
        val month = utc("yyyy-MM").format(ride.startTime).split('-')
        addProperty("rideId", ride.rideId)
        addProperty("title", ride.title)
        addProperty("distance", ride.distance)
        addProperty("startTime", utc("yyyy-MM-dd HH:mm:ss").format(ride.startTime))
        addProperty("avgSpeed", ride.avgSpeed / 3.6)
        addProperty("totalMovingTime", ride.totalTime)
        addProperty("thumbnail", "")
        addProperty("dataStatus", 1)
        addProperty("privacyStatus", RideRoutes.edits[ride.rideId]?.get("openStatus")?.asInt ?: 0)
        addProperty("exerciseType", ride.exerciseType)
        addProperty("year", month[0].toInt())
        addProperty("month", month[1].toInt())
        addProperty("startTimeDisplay", "")
        addProperty("distanceUnitDisplay", "")
        addProperty("totalMovingTimeDisplay", "")
        addProperty("avgSpeedUnitDisplay", "")
    }

    fun register(router: Router) {
        // Month groups of the member's rides, newest first, pageSize months a page; bigSportType and sportType
        // narrow the rides when given.
        router.post("/service/sportg/sporth/activity/queryMonthActivityListV2") { req ->
            val body = req.json().asJsonObject
            val big = body.get("bigSportType")?.takeIf { !it.isJsonNull }?.asInt
            val sport = body.get("sportType")?.takeIf { !it.isJsonNull }?.asInt
            val pageIndex = body.get("pageIndex")?.asInt ?: 1
            val pageSize = body.get("pageSize")?.asInt ?: 10
            // another rider's list (their profile's "more") names them; the own list does not
            val member = body.get("memberId")?.takeIf { !it.isJsonNull }?.asInt ?: req.userId
            val rides = RideRoutes.rides.filter {
                it.userId == member && (big == null || bigTypeOf(it.exerciseType) == big) && (sport == null || it.exerciseType == sport)
            }.sortedByDescending { it.startTime }
            val months = rides.groupBy { utc("yyyy-MM").format(it.startTime) }.entries.toList()
                .drop((pageIndex - 1) * pageSize).take(pageSize)
            StubReply.ok(JsonArray().apply {
                months.forEach { (yearMonth, inMonth) ->
                    add(JsonObject().apply {
                        add("statistics", JsonObject().apply {
                            addProperty("year", yearMonth.substringBefore('-').toInt())
                            addProperty("month", yearMonth.substringAfter('-').toInt())
                            addProperty("totalDistance", inMonth.sumOf { it.distance })
                            addProperty("totalMovingTime", inMonth.sumOf { it.totalTime })
                            addProperty("totalCount", inMonth.size)
                        })
                        add("activitys", JsonArray().apply { inMonth.forEach { add(activityOf(it)) } })
                    })
                }
            })
        }

        router.get("/service/sportg/sporth/activity/queryUserStatDistance") { req ->
            val mine = RideRoutes.rides.filter { it.userId == req.userId }
            StubReply.ok(JsonObject().apply {
                addProperty("rideTotalDistance", mine.filter { bigTypeOf(it.exerciseType) == 0 }.sumOf { it.distance })
                addProperty("runTotalDistance", mine.filter { bigTypeOf(it.exerciseType) == 1 }.sumOf { it.distance })
            })
        }

        // The sport types among the member's rides (of one big type when given).
        router.get("/service/sportg/sporth/activity/queryMemberSportTypeList") { req ->
            val big = req.query["bigSportType"]?.toIntOrNull()
            val types = RideRoutes.rides.filter { it.userId == req.userId }.map { it.exerciseType }.distinct()
                .filter { big == null || bigTypeOf(it) == big }.sorted()
            StubReply.ok(JsonArray().apply {
                types.forEach { type ->
                    add(JsonObject().apply {
                        addProperty("bigSportType", bigTypeOf(type))
                        addProperty("sportType", type)
                        addProperty("sportTypeDesc", "${typeNames[bigTypeOf(type)]} $type")
                    })
                }
            })
        }

        // The big sport types among the member's rides.
        router.get("/service/sportg/sporth/activity/queryMemberBigSportTypeList") { req ->
            val bigTypes = RideRoutes.rides.filter { it.userId == req.userId }.map { bigTypeOf(it.exerciseType) }.distinct().sorted()
            StubReply.ok(bigTypes.map { mapOf("bigSportType" to it, "bigSportTypeDesc" to typeNames[it]) })
        }

        router.get("/service/mobile/api/ActivitySingle/DebugDeleteRideActivity") { req ->
            StubReply.ok(RideRoutes.rides.removeIf { it.userId == req.userId })
        }

        router.post("/service/mobile/api/ActivitySingle/DelActivity") { req ->
            val rideId = req.json().asJsonObject.get("rideId")?.asString?.toIntOrNull()
            StubReply.ok(RideRoutes.rides.removeIf { it.rideId == rideId && it.userId == req.userId })
        }
    }
}
