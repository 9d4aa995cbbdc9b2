/*
 * Backend stand-in: one-key navigation's saved places (UserNavigation: home, company and common locations, kept per
 * user) and the place search the map search layer asks (suggest by text near a point, reverse by a point), answered
 * from BackendStub.store.places; the spoken-navigation voice packages on offer ([voicePackages], a test adds them),
 * listed with the address their zip is served at. Part of the backend stand-in (BackendStub).
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.sqrt

object NavigationRoutes {
    private const val BASE = "/service/mobile/api/UserNavigation"

    /** A voice package: the folder it unpacks to, its name in the list, its version and the zip of its clips. */
    class VoicePackage(val localFileName: String, val displayName: String, val version: Int, val zip: ByteArray)

    val voicePackages = CopyOnWriteArrayList<VoicePackage>()

    fun clear() = voicePackages.clear()

    private fun locationsOf(userId: Int) = BackendStub.store.commonLocations.getOrPut(userId) { CopyOnWriteArrayList() }

    fun register(router: Router) {
        router.get("$BASE/UserLocationList") { request -> StubReply.ok(locationsOf(request.userId!!)) }
        router.post("$BASE/UserLocationAdd") { request ->
            val body = request.json().asJsonObject
            val location = JsonObject().apply {
                addProperty("id", BackendStub.store.nextLocationId.getAndIncrement().toString())
                addProperty("type", body.get("type")?.takeIf { !it.isJsonNull }?.asInt ?: 3)
                addProperty("locationName", body.get("address")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
                add("latitude", body.get("latitude"))
                add("longitude", body.get("longitude"))
                addProperty("updateTime", java.time.Instant.now().toString())
            }
            locationsOf(request.userId!!).add(location)
            StubReply.ok(true)
        }
        router.add("PUT", "$BASE/UserLocationUpdate", true) { request ->
            val body = request.json().asJsonObject
            val id = body.get("id")?.takeIf { !it.isJsonNull }?.asString
            val stored = locationsOf(request.userId!!).firstOrNull { it.get("id").asString == id }
                ?: return@add StubReply.fail(404, "No such location")
            body.get("address")?.takeIf { !it.isJsonNull }?.let { stored.addProperty("locationName", it.asString) }
            stored.add("latitude", body.get("latitude"))
            stored.add("longitude", body.get("longitude"))
            StubReply.ok(true)
        }
        router.add("DELETE", "$BASE/UserLocationDelete", true) { request ->
            StubReply.ok(locationsOf(request.userId!!).removeIf { it.get("id").asString == request.query["id"] })
        }
        router.add("PUT", "$BASE/UserLocationNavigation", true) { StubReply.ok(true) }

        router.get("/service/sportg/base/voice/queryNaviList") {
            StubReply.ok(mapOf("itemList" to voicePackages.map {
                mapOf("localFileName" to it.localFileName, "displayName" to it.displayName, "version" to it.version,
                    "downloadUrl" to "${BackendStub.baseUrl}/voice/${it.localFileName}-${it.version}.zip")
            }))
        }
        router.get("/voice/{file}", auth = false) { request ->
            voicePackages.firstOrNull { "${it.localFileName}-${it.version}.zip" == request.pathParams["file"] }
                ?.let { StubReply.file(request.pathParams["file"]!!, it.zip) } ?: StubReply.fail(404, "No such voice package", 404)
        }

        // place search: {"features":[{name, address, latitude, longitude}]}
        router.get("/search/v1/suggest", auth = false) { request ->
            val q = request.query["q"].orEmpty()
            val limit = request.query["limit"]?.toIntOrNull() ?: 10
            val near = request.query["proximity"]?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
            val found = BackendStub.store.places
                .filter { q.isNotBlank() && (it.get("name").asString.contains(q, true) || it.get("address").asString.contains(q, true)) }
                .sortedBy { place -> near?.let { distance(place, it[1], it[0]) } ?: 0.0 }
                .take(limit)
            StubReply.json(200, mapOf("features" to found))
        }
        router.get("/search/v1/reverse", auth = false) { request ->
            val lat = request.query["latitude"]?.toDoubleOrNull() ?: 0.0
            val lng = request.query["longitude"]?.toDoubleOrNull() ?: 0.0
            val found = BackendStub.store.places.sortedBy { distance(it, lat, lng) }.take(10)
            StubReply.json(200, mapOf("features" to found))
        }
    }

    /** Equirectangular distance in metres, enough to order places by nearness. */
    private fun distance(place: JsonObject, lat: Double, lng: Double): Double {
        val dLat = Math.toRadians(place.get("latitude").asDouble - lat)
        val dLng = Math.toRadians(place.get("longitude").asDouble - lng) * cos(Math.toRadians(lat))
        return 6_371_000 * sqrt(dLat * dLat + dLng * dLng)
    }
}
