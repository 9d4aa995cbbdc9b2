/*
 * Backend stand-in: road books (Routes) as far as J29 needs them, and importing routes from a third-party app
 * (ThirdPartyRoutes, J29). A test seeds the routes a third-party app holds for a user in [thirdPartyRoutes]; they
 * are listed and imported only while that app's account is bound to the user (BackendStore.boundAccounts, bound by
 * the test as the app's OAuth sign-in would). An import stores a road book for the user; the road-book list
 * (GetRoutesFindList) answers from [roadBooks]. Part of the backend stand-in (BackendStub).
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

    fun clear() {
        thirdPartyRoutes.clear(); roadBooks.clear(); nextRoadId.set(1)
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
        // The user's road books (IsAll=false) or everyone's, newest first
        router.get("/service/mobile/api/Routes/GetRoutesFindList") { req ->
            val all = (if (req.query["IsAll"] == "true") roadBooks.values.flatten() else roadBooksOf(req.userId!!))
                .filter { book -> req.query["Key"]?.let { book.get("title")?.asString.orEmpty().contains(it, true) } ?: true }
                .sortedByDescending { it.get("createTimestamp").asLong }
            val size = req.query["PageSize"]?.toIntOrNull() ?: 10
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            StubReply.ok(mapOf("total" to all.size, "items" to all.drop((page - 1) * size).take(size)))
        }
    }
}
