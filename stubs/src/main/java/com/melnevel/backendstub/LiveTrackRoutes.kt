/*
 * Backend stand-in: live tracking of a ride (J22). The app asks for the share link of the ride it broadcasts (its
 * FIT id and the device's manufacturer id); the link is made from these and the request kept.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object LiveTrackRoutes {
    /** Broadcasts the app started: userId, fitId, manufacturerId, url. */
    val broadcasts = CopyOnWriteArrayList<JsonObject>()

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
    }
}
