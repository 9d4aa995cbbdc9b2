/*
 * Backend stand-in: road books (Routes, v2/Routes) and importing routes from a third-party app
 * (ThirdPartyRoutes). A test seeds the routes a third-party app holds for a user in [thirdPartyRoutes]; they
 * are listed and imported only while that app's account is bound to the user (BackendStore.boundAccounts, bound by
 * the test as the app's OAuth sign-in would). An import stores a road book for the user, as do planning a route
 * (CreateRoutes, with its points and track), uploading a GPX file, saving a ride as a route, copying and reversing
 * one. The lists (mine, everyone's visible ones, collected, followed users'), the detail, the route file sent to a
 * device and the exported files all answer from [roadBooks]: distance and climb come from the track's points.
 * Part of the backend stand-in (BackendStub).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object RoadBookRoutes {
    /** A third-party app's routes (ThirdPartyRouteInfo fields: roadId, title, distance, totalAscent, ...), by user and app name. */
    val thirdPartyRoutes = ConcurrentHashMap<Pair<Int, String>, CopyOnWriteArrayList<JsonObject>>()

    /** Each user's road books (RouteInfo fields), oldest first. */
    val roadBooks = ConcurrentHashMap<Int, CopyOnWriteArrayList<JsonObject>>()
    private val nextRoadId = AtomicInteger(1)

    /** The account type of each app (as in /Account/BindInfo). */
    private val accountTypes = mapOf("Strava" to 2, "Komoot" to 10)

    /** Per user: the road books they collected (road ids); per road book: the users who liked it. */
    val collected = ConcurrentHashMap<Int, MutableSet<Int>>()
    val praised = ConcurrentHashMap<Int, MutableSet<Int>>()

    fun clear() {
        thirdPartyRoutes.clear(); roadBooks.clear(); nextRoadId.set(1); collected.clear(); praised.clear()
    }

    private fun isBound(userId: Int, app: String?) =
        accountTypes[app]?.let { it in BackendStub.store.boundAccounts[userId].orEmpty() } == true

    private fun roadBooksOf(userId: Int) = roadBooks.getOrPut(userId) { CopyOnWriteArrayList() }

    fun register(router: Router) {
        router.get("/service/mobile/api/ThirdPartyRoutes/GetRoutes") { req ->
            val app = req.query["type"]
            if (!isBound(req.userId!!, app)) return@get StubReply.fail(4010, "The account is not bound")
            val size = req.query["PageSize"]?.toIntOrNull() ?: 5
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            val routes = thirdPartyRoutes[req.userId!! to app!!].orEmpty()
            StubReply.ok(routes.drop((page - 1) * size).take(size))
        }
        router.post("/service/mobile/api/ThirdPartyRoutes/SyncRoutes") { req ->
            val body = req.json().asJsonObject
            val app = body.get("type")?.asString
            if (!isBound(req.userId!!, app)) return@post StubReply.fail(4010, "The account is not bound")
            val routes = thirdPartyRoutes[req.userId!! to app!!].orEmpty()
            for (picked in body.getAsJsonArray("routes") ?: JsonArray()) {
                val id = picked.asJsonObject.get("id").asLong
                val route = routes.firstOrNull { it.get("roadId").asLong == id } ?: continue
                if (route.get("selectStatus")?.asString == "Synced") continue
                val now = System.currentTimeMillis()
                roadBooksOf(req.userId!!) += JsonObject().apply {
                    addProperty("roadId", nextRoadId.getAndIncrement())
                    addProperty("title", picked.asJsonObject.get("title")?.asString ?: route.get("title")?.asString)
                    addProperty("createTimestamp", now)
                    addProperty("createTime", java.time.Instant.ofEpochMilli(now).toString())
                    add("distance", route.get("distance"))
                    add("totalAscent", route.get("totalAscent"))
                    add("totalDecline", route.get("totalDecline"))
                    addProperty("sourceType", accountTypes[app])
                    addProperty("isCollect", 0); addProperty("hotNum", 0); addProperty("totalPraise", 0)
                    addProperty("officialAuthentication", false); addProperty("isSelf", true)
                }
                route.addProperty("selectStatus", "Synced")
            }
            StubReply.ok(true)
        }
        // The user's road books (IsAll=false) or everyone's that the user may see, newest first
        router.get("/service/mobile/api/Routes/GetRoutesFindList") { req ->
            val me = req.userId!!
            page(req, me, (if (req.query["IsAll"] == "true") allBooks().filter { visible(me, it) } else roadBooksOf(me))
                .sortedByDescending { it.get("createTimestamp").asLong })
        }
        registerRoadBooks(router)
    }

    private fun allBooks() = roadBooks.values.flatten()

    private fun book(id: Int?) = allBooks().firstOrNull { it.get("roadId").asInt == id }

    private fun ownerOf(book: JsonObject) = roadBooks.entries.first { entry -> entry.value.any { it === book } }.key

    private fun int(book: JsonObject, name: String) = book.get(name)?.takeUnless { it.isJsonNull }?.asInt

    /** Whom a road book shows to: its owner; everyone when open (status 1); friends (both follow) when 2. */
    private fun visible(me: Int, book: JsonObject): Boolean {
        val owner = ownerOf(book)
        return owner == me || int(book, "status") == 1 ||
            (int(book, "status") == 2 && (me to owner) in FriendRoutes.follows && (owner to me) in FriendRoutes.follows)
    }

    private fun isCollected(me: Int, roadId: Int) = roadId in collected[me].orEmpty()

    /** A road book as a list row (RouteInfo) for [me]. */
    private fun item(book: JsonObject, me: Int) = JsonObject().apply {
        book.entrySet().filter { it.key !in DETAIL_ONLY }.forEach { add(it.key, it.value) }
        val roadId = book.get("roadId").asInt
        addProperty("isSelf", ownerOf(book) == me)
        addProperty("isCollect", if (isCollected(me, roadId)) 1 else 0)
        addProperty("isPraise", if (me in praised[roadId].orEmpty()) 1 else 0)
        addProperty("totalPraise", praised[roadId].orEmpty().size)
    }

    private val DETAIL_ONLY = setOf("routeInfo", "auxiliaryPoints")

    /** One page of [books] as RoutInfoWrap, after the list filters the request names (distance in km, climb in m). */
    private fun page(req: StubRequest, me: Int, books: List<JsonObject>): StubReply {
        fun q(name: String) = req.query[name]?.toDoubleOrNull()
        val found = books.filter { book ->
            val km = book.get("distance").asDouble / 1000
            val climb = book.get("totalAscent")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
            (req.query["Key"].isNullOrEmpty() || book.get("title")?.asString.orEmpty().contains(req.query["Key"]!!, true)) &&
                (q("MinDistance")?.let { km >= it } ?: true) && (q("MaxDistance")?.let { km <= it } ?: true) &&
                (q("MinAscent")?.let { climb >= it } ?: true) && (q("MaxAscent")?.let { climb <= it } ?: true) &&
                (req.query["ExerciseType"]?.toIntOrNull()?.let { it == int(book, "exerciseType") } ?: true) &&
                (req.query["RoadBookType"]?.toIntOrNull()?.let { it == int(book, "roadBookType") } ?: true)
        }
        val size = req.query["PageSize"]?.toIntOrNull() ?: 10
        val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
        return StubReply.ok(mapOf("total" to found.size, "items" to found.drop((page - 1) * size).take(size).map { item(it, me) }))
    }

    /** A point as the app sends and reads it (RoutePointV2 / RoutePointBean). */
    private fun point(lat: Double, lon: Double, alt: Double?, descr: String?) = JsonObject().apply {
        addProperty("latitude", lat); addProperty("longitute", lon); addProperty("alt", alt ?: 0.0); addProperty("descr", descr)
    }

    private fun lat(p: JsonObject) = p.get("latitude").asDouble
    private fun lon(p: JsonObject) = p.get("longitute").asDouble
    private fun alt(p: JsonObject) = p.get("alt")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    private fun array(points: List<JsonObject>) = JsonArray().apply { points.forEach { add(it) } }

    /**
     * A road book from its marked points and its track (the marked points when no track is given): distance, climb,
     * slope and its ends computed from the track. [fields] (title, descr, status, exerciseType ...) go in as given.
     */
    private fun build(start: JsonObject, via: List<JsonObject>, end: JsonObject, track: List<JsonObject>, fields: JsonObject): JsonObject {
        val line = track.ifEmpty { listOf(start) + via + end }
        val distance = line.zipWithNext { a, b -> RideRoutes.haversine(lat(a), lon(a), lat(b), lon(b)) }.sum()
        val ascent = line.zipWithNext { a, b -> (alt(b) - alt(a)).coerceAtLeast(0.0) }.sum()
        val decline = line.zipWithNext { a, b -> (alt(a) - alt(b)).coerceAtLeast(0.0) }.sum()
        val now = System.currentTimeMillis()
        return JsonObject().apply {
            addProperty("roadId", nextRoadId.getAndIncrement())
            addProperty("createTimestamp", now); addProperty("createTime", java.time.Instant.ofEpochMilli(now).toString())
            addProperty("distance", distance); addProperty("totalAscent", Math.round(ascent)); addProperty("totalDecline", Math.round(decline))
            addProperty("avgSlope", if (distance > 0) ascent / distance else 0.0)
            addProperty("startPosLat", lat(start)); addProperty("startPosLon", lon(start))
            addProperty("endPosLat", lat(end)); addProperty("endPosLon", lon(end))
            addProperty("startPlace", start.get("descr")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("endPlace", end.get("descr")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("sourceType", 0); addProperty("hotNum", 0); addProperty("officialAuthentication", false)
            addProperty("offset", 0); addProperty("descr", ""); addProperty("status", 0)
            addProperty("exerciseType", 1); addProperty("roadBookType", 0); addProperty("roadSurfaceStatusType", 1)
            fields.entrySet().forEach { add(it.key, it.value) }
            add("routeInfo", JsonObject().apply {
                add("startPoint", start); add("points", array(via)); add("endPoint", end)
                add("tracks", array(line.map { point(lat(it), lon(it), alt(it), null).apply { remove("descr") } }))
            })
        }
    }

    /** Stores a road book built from a track alone (a GPX file, a ride): its first and last points are its ends. */
    private fun storeTrack(userId: Int, track: List<JsonObject>, fields: JsonObject): JsonObject? {
        if (track.size < 2) return null
        return build(track.first(), emptyList(), track.last(), track, fields).also { roadBooksOf(userId) += it }
    }

    /** The track points of a GPX file (trkpt or rtept, with ele). */
    private fun gpxTrack(bytes: ByteArray): List<JsonObject> {
        val doc = runCatching {
            javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(bytes.inputStream())
        }.getOrNull() ?: return emptyList()
        return listOf("trkpt", "rtept").flatMap { tag ->
            val nodes = doc.getElementsByTagName(tag)
            (0 until nodes.length).map { nodes.item(it) as org.w3c.dom.Element }.map { e ->
                val ele = e.getElementsByTagName("ele").item(0)?.textContent?.trim()?.toDoubleOrNull()
                point(e.getAttribute("lat").toDouble(), e.getAttribute("lon").toDouble(), ele, null)
            }
        }
    }

    /** The road book's track as a ride (one point a second), for the file writers of RideRoutes. */
    private fun asRide(book: JsonObject): RideRoutes.Ride {
        val tracks = book.getAsJsonObject("routeInfo").getAsJsonArray("tracks").map { it.asJsonObject }
        return RideRoutes.Ride(book.get("roadId").asInt, ownerOf(book), book.get("title").asString, book.get("createTimestamp").asLong,
            int(book, "exerciseType") ?: 1, tracks.mapIndexed { i, p -> RideRoutes.Sample(i, lat(p), lon(p), alt(p)) })
    }

    private fun fields(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, BackendStub.gson.toJsonTree(v)) }
    }

    /** The route of a create or edit request (CreateRouteRequestBeanV2), or null without a title or route. */
    private fun fromRequest(body: JsonObject): JsonObject? {
        val title = body.get("title")?.asString?.trim().orEmpty()
        val route = body.getAsJsonObject("routeInfo") ?: return null
        if (title.isEmpty() || route.get("startPoint") == null || route.get("endPoint") == null) return null
        fun list(name: String) = route.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
        val given = JsonObject().apply {
            addProperty("title", title); addProperty("descr", body.get("descr")?.asString.orEmpty())
            listOf("status", "exerciseType", "roadBookType", "roadSurfaceStatusType", "offset").forEach { name ->
                body.get(name)?.takeUnless { it.isJsonNull }?.let { add(name, it) }
            }
        }
        return build(route.getAsJsonObject("startPoint"), list("viaPoints"), route.getAsJsonObject("endPoint"), list("lineLocations"), given)
    }

    private fun created(book: JsonObject) = StubReply.ok(mapOf("routeId" to book.get("roadId").asInt, "title" to book.get("title").asString))

    private fun registerRoadBooks(router: Router) {
        val api = "/service/mobile/api"
        router.post("$api/v2/Routes/CreateRoutes") { req ->
            val book = fromRequest(req.json().asJsonObject) ?: return@post StubReply.fail(4001, "A title and a route are required")
            roadBooksOf(req.userId!!) += book
            created(book)
        }
        router.post("$api/v2/Routes/EditRoutes") { req ->
            val body = req.json().asJsonObject
            val old = book(int(body, "id")) ?: return@post StubReply.fail(4004, "The road book does not exist")
            if (ownerOf(old) != req.userId) return@post StubReply.fail(4003, "Not your road book")
            val edited = fromRequest(body) ?: return@post StubReply.fail(4001, "A title and a route are required")
            listOf("roadId", "createTimestamp", "createTime", "hotNum", "auxiliaryPoints").forEach { name -> old.get(name)?.let { edited.add(name, it) } }
            roadBooksOf(req.userId!!).replaceAll { if (it === old) edited else it }
            StubReply.ok(true)
        }
        router.get("$api/v2/Routes/DetailsRoutes") { req ->
            val me = req.userId!!
            val book = book(req.query["routeId"]?.toIntOrNull())?.takeIf { visible(me, it) }
                ?: return@get StubReply.fail(4004, "The road book does not exist or is not shared")
            val owner = StartRoutes.profileOf(ownerOf(book))
            StubReply.ok(JsonObject().apply {
                add("summary", item(book, me).apply {
                    addProperty("memberId", ownerOf(book))
                    add("nickName", owner.get("nickName")); add("avatar", owner.get("avatar"))
                    addProperty("isRectangleWatermarkingThumbnail", false)
                })
                add("routeInfo", book.get("routeInfo"))
                add("roadBookAuxiliaryPoint", book.get("auxiliaryPoints") ?: JsonArray())
                addProperty("isPraise", me in praised[book.get("roadId").asInt].orEmpty())
                addProperty("isCollect", isCollected(me, book.get("roadId").asInt))
            })
        }
        router.post("$api/Routes/DeleteRoutes") { req ->
            val ids = req.json().asJsonObject.getAsJsonArray("routeIds")?.map { it.asInt }.orEmpty()
            val mine = roadBooksOf(req.userId!!)
            if (ids.isEmpty() || ids.any { id -> mine.none { it.get("roadId").asInt == id } }) return@post StubReply.fail(4004, "No such road book of yours")
            mine.removeAll { it.get("roadId").asInt in ids }
            collected.values.forEach { it.removeAll(ids.toSet()) }
            StubReply.ok(true)
        }
        router.post("$api/Routes/RenameRoutes") { req ->
            val body = req.json().asJsonObject
            val book = book(int(body, "routeId"))?.takeIf { ownerOf(it) == req.userId } ?: return@post StubReply.fail(4004, "No such road book of yours")
            val title = body.get("title")?.asString?.trim().orEmpty()
            if (title.isEmpty()) return@post StubReply.fail(4001, "A title is required")
            book.addProperty("title", title); book.add("descr", body.get("description"))
            book.add("status", body.get("status")); book.add("exerciseType", body.get("exerciseType"))
            StubReply.ok(true)
        }
        router.post("$api/Routes/CollectRoutes") { req ->
            val body = req.json().asJsonObject
            val book = book(int(body, "routeId"))?.takeIf { visible(req.userId!!, it) } ?: return@post StubReply.fail(4004, "No such road book")
            val mine = collected.getOrPut(req.userId!!) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
            if (int(body, "collectType") == 1) mine += book.get("roadId").asInt else mine -= book.get("roadId").asInt
            StubReply.ok(true)
        }
        // 0 browse, 1 collect, 2 like, 4 cancel the collection, 5 cancel the like
        router.post("$api/Routes/RoadBookMemberActionOperation") { req ->
            val body = req.json().asJsonObject
            val me = req.userId!!
            val book = book(int(body, "routeID"))?.takeIf { visible(me, it) } ?: return@post StubReply.fail(4004, "No such road book")
            val roadId = book.get("roadId").asInt
            val mine = collected.getOrPut(me) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
            val likes = praised.getOrPut(roadId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
            when (int(body, "actionType")) {
                0 -> book.addProperty("hotNum", (int(book, "hotNum") ?: 0) + 1)
                1 -> mine += roadId
                4 -> mine -= roadId
                2 -> likes += me
                5 -> likes -= me
                else -> return@post StubReply.fail(4001, "Unknown action")
            }
            StubReply.ok(true)
        }
        router.post("$api/Routes/CopyRoutes") { req ->
            val source = book(int(req.json().asJsonObject, "routeId"))?.takeIf { visible(req.userId!!, it) }
                ?: return@post StubReply.fail(4004, "No such road book")
            val info = source.getAsJsonObject("routeInfo")
            val copy = build(info.getAsJsonObject("startPoint"), info.getAsJsonArray("points").map { it.asJsonObject },
                info.getAsJsonObject("endPoint"), info.getAsJsonArray("tracks").map { it.asJsonObject },
                fields("title" to source.get("title").asString, "descr" to source.get("descr")?.asString, "exerciseType" to int(source, "exerciseType")))
            roadBooksOf(req.userId!!) += copy
            created(copy)
        }
        router.get("$api/Routes/RoutesReversal") { req ->
            val source = book(req.query["RouteId"]?.toIntOrNull())?.takeIf { visible(req.userId!!, it) }
                ?: return@get StubReply.fail(4004, "No such road book")
            val info = source.getAsJsonObject("routeInfo")
            val reversed = build(info.getAsJsonObject("endPoint"), info.getAsJsonArray("points").map { it.asJsonObject }.reversed(),
                info.getAsJsonObject("startPoint"), info.getAsJsonArray("tracks").map { it.asJsonObject }.reversed(),
                fields("title" to source.get("title").asString, "exerciseType" to int(source, "exerciseType"), "roadBookType" to int(source, "roadBookType")))
            roadBooksOf(req.userId!!) += reversed
            created(reversed)
        }
        router.post("$api/Routes/EditRoutesAuxiliaryPoint") { req ->
            val body = req.json().asJsonObject
            val book = book(int(body, "routeId"))?.takeIf { ownerOf(it) == req.userId } ?: return@post StubReply.fail(4004, "No such road book of yours")
            book.add("auxiliaryPoints", body.getAsJsonArray("points") ?: JsonArray())
            StubReply.ok(true)
        }
        // The route file a device takes (the app names it .cnx): the track as GPX
        router.get("$api/Routes/DownloadRoutes") { req ->
            val book = book(req.query["RouteId"]?.toIntOrNull())?.takeIf { visible(req.userId!!, it) }
                ?: return@get StubReply.fail(4004, "No such road book")
            StubReply.file("${book.get("roadId").asInt}.cnx", RideRoutes.gpx(asRide(book)).toByteArray())
        }
        // Export: 0 FIT, 2 the device's route file, 3 GPX, 4 TCX
        router.get("$api/Routes/ExportRoutes") { req ->
            val book = book(req.query["RouteId"]?.toIntOrNull())?.takeIf { visible(req.userId!!, it) }
                ?: return@get StubReply.fail(4004, "No such road book")
            val ride = asRide(book)
            when (req.query["FileType"]?.toIntOrNull()) {
                0 -> StubReply.file("${ride.rideId}.fit", RideRoutes.fit(ride))
                2 -> StubReply.file("${ride.rideId}.cnx", RideRoutes.gpx(ride).toByteArray())
                3 -> StubReply.file("${ride.rideId}.gpx", RideRoutes.gpx(ride).toByteArray())
                4 -> StubReply.file("${ride.rideId}.tcx", RideRoutes.tcx(ride).toByteArray())
                else -> StubReply.fail(4001, "Unknown file type")
            }
        }
        router.post("$api/Routes/GpxFileGenerateRoutes") { req ->
            val parts = DeviceRoutes.multipart(req)
            val stored = storeTrack(req.userId!!, gpxTrack(parts["Upfile"].orEmpty().toByteArray()),
                fields("title" to parts["Title"], "descr" to parts["Remark"]))
            if (stored == null) StubReply.fail(4001, "The file holds no route") else StubReply.ok(true)
        }
        router.post("$api/Routes/UploadOssGenerateRoutes") { req ->
            val body = req.json().asJsonObject
            val file = OssRoutes.objects["${OssRoutes.BUCKET}/${body.get("fileId")?.asString}"]
                ?: return@post StubReply.fail(4004, "The uploaded file is missing", status = 406)
            val stored = storeTrack(req.userId!!, gpxTrack(file),
                fields("title" to (body.get("title")?.asString?.ifBlank { null } ?: body.get("fileName")?.asString), "descr" to body.get("description")?.asString))
            if (stored == null) StubReply.fail(4001, "Only GPX route files can be read", status = 406) else StubReply.ok(true)
        }
        router.post("$api/v2/ActivitySingle/SaveMyRoutes") { req ->
            val ride = RideRoutes.ride(int(req.json().asJsonObject, "rideId") ?: 0)?.takeIf { it.userId == req.userId }
                ?: return@post StubReply.fail(4004, "No such ride of yours")
            val book = storeTrack(req.userId!!, ride.samples.map { point(it.lat, it.lon, it.altitude, null) },
                fields("title" to ride.title, "exerciseType" to ride.exerciseType)) ?: return@post StubReply.fail(4001, "The ride has no track")
            created(book)
        }
        router.get("$api/Routes/GetRoutesSearchList") { req ->
            val me = req.userId!!
            page(req, me, allBooks().filter { visible(me, it) }.sortedByDescending { it.get("createTimestamp").asLong })
        }
        router.get("$api/Routes/GetRoutesCollectList") { req ->
            val me = req.userId!!
            page(req, me, allBooks().filter { isCollected(me, it.get("roadId").asInt) && visible(me, it) })
        }
        // Road books of the users one follows
        router.get("$api/Routes/GetRoutesFollowed") { req ->
            val me = req.userId!!
            page(req, me, allBooks().filter { (me to ownerOf(it)) in FriendRoutes.follows && visible(me, it) }
                .sortedByDescending { it.get("createTimestamp").asLong })
        }
        // The titles of the most viewed road books one may see
        router.get("$api/Routes/GetRoutesSearchKey") { req ->
            StubReply.ok(allBooks().filter { visible(req.userId!!, it) }.sortedByDescending { int(it, "hotNum") ?: 0 }
                .map { it.get("title").asString }.distinct().take(10))
        }
        router.get("$api/Routes/CheckExistRoutes") { req ->
            StubReply.ok(book(req.query["routeId"]?.toIntOrNull())?.let { visible(req.userId!!, it) } == true)
        }
        router.get("$api/Routes/GetRoutesBriefData") { req ->
            val book = book(req.query["routeId"]?.toIntOrNull())?.takeIf { visible(req.userId!!, it) }
                ?: return@get StubReply.fail(4004, "No such road book")
            StubReply.ok(mapOf("title" to book.get("title").asString, "description" to book.get("descr")?.asString,
                "thumbnail" to null, "url" to "${BackendStub.baseUrl}/routes/${book.get("roadId").asInt}"))
        }
        router.get("$api/Routes/ShareRoutes") { req ->
            val book = book(req.query["routeId"]?.toIntOrNull())?.takeIf { visible(req.userId!!, it) }
                ?: return@get StubReply.fail(4004, "No such road book")
            StubReply.ok("${BackendStub.baseUrl}/routes/${book.get("roadId").asInt}")
        }
        // Whether the CN map's route planning may be used: a server setting
        router.get("$api/System/GaoDeIsCanUse") { _ -> StubReply.ok(BackendStub.store.globalConfig["GaoDeIsCanUse"] ?: false) }
    }
}
