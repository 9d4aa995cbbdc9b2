/*
 * Backend stand-in: group riding. The switch and timings of group riding, the devices that can ride in a group,
 * the quick messages; creating a group ride (its id and a 5-character join code), joining one by its code, leaving it,
 * starting to ride in it with a device, its info, its members and its road book. Groups live here in memory and every
 * answer is computed from what the app sent; a test may fill [roadBooks] or change [config].
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object GroupRideRoutes {
    /** One group ride: who created it (the captain), its code, and its members by user id (role, status, join time). */
    class Group(val id: Long, val captain: Int, val ticket: String, val createdAt: Long, val expiresAt: Long) {
        @Volatile var status = 0
        @Volatile var roadBookId: Int? = null
        @Volatile var deviceType: Int? = null
        @Volatile var deviceName: String? = null
        val members = ConcurrentHashMap<Int, JsonObject>()
    }

    val groups = ConcurrentHashMap<Long, Group>()

    /** Road books a group may ride (GroupRidingRouteInfoResponse fields), by roadId. */
    val roadBooks = ConcurrentHashMap<Int, JsonObject>()

    /** GroupRidingConfigResponse: groupRideSwitch 0 is open. */
    val config = JsonObject()

    private val nextGroupId = AtomicLong(1)
    private val timeFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)

    fun clear() {
        groups.clear(); roadBooks.clear(); nextGroupId.set(1)
        config.entrySet().toList().forEach { config.remove(it.key) }
        config.addProperty("groupRideSwitch", 0); config.addProperty("heartBeatInterval", 10)
        config.addProperty("maxGroupNum", 50); config.addProperty("outlineDuration", 60); config.addProperty("quitGroupDuration", 600)
    }

    init {
        clear()
    }

    /** The group the user is a member of (not yet quit), if any. */
    fun groupOf(userId: Int?): Group? = groups.values.firstOrNull { g -> g.members[userId]?.get("status")?.asInt.let { it != null && it != QUIT } }

    private const val JOIN = 1
    private const val QUIT = 2
    private const val ONLINE = 3

    private fun member(userId: Int, roleType: Int): JsonObject {
        val profile = StartRoutes.profileOf(userId)
        return JsonObject().apply {
            addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString)
            addProperty("joinTimeSecond", System.currentTimeMillis() / 1000)
            addProperty("memberId", userId)
            addProperty("nickName", profile.get("nickName")?.takeUnless { it.isJsonNull }?.asString
                ?: BackendStub.store.account(userId)?.username)
            addProperty("roleName", if (roleType == 1) "队长" else "成员")
            addProperty("roleType", roleType)
            addProperty("status", JOIN)
        }
    }

    fun register(router: Router) {
        router.get("/service/sportg/group-ride/basic/config") { StubReply.ok(config) }

        router.get("/service/sportg/group-ride/basic/devices") {
            StubReply.ok(listOf(mapOf("code" to 1, "desc" to "APP"), mapOf("code" to 2, "desc" to "BG02")))
        }

        router.get("/service/sportg/group-ride/basic/quickMsg") {
            StubReply.ok(listOf(mapOf("code" to 1L, "msg" to "等等我"), mapOf("code" to 2L, "msg" to "休息一下")))
        }

        router.get("/service/sportg/group-ride/groupRides/checkJoined") { req ->
            val group = groupOf(req.userId)
            val me = group?.members?.get(req.userId)
            StubReply.ok(JsonObject().apply {
                addProperty("isJoinGroupRiding", group != null)
                addProperty("groupId", group?.id)
                addProperty("deviceType", me?.get("deviceType")?.asInt)
                addProperty("manufacturerId", me?.get("manufacturerId")?.takeUnless { it.isJsonNull }?.asString)
            })
        }

        // expireCount: hours the group stays open
        router.post("/service/sportg/group-ride/groupRides/create") { req ->
            val userId = req.userId!!
            // Already in a group: code 3001 with that group's id
            groupOf(userId)?.let { g ->
                return@post StubReply(200, JsonObject().apply {
                    addProperty("code", 3001); addProperty("message", "已加入团骑")
                    add("data", JsonObject().apply { addProperty("id", g.id) })
                }.toString())
            }
            val hours = req.json().asJsonObject.get("expireCount")?.asInt ?: 0
            if (hours !in 1..24) return@post StubReply.fail(4001, "The valid time is wrong")
            val now = System.currentTimeMillis()
            val codes = groups.values.map { it.ticket }.toSet()
            val ticket = generateSequence { (1..5).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
                .first { it !in codes }
            val group = Group(nextGroupId.getAndIncrement(), userId, ticket, now, now + hours * 3_600_000L)
            group.members[userId] = member(userId, 1)
            groups[group.id] = group
            StubReply.ok(mapOf("id" to group.id))
        }

        router.post("/service/sportg/group-ride/groupRides/member/join") { req ->
            val userId = req.userId!!
            val code = req.json().asJsonObject.get("code")?.asString.orEmpty()
            val group = groups.values.firstOrNull { it.ticket.equals(code, ignoreCase = true) && it.expiresAt > System.currentTimeMillis() && it.status != 2 }
                ?: return@post StubReply.fail(4004, "邀请码无效")
            if (group.members.values.count { it.get("status").asInt != QUIT } >= config.get("maxGroupNum").asInt) {
                return@post StubReply.fail(4005, "队伍已满")
            }
            group.members[userId] = member(userId, if (userId == group.captain) 1 else 2)
            StubReply.ok(mapOf("id" to group.id))
        }

        router.post("/service/sportg/group-ride/groupRides/member/quit") { req ->
            val group = groups[req.json().asJsonObject.get("groupId")?.asLong ?: -1]
                ?: return@post StubReply.fail(4004, "团骑不存在")
            group.members[req.userId]?.addProperty("status", QUIT) ?: return@post StubReply.fail(4006, "未加入团骑")
            // The group ends when its last member leaves
            if (group.members.values.all { it.get("status").asInt == QUIT }) group.status = 2
            StubReply.ok(null)
        }

        router.post("/service/sportg/group-ride/groupRides/member/start") { req ->
            val body = req.json().asJsonObject
            val group = groups[body.get("groupId")?.asLong ?: -1] ?: return@post StubReply.fail(4004, "团骑不存在")
            val me = group.members[req.userId] ?: return@post StubReply.fail(4006, "未加入团骑")
            me.addProperty("status", ONLINE)
            me.addProperty("deviceType", body.get("deviceType")?.asInt)
            me.add("manufacturerId", body.get("manufacturerId"))
            if (req.userId == group.captain) group.deviceType = body.get("deviceType")?.asInt
            group.status = 1
            StubReply.ok(null)
        }

        router.get("/service/sportg/group-ride/groupRides/groupInfo/{groupId}") { req ->
            val group = groups[req.pathParams["groupId"]?.toLongOrNull() ?: -1] ?: return@get StubReply.fail(4004, "团骑不存在")
            val now = System.currentTimeMillis()
            StubReply.ok(JsonObject().apply {
                addProperty("id", group.id); addProperty("ticket", group.ticket)
                addProperty("createTime", timeFormat.format(java.util.Date(group.createdAt)))
                addProperty("status", group.status); addProperty("roadBookId", group.roadBookId)
                addProperty("captain", group.captain)
                addProperty("startedTimeCount", now); addProperty("expireTimeCount", group.expiresAt)
                addProperty("deviceName", group.deviceName); addProperty("deviceType", group.deviceType)
            })
        }

        router.get("/service/sportg/group-ride/groupRides/members/{groupId}") { req ->
            val group = groups[req.pathParams["groupId"]?.toLongOrNull() ?: -1] ?: return@get StubReply.fail(4004, "团骑不存在")
            StubReply.ok(group.members.values.filter { it.get("status").asInt != QUIT }.sortedBy { it.get("roleType").asInt })
        }

        // Only the captain picks the road book
        router.add("PUT", "/service/sportg/group-ride/groupRides/roadBook/{groupId}/{roadBookId}", true) { req ->
            val group = groups[req.pathParams["groupId"]?.toLongOrNull() ?: -1] ?: return@add StubReply.fail(4004, "团骑不存在")
            if (req.userId != group.captain) return@add StubReply.fail(4007, "只有队长可以设置路书")
            group.roadBookId = req.pathParams["roadBookId"]?.toIntOrNull()
            StubReply.ok(null)
        }

        router.get("/service/sportg/group-ride/groupRides/roadBook/{roadBookId}") { req ->
            roadBooks[req.pathParams["roadBookId"]?.toIntOrNull() ?: -1]?.let { StubReply.ok(it) }
                ?: StubReply.fail(4004, "路书不存在")
        }
    }
}
