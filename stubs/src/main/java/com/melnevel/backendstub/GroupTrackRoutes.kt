/*
 * Backend stand-in: group track. A rider creates a group (and is its first member), others join it by its id
 * with their position; each position update is kept per member, and the group's members are answered with their
 * last positions. A rider leaves with QuitTeamTrace.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object GroupTrackRoutes {
    class Group(val id: String, val name: String) {
        /** member id -> last position (lat, lng, direction, updateTimestamp). */
        val members = ConcurrentHashMap<Int, JsonObject>()
    }

    val groups = ConcurrentHashMap<String, Group>()
    private val nextId = AtomicInteger(100001)

    fun clear() = groups.clear()

    /** A new group of [owner] at his position; its id. */
    fun create(owner: Int, name: String, lat: Double, lng: Double, direction: Int): String {
        val group = Group(nextId.getAndIncrement().toString(), name)
        groups[group.id] = group
        place(group, owner, lat, lng, direction)
        return group.id
    }

    private fun place(group: Group, memberId: Int, lat: Double, lng: Double, direction: Int) {
        group.members[memberId] = JsonObject().apply {
            addProperty("lat", lat); addProperty("lng", lng); addProperty("direction", direction)
            addProperty("updateTimestamp", System.currentTimeMillis())
        }
    }

    private fun member(memberId: Int, position: JsonObject, me: Int) = JsonObject().apply {
        val profile = StartRoutes.profileOf(memberId)
        val time = position.get("updateTimestamp").asLong
        addProperty("memberId", memberId)
        addProperty("nickName", profile.get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "Rider $memberId")
        addProperty("avatar", profile.get("avatar")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
        addProperty("lat", position.get("lat").asDouble); addProperty("lng", position.get("lng").asDouble)
        addProperty("direction", position.get("direction").asInt)
        addProperty("updateTimestamp", time)
        addProperty("updateTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time)))
        addProperty("isOneself", memberId == me)
    }

    fun register(router: Router) {
        router.post("/service/mobile/api/TeamTrace/CreateTeamTrace") { req ->
            val body = req.json().asJsonObject
            val name = body.get("teamTraceName")?.asString.orEmpty()
            if (name.isBlank()) return@post StubReply.fail(5202, "teamTraceName is required")
            StubReply.ok(create(req.userId!!, name, body.get("lat").asDouble, body.get("lng").asDouble, body.get("direction").asInt))
        }
        // joins the group on the first point, then moves the member
        router.post("/service/mobile/api/TeamTrace/AddTeamTracePoint") { req ->
            val body = req.json().asJsonObject
            val group = groups[body.get("groupID")?.asString.orEmpty()] ?: return@post StubReply.fail(5200, "The group does not exist")
            place(group, req.userId!!, body.get("latitude").asDouble, body.get("longitude").asDouble, body.get("direction").asInt)
            StubReply.ok(true)
        }
        router.post("/service/mobile/api/TeamTrace/QuitTeamTrace") { req ->
            groups[req.json().asJsonObject.get("teamTraceId")?.asString.orEmpty()]?.members?.remove(req.userId)
            StubReply.ok(true)
        }
        router.get("/service/mobile/api/TeamTrace/GetTeamTraceMemberLocation") { req ->
            val group = groups[req.query["TeamTraceId"].orEmpty()]
            if (group == null || !group.members.containsKey(req.userId)) return@get StubReply.fail(5201, "You are not in this group")
            StubReply.ok(JsonObject().apply {
                addProperty("teamTraceId", group.id); addProperty("teamTraceName", group.name)
                add("teamTraceMemberLocationList", com.google.gson.JsonArray().apply {
                    group.members.forEach { (id, position) -> add(member(id, position, req.userId!!)) }
                })
            })
        }
        router.get("/service/mobile/api/TeamTrace/ShareTeamTrace") { req ->
            val group = groups[req.query["TeamTraceId"].orEmpty()] ?: return@get StubReply.fail(5200, "The group does not exist")
            StubReply.ok("melnevel://grouptrack?id=${group.id}")
        }
    }
}
