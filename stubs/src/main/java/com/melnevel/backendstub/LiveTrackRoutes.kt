/*
 * Backend stand-in: live tracking of a ride. The app asks for the share link of the ride it broadcasts (its
 * FIT id and the device's manufacturer id); the link is made from these and the request kept. While the ride goes on the
 * app sends its new samples with the latest summary (AddTrackData), pictures taken on the way (AddImage) and the
 * broadcast's state (UpdateTrackStatus); the track is kept under its link, whose page shows what was received.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object LiveTrackRoutes {
    /** Broadcasts the app started: userId, fitId, manufacturerId, url. */
    val broadcasts = CopyOnWriteArrayList<JsonObject>()

    /** Tracks by "manufacturerId/fitId": samples (time, distance, alt, speed, cad, hr, power; gpsCoords: the encoded positions of each sending), summary, status, images. */
    val tracks = ConcurrentHashMap<String, JsonObject>()

    fun clear() {
        broadcasts.clear(); tracks.clear()
    }

    /** The track a request names (by [manufacturer], the field its manufacturer id comes in): kept, or a broadcast just started. */
    private fun track(body: JsonObject, manufacturer: String, userId: Int? = null): JsonObject? {
        val key = "${body.get(manufacturer)?.asString}/${body.get("fitId")?.asString}"
        val owner = userId ?: broadcasts.lastOrNull { "${it.get("manufacturerId").asString}/${it.get("fitId").asString}" == key }?.get("userId")?.asInt
        return tracks[key] ?: owner?.let { tracks.getOrPut(key) { JsonObject().apply { addProperty("userId", it); add("gpsCoords", com.google.gson.JsonArray()) } } }
    }

    fun register(router: Router) {
        router.post("/service/mobile/api/v2/Track/GetShareUrl") { req ->
            val body = req.json().asJsonObject
            val fitId = body.get("fitId")?.asString.orEmpty()
            val manufacturerId = body.get("manufacturerId")?.asString.orEmpty()
            if (fitId.isEmpty() || manufacturerId.isEmpty()) return@post StubReply.fail(4001, "fitId and manufacturerId are required")
            val url = "${BackendStub.baseUrl}/track/$manufacturerId/$fitId"
            broadcasts += JsonObject().apply {
                addProperty("userId", req.userId); addProperty("fitId", fitId)
                addProperty("manufacturerId", manufacturerId); addProperty("url", url)
            }
            StubReply.ok(url)
        }

        // New samples of a broadcast ride: appended to its track; the answer is the track's link.
        router.post("/service/mobile/api/v2/Track/AddTrackData") { req ->
            val body = req.json().asJsonObject
            val track = track(body, "manufacturerId", req.userId)!!
            for (name in listOf("time", "distance", "alt", "speed", "cad", "hr", "power")) {
                val sent = body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: continue
                if (track.has(name)) track.getAsJsonArray(name).addAll(sent) else track.add(name, sent)
            }
            body.get("gpsCoords")?.let { track.getAsJsonArray("gpsCoords").add(it) } // each sending's positions are encoded from the start
            track.add("summary", body.get("trackSummaryData"))
            StubReply.ok("${BackendStub.baseUrl}/track/${body.get("manufacturerId")?.asString}/${body.get("fitId")?.asString}")
        }

        // The broadcast's state (3: stopped) and whether its page stays up a day longer (effectTime 1).
        router.post("/service/mobile/api/v2/Track/UpdateTrackStatus") { req ->
            val body = req.json().asJsonObject
            val track = track(body, "manufacturerId") ?: return@post StubReply.fail(4004, "No such live track")
            track.add("status", body.get("status")); track.add("effectTime", body.get("effectTime"))
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/v3/Track/AddImage") { req ->
            val body = req.json().asJsonObject
            val track = track(body, "manufactureData") ?: return@post StubReply.fail(4004, "No such live track")
            if (!track.has("images")) track.add("images", com.google.gson.JsonArray())
            track.getAsJsonArray("images").add(body)
            StubReply.ok(JsonObject())
        }

        // The page the link opens: what the track holds.
        router.get("/track/{manufacturerId}/{fitId}", auth = false) { req ->
            val track = tracks["${req.pathParams["manufacturerId"]}/${req.pathParams["fitId"]}"]
                ?: return@get StubReply.fail(404, "No such live track", 404)
            StubReply(200, "<html><body><pre>$track</pre></body></html>", contentType = "text/html; charset=utf-8")
        }
    }
}
