/*
 * Backend stand-in: segments. A segment is a stretch of road a user cut out of a ride (its points,
 * [Segment.coords]); an effort is a ride that went over it. Matching a ride against a segment is the rule the
 * backend applies (see [match]); the detail, the searches, the leaderboards, the rider's efforts, collecting, sharing,
 * contributing and the files sent to a device are answered from what was stored. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object SegmentRoutes {

    /** A segment: points [lat, lon, altitude], cut from ride [rideId] of [ownerId] (samples [start]..[end]). */
    class Segment(val id: String, val num: Int, val ownerId: Int, val rideId: Int, var title: String, val coords: List<DoubleArray>, val start: Int, val end: Int) {
        /** Metres along the points. */
        val distance: Double get() = coords.zipWithNext { a, b -> RideRoutes.haversine(a[0], a[1], b[0], b[1]) }.sum()
        val totalAscent: Double get() = coords.zipWithNext { a, b -> (b[2] - a[2]).coerceAtLeast(0.0) }.sum()
        val totalDecline: Double get() = coords.zipWithNext { a, b -> (a[2] - b[2]).coerceAtLeast(0.0) }.sum()

        /** A fraction (0.02 is 2 %), as the app's readers take it: climb over length, end altitude minus start altitude. */
        val avgSlope: Double get() = if (distance == 0.0) 0.0 else (coords.last()[2] - coords.first()[2]) / distance
    }

    /** A ride over a segment: samples [startIndex]..[endIndex] of the ride, taking [seconds]. */
    class Effort(val id: String, val segmentId: String, val rideId: Int, val userId: Int, val startIndex: Int, val endIndex: Int, val seconds: Int)

    /** How near (metres) a ride must pass the segment's start and end, and how far its length may differ (share). */
    const val ENDPOINT_TOLERANCE = 25.0
    const val LENGTH_TOLERANCE = 0.10

    val segments = ConcurrentHashMap<String, Segment>()
    val efforts = CopyOnWriteArrayList<Effort>()
    /** What the app sent (SegmentBean or EditSegmentBean) for each segment it created or edited, by segment id. */
    val sent = ConcurrentHashMap<String, JsonObject>()
    /** Per user: the segments collected. */
    val collected = ConcurrentHashMap<Int, MutableSet<String>>()
    /** Segments whose owner recommended them as official ones (waiting for review), and the share images sent. */
    val contributed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val shareImages = ConcurrentHashMap<String, String>()
    /** Per device (manufacturerId): the segment ids it reported as received. */
    val onDevice = ConcurrentHashMap<String, MutableSet<String>>()
    /** Users that were already offered the pop-up of their first matched ride. */
    val firstMatchShown: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    private val nextNum = AtomicInteger(1)

    fun clear() {
        segments.clear(); efforts.clear(); sent.clear()
        collected.clear(); contributed.clear(); shareImages.clear(); onDevice.clear(); firstMatchShown.clear()
    }

    /** The other segments that start and end where [coords] do (within [ENDPOINT_TOLERANCE]): the same stretch. */
    private fun repetitions(coords: List<DoubleArray>, except: String?) = segments.values.filter { other ->
        other.id != except &&
            RideRoutes.haversine(other.coords.first()[0], other.coords.first()[1], coords.first()[0], coords.first()[1]) <= ENDPOINT_TOLERANCE &&
            RideRoutes.haversine(other.coords.last()[0], other.coords.last()[1], coords.last()[0], coords.last()[1]) <= ENDPOINT_TOLERANCE
    }

    /**
     * Creates (id null) or replaces the segment the app sent: its points [lat, lon, altitude] and their start and end in
     * the ride; refused (SegmentCreateResponseBean.isSucceed false) when other segments cover the same stretch.
     */
    private fun save(req: StubRequest, id: String?, title: String): StubReply {
        val body = req.json().asJsonObject
        val stretch = body.getAsJsonObject("segment")
        val coords = stretch.getAsJsonArray("coords").map { p -> p.asJsonArray.map { it.asDouble }.toDoubleArray() }
        if (coords.size < 2) return StubReply.fail(400, "a segment needs two points")
        val repeated = repetitions(coords, id)
        if (repeated.isNotEmpty()) return StubReply.ok(JsonObject().apply {
            addProperty("isSucceed", false)
            addProperty("id", "")
            add("repetitionSegments", JsonArray().apply {
                repeated.forEach { add(JsonObject().apply { addProperty("id", it.id); addProperty("title", it.title); addProperty("distance", it.distance) }) }
            })
        })
        val num = id?.let { segments[it]?.num } ?: nextNum.getAndIncrement()
        val segment = Segment(id ?: "seg$num", num, req.userId!!, body.get("rideId").asInt, title, coords,
            stretch.get("start")?.takeIf { !it.isJsonNull }?.asInt ?: 0, stretch.get("end")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
        segments[segment.id] = segment
        sent[segment.id] = body
        return StubReply.ok(JsonObject().apply { addProperty("isSucceed", true); addProperty("id", segment.id) })
    }

    /** Cuts samples [start]..[end] of [ride] into a new segment. */
    fun addSegment(ride: RideRoutes.Ride, title: String, start: Int, end: Int): Segment {
        val num = nextNum.getAndIncrement()
        val coords = ride.samples.subList(start, end + 1).map { doubleArrayOf(it.lat, it.lon, it.altitude) }
        return Segment("seg$num", num, ride.userId, ride.rideId, title, coords, start, end).also { segments[it.id] = it }
    }

    /**
     * The matching rule: [ride] went over [segment] when one of its samples lies within [ENDPOINT_TOLERANCE] of the
     * segment's start, a later one within the same distance of its end, and the ride's distance between the two
     * differs from the segment's length by at most [LENGTH_TOLERANCE]. Of several passes, the fastest counts.
     * Returns the sample indices and the seconds taken, or null.
     */
    fun match(ride: RideRoutes.Ride, segment: Segment): Triple<Int, Int, Int>? {
        val first = segment.coords.first()
        val last = segment.coords.last()
        val along = ride.cumulativeDistances()
        var best: Triple<Int, Int, Int>? = null
        ride.samples.forEachIndexed { i, a ->
            if (RideRoutes.haversine(a.lat, a.lon, first[0], first[1]) > ENDPOINT_TOLERANCE) return@forEachIndexed
            for (j in i + 1 until ride.samples.size) {
                val b = ride.samples[j]
                if (RideRoutes.haversine(b.lat, b.lon, last[0], last[1]) > ENDPOINT_TOLERANCE) continue
                val length = along[j] - along[i]
                if (kotlin.math.abs(length - segment.distance) > segment.distance * LENGTH_TOLERANCE) continue
                val seconds = b.time - a.time
                if (best == null || seconds < best!!.third) best = Triple(i, j, seconds)
                break
            }
        }
        return best
    }

    /** Matches [ride] against [segment] and keeps the effort; true when the ride went over it. */
    fun matchAndKeep(ride: RideRoutes.Ride, segment: Segment): Boolean {
        val (i, j, seconds) = match(ride, segment) ?: return false
        efforts.removeIf { it.segmentId == segment.id && it.rideId == ride.rideId }
        efforts.add(Effort("e${efforts.size + 1}", segment.id, ride.rideId, ride.userId, i, j, seconds))
        return true
    }

    /** The segment as the lists show it (SegmentInfo), with [userId]'s best effort (or [effort] when given). */
    fun info(segment: Segment, userId: Int?, effort: Effort? = null) = JsonObject().apply {
        val mine = effort ?: efforts.filter { it.segmentId == segment.id && it.userId == userId }.minByOrNull { it.seconds }
        val finishers = efforts.filter { it.segmentId == segment.id }
        addProperty("id", segment.id)
        addProperty("title", segment.title)
        addProperty("isCollect", if (segment.id in collected[userId].orEmpty()) 1 else 0)
        addProperty("distance", segment.distance)
        addProperty("showDistance", segment.distance)
        addProperty("totalAscent", segment.totalAscent.toInt())
        addProperty("totalDecline", segment.totalDecline.toInt())
        addProperty("avgSlope", segment.avgSlope)
        addProperty("segmentsNum", segment.num)
        addProperty("segmentsFinishPeopleCount", finishers.map { it.userId }.distinct().size)
        addProperty("segmentsFinishCount", finishers.size)
        addProperty("rideTotalTime", mine?.seconds ?: 0)
        addProperty("status", 2)
        addProperty("auditStatus", 1)
        addProperty("index", mine?.let { m -> finishers.sortedBy { it.seconds }.indexOfFirst { it.id == m.id } + 1 } ?: 0)
        addProperty("segmentsMemberId", mine?.id)
        if (mine != null && mine.seconds > 0) addProperty("rideAvgSpeed", segment.distance / mine.seconds)
        mine?.let(::avgPower)?.let { addProperty("rideAvgPower", it) }
    }

    private fun avgPower(effort: Effort): Int? = RideRoutes.ride(effort.rideId)?.samples?.subList(effort.startIndex, effort.endIndex + 1)
        ?.mapNotNull { it.power }?.takeIf { it.isNotEmpty() }?.average()?.toInt()

    private fun startOf(effort: Effort): Long = RideRoutes.ride(effort.rideId)!!.let { it.startTime + it.samples[effort.startIndex].time * 1000L }

    private fun utcTime(millis: Long): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(millis))

    /** Each rider's best effort on [segment], fastest first (riders of profile sex [gender] only, when given). */
    private fun leaderboard(segment: Segment, gender: Int?) = efforts.filter { it.segmentId == segment.id }
        .filter { gender == null || StartRoutes.profileOf(it.userId).get("sex")?.asInt == gender }
        .groupBy { it.userId }.values.map { mine -> mine.minBy { it.seconds } }.sortedBy { it.seconds }

    /** A leaderboard row (SegmentRecord). */
    private fun record(segment: Segment, effort: Effort, index: Int) = JsonObject().apply {
        val profile = StartRoutes.profileOf(effort.userId)
        val start = startOf(effort)
        addProperty("id", effort.id)
        addProperty("segmentsId", segment.id)
        addProperty("rideId", effort.rideId)
        addProperty("index", index)
        addProperty("memberId", effort.userId)
        addProperty("nickName", profile.get("nickName")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("createTime", utcTime(start))
        addProperty("timestamp", start)
        addProperty("rideTotalTime", effort.seconds)
        addProperty("startIndex", effort.startIndex)
        addProperty("endIndex", effort.endIndex)
        if (effort.seconds > 0) addProperty("rideAvgSpeed", segment.distance / effort.seconds)
        addProperty("rideStartTime", utcTime(start))
        avgPower(effort)?.let { addProperty("rideAvgPower", it) }
        addProperty("state", 0)
    }

    /** One of the rider's efforts (SegmentActivityRecord); index is its place among all the segment's efforts. */
    private fun activityRecord(segment: Segment, effort: Effort) = JsonObject().apply {
        addProperty("id", effort.id)
        addProperty("rideId", effort.rideId)
        addProperty("memberId", effort.userId)
        addProperty("rideStartTime", utcTime(startOf(effort)))
        addProperty("rideTotalTime", effort.seconds)
        if (effort.seconds > 0) addProperty("rideAvgSpeed", segment.distance / effort.seconds)
        avgPower(effort)?.let { addProperty("rideAvgPower", it) }
        addProperty("status", 2)
        addProperty("index", efforts.filter { it.segmentId == segment.id }.sortedBy { it.seconds }.indexOfFirst { it.id == effort.id } + 1)
    }

    /** A page (1-based [page] of [size]) in the list envelope the paged lists read (total and items). */
    private fun page(items: List<JsonObject>, page: Int, size: Int) = JsonObject().apply {
        addProperty("total", items.size)
        add("items", JsonArray().apply { items.drop((page - 1).coerceAtLeast(0) * size).take(size).forEach { add(it) } })
    }

    /** The segments ride [rideId] went over, each with that ride's effort. */
    private fun rideSegments(rideId: Int?, userId: Int?) = efforts.filter { it.rideId == rideId }
        .mapNotNull { e -> segments[e.segmentId]?.let { info(it, userId, e) } }

    /** The file a device receives for a segment (GenerateStageListBean): its points, under the segment's number. */
    private fun deviceFile(segment: Segment) = JsonObject().apply {
        addProperty("id", segment.id)
        addProperty("segmentsNum", segment.num)
        addProperty("segmentsTitle", segment.title)
        addProperty("segmentsFileName", "${segment.num}.cnx")
        addProperty("url", "${BackendStub.baseUrl}/files/segments/${segment.id}.cnx")
    }

    fun register(router: Router) {
        router.post("/service/mobile/api/Segment/SegmentCreateCheck") { StubReply.ok(true) }

        router.post("/service/mobile/api/Segment/SegmentAdd") { req ->
            save(req, null, req.json().asJsonObject.get("segmentName").asString)
        }

        router.post("/service/mobile/api/Segment/SegmentEdit") { req ->
            val body = req.json().asJsonObject
            val segment = segments[body.get("segmentId").asString] ?: return@post StubReply.fail(5401, "Segment deleted")
            if (segment.ownerId != req.userId) return@post StubReply.fail(403, "not your segment")
            save(req, segment.id, body.get("name").asString)
        }

        router.get("/service/mobile/api/Segment/SegmentFindExactly") { req ->
            StubReply.ok(listOfNotNull(segments[req.query["Id"]]).map { info(it, req.userId) })
        }

        // The search and the lists (FindType 0 all, 1 the rider's own, 2 collected): Key matches the
        // title or the number; a page of 10.
        router.get("/service/mobile/api/Segment/SegmentFindList") { req ->
            val key = req.query["Key"].orEmpty()
            val found = segments.values.sortedBy { it.num }.filter { segment ->
                when (req.query["FindType"]?.toIntOrNull()) {
                    1 -> segment.ownerId == req.userId
                    2 -> segment.id in collected[req.userId].orEmpty()
                    else -> true
                } && (key.isEmpty() || segment.title.contains(key, ignoreCase = true) || segment.num.toString() == key)
            }
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            StubReply.ok(JsonObject().apply {
                addProperty("total", found.size)
                add("items", JsonArray().apply { found.drop((page - 1) * 10).take(10).forEach { add(info(it, req.userId)) } })
            })
        }

        // Matches the ride against the segments asked for; true when it went over every one of them.
        router.post("/service/mobile/api/Segment/MatchSegmentExactly") { req ->
            val body = req.json().asJsonObject
            val ride = RideRoutes.ride(body.get("rideId").asInt) ?: return@post StubReply.fail(404, "no such ride")
            if (ride.userId != req.userId) return@post StubReply.fail(403, "not your ride")
            val asked = body.getAsJsonArray("segmentIdList").map { it.asString }
            val found = asked.mapNotNull { segments[it] }
            StubReply.ok(found.isNotEmpty() && found.size == asked.size && found.map { matchAndKeep(ride, it) }.all { it })
        }

        router.get("/service/mobile/api/Segment/SegmentDetails") { req ->
            val segment = segments[req.query["Id"]] ?: return@get StubReply.fail(5401, "Segment deleted")
            val detail = info(segment, req.userId).apply {
                addProperty("segmentsNum", segment.num)
                addProperty("rideId", segment.rideId)
                addProperty("memberId", segment.ownerId)
                addProperty("startPosLat", segment.coords.first()[0])
                addProperty("startPosLon", segment.coords.first()[1])
                addProperty("isShowKom", false)
                addProperty("isShowQom", false)
                addProperty("isShowPr", false)
                addProperty("segmentsStatus", 0)
                addProperty("isRectangleWatermarkingThumbnail", false)
                addProperty("thumbnail", "")
                addProperty("isOfficial", false)
                addProperty("filePath", "${BackendStub.baseUrl}/files/segments/${segment.id}.json")
                add("segmentGroupMemberNum", JsonArray())
            }
            StubReply.ok(detail)
        }

        // The share card of the rider's effort on the segment in ride rideId (SegmentShareBriefBean): speed in m/s.
        router.get("/service/mobile/api/Segment/GetSegmentShareBriefData") { req ->
            val segment = segments[req.query["Id"]] ?: return@get StubReply.fail(5401, "Segment deleted")
            val effort = efforts.firstOrNull { it.segmentId == segment.id && it.rideId == req.query["rideId"]?.toIntOrNull() && it.userId == req.userId }
                ?: return@get StubReply.ok(null)
            val ride = RideRoutes.ride(effort.rideId)!!
            val passed = ride.samples.subList(effort.startIndex, effort.endIndex + 1)
            val start = ride.startTime + passed.first().time * 1000L
            StubReply.ok(JsonObject().apply {
                addProperty("title", segment.title)
                addProperty("showDistance", segment.distance)
                addProperty("memberId", effort.userId)
                addProperty("rideId", effort.rideId)
                addProperty("timestamp", start)
                addProperty("rideTotalTime", effort.seconds)
                if (effort.seconds > 0) addProperty("rideAvgSpeed", segment.distance / effort.seconds)
                passed.mapNotNull { it.power }.takeIf { it.isNotEmpty() }?.let { addProperty("rideAvgPower", it.average().toInt()) }
                addProperty("status", 2)
                addProperty("rideStartTime", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
                    .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(start)))
            })
        }

        // The segment's points, as the detail and map screens download them (SegmentLocations); the same points are the
        // file a device receives (.cnx).
        router.get("/files/segments/{file}", auth = false) { req ->
            val segment = segments[req.pathParams["file"].orEmpty().substringBeforeLast('.')] ?: return@get StubReply.fail(404, "no such file", 404)
            StubReply.json(200, JsonObject().apply {
                add("Coords", JsonArray().apply { segment.coords.forEach { c -> add(JsonArray().apply { c.forEach { add(it) } }) } })
                addProperty("Start", segment.start)
                addProperty("End", segment.end)
            })
        }
        registerMore(router)
    }

    private fun registerMore(router: Router) {
        // Near the rider first (the start of each segment from Latitude/Longitude), otherwise by number.
        router.get("/service/mobile/api/Segment/SegmentRecommendList") { req ->
            val lat = req.query["Latitude"]?.toDoubleOrNull()
            val lon = req.query["Longitude"]?.toDoubleOrNull()
            val sorted = if (lat == null || lon == null) segments.values.sortedBy { it.num }
            else segments.values.sortedBy { RideRoutes.haversine(lat, lon, it.coords.first()[0], it.coords.first()[1]) }
            StubReply.ok(page(sorted.map { info(it, req.userId) }, req.query["PageIndex"]?.toIntOrNull() ?: 1, req.query["PageSize"]?.toIntOrNull() ?: 10))
        }

        router.get("/service/mobile/api/Segment/GetSegmentRankingListTopN") { req ->
            val segment = segments[req.query["Id"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            val board = leaderboard(segment, req.query["Gender"]?.toIntOrNull())
            val rows = board.mapIndexed { i, e -> record(segment, e, i + 1) }
            StubReply.ok(JsonObject().apply {
                add("myRank", board.indexOfFirst { it.userId == req.userId }.takeIf { it >= 0 }?.let { rows[it] })
                add("topNList", JsonArray().apply { rows.take(100).forEach { add(it) } })
            })
        }

        // The rider's three fastest efforts, and all of them newest first (a page).
        router.get("/service/mobile/api/Segment/GetSegmentMyBestNScore") { req ->
            val segment = segments[req.query["segmentId"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            StubReply.ok(efforts.filter { it.segmentId == segment.id && it.userId == req.userId }.sortedBy { it.seconds }.take(3).map { activityRecord(segment, it) })
        }
        router.get("/service/mobile/api/Segment/GetSegmentMemberAllScore") { req ->
            val segment = segments[req.query["Id"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            val mine = efforts.filter { it.segmentId == segment.id && it.userId == req.userId }.sortedByDescending { startOf(it) }
            StubReply.ok(page(mine.map { activityRecord(segment, it) }, req.query["PageIndex"]?.toIntOrNull() ?: 1, req.query["PageSize"]?.toIntOrNull() ?: 20))
        }

        router.get("/service/mobile/api/Segment/GetMemberRideAllSegment") { req ->
            val rideId = req.query["RideId"]?.toIntOrNull()
            StubReply.ok(page(rideSegments(rideId, req.userId), req.query["PageIndex"]?.toIntOrNull() ?: 1, req.query["PageSize"]?.toIntOrNull() ?: 10))
        }
        router.get("/service/mobile/api/Segment/GetActivitySegmentDialogs") { req ->
            val ride = req.query["RideId"]?.toIntOrNull()?.let(RideRoutes::ride) ?: return@get StubReply.fail(404, "no such ride")
            StubReply.ok(page(rideSegments(ride.rideId, ride.userId), req.query["PageIndex"]?.toIntOrNull() ?: 1, req.query["PageSize"]?.toIntOrNull() ?: 10))
        }

        // Matches the ride again against every segment; true when it went over at least one.
        router.get("/service/mobile/api/Segment/CalculateActivityAddSegment") { req ->
            val ride = req.query["rideId"]?.toIntOrNull()?.let(RideRoutes::ride) ?: return@get StubReply.fail(404, "no such ride")
            if (ride.userId != req.userId) return@get StubReply.fail(403, "not your ride")
            StubReply.ok(segments.values.map { matchAndKeep(ride, it) }.count { it } > 0)
        }

        // Offered once: the rider's first ride that went over a segment.
        router.get("/service/mobile/api/Segment/IsShowSegmentFirstMatchingPop") { req ->
            val first = efforts.filter { it.userId == req.userId }.minByOrNull { startOf(it) }
            val show = first != null && firstMatchShown.add(req.userId!!)
            StubReply.ok(JsonObject().apply { addProperty("isShow", show); addProperty("rideId", first?.rideId) })
        }

        router.post("/service/mobile/api/Segment/SegmentDelete") { req ->
            val segment = segments[req.json().asJsonObject.get("id").asString] ?: return@post StubReply.fail(5401, "Segment deleted")
            if (segment.ownerId != req.userId) return@post StubReply.fail(403, "not your segment")
            segments.remove(segment.id); sent.remove(segment.id); contributed.remove(segment.id)
            efforts.removeIf { it.segmentId == segment.id }
            collected.values.forEach { it.remove(segment.id) }
            StubReply.ok(true)
        }

        // actionType 1 collects the segment, 4 takes it out of the collection.
        router.post("/service/mobile/api/Segment/SegmentMemberActionOperation") { req ->
            val body = req.json().asJsonObject
            val segment = segments[body.get("id").asString] ?: return@post StubReply.fail(5401, "Segment deleted")
            val mine = collected.getOrPut(req.userId!!) { ConcurrentHashMap.newKeySet() }
            when (body.get("actionType").asInt) {
                1 -> mine.add(segment.id)
                4 -> mine.remove(segment.id)
                else -> return@post StubReply.fail(400, "unknown action")
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Segment/ShareSegment") { req ->
            val segment = segments[req.query["id"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            req.query["ossUrl"]?.let { shareImages[segment.id] = it }
            StubReply.ok("${BackendStub.baseUrl}/share/segment?id=${segment.id}")
        }
        router.get("/service/mobile/api/Segment/GetSegmentBriefData") { req ->
            val segment = segments[req.query["id"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            StubReply.ok(JsonObject().apply {
                addProperty("title", segment.title)
                addProperty("description", sent[segment.id]?.get("description")?.takeUnless { it.isJsonNull }?.asString)
                addProperty("thumbnail", shareImages[segment.id])
                addProperty("url", "${BackendStub.baseUrl}/share/segment?id=${segment.id}")
            })
        }

        // The owner recommends the segment as an official one: an official segment over the same stretch answers at
        // once (its info, with a notice and no notice title), otherwise it waits for review (no data).
        router.get("/service/mobile/api/v2/Segment/SegmentContribute") { req ->
            val segment = segments[req.query["segmentId"].orEmpty()] ?: return@get StubReply.fail(5401, "Segment deleted")
            if (segment.ownerId != req.userId) return@get StubReply.fail(403, "not your segment")
            val official = repetitions(segment.coords, segment.id).firstOrNull { it.id in contributed }
            contributed.add(segment.id)
            StubReply.ok(official?.let { info(it, req.userId).apply {
                addProperty("thumbnailPath", "")
                addProperty("noticeContent", "An official segment already covers this stretch")
            } })
        }

        // Sending segments to a device: the device names the numbers it holds (or one segment by id), gets a file for
        // each that still exists, and reports back the ones it received.
        router.post("/service/mobile/api/Segment/SegmentFileGenerateSingle") { req ->
            val segment = segments[req.json().asJsonObject.get("segmentsId").asString.trim()] ?: return@post StubReply.fail(5401, "Segment deleted")
            StubReply.ok(deviceFile(segment))
        }
        router.post("/service/mobile/api/Segment/SegmentFileUpdate") { req ->
            val nums = req.json().asJsonObject.getAsJsonArray("segmentsNumList").map { it.asInt }.toSet()
            StubReply.ok(segments.values.filter { it.num in nums }.sortedBy { it.num }.map(::deviceFile))
        }
        router.post("/service/mobile/api/Segment/SegmentFileDownLoad") { req ->
            val body = req.json().asJsonObject
            val device = body.get("manufacturerId")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val ids = body.getAsJsonArray("ids")?.map { it.asString }.orEmpty().filter { segments.containsKey(it) }
            onDevice.getOrPut(device) { ConcurrentHashMap.newKeySet() }.addAll(ids)
            StubReply.ok(ids.isNotEmpty())
        }
        router.get("/service/mobile/api/Segment/FeatureNotSupported") { req ->
            val names = req.query["deviceName"].orEmpty()
            StubReply.ok(if (names.isEmpty()) "No connected device supports segments" else "$names does not support segments")
        }
    }
}
