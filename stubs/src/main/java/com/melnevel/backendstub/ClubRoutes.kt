/*
 * Backend stand-in: clubs (P11). Creating and editing a club (with the captain's phone code), the free club numbers,
 * the type limits and badge library, a club's detail and share link, joining a club, the signed-in user's real-name
 * info; club activities: tags, publishing and changing one, its detail (status from its times), joining and leaving
 * it, its members (also under the old club screens' paths). Clubs and activities live here in memory and every answer is computed from what the app sent; a
 * test may fill [badges], [realNames], [activityTags].
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ClubRoutes {
    /** Clubs by rideTeamId, as the app sent them (plus rideTeamId and ownerId). */
    val clubs = ConcurrentHashMap<Long, JsonObject>()

    /** The badge library (systemAvatarUrl, ossId). */
    val badges = CopyOnWriteArrayList<JsonObject>()

    /** Member limits per club type (type, typeName, memberLimit). */
    val typeLimits = CopyOnWriteArrayList<JsonObject>()

    /** Real-name info (name, number) per user id; a user without one is not verified. */
    val realNames = ConcurrentHashMap<Int, JsonObject>()

    /** Members of each club (user ids; the captain is one). */
    val members = ConcurrentHashMap<Long, MutableSet<Int>>()

    /** Club activities by id, as published (plus id, rideTeamId, createBy) and the user ids that joined. */
    val activities = ConcurrentHashMap<Long, JsonObject>()
    val joined = ConcurrentHashMap<Long, MutableSet<Int>>()

    /** The activity tags on offer (code, name). */
    val activityTags = CopyOnWriteArrayList<JsonObject>()

    private val nextClubId = AtomicLong(1)
    private val nextActivityId = AtomicLong(1)
    private val timeFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)

    fun clear() {
        clubs.clear(); badges.clear(); realNames.clear(); nextClubId.set(1)
        members.clear(); activities.clear(); joined.clear(); activityTags.clear(); nextActivityId.set(1)
        typeLimits.clear()
        listOf(Triple(1, "个人", 100), Triple(2, "车店", 200), Triple(3, "公益", 500)).forEach { (type, name, limit) ->
            typeLimits.add(JsonObject().apply { addProperty("type", type); addProperty("typeName", name); addProperty("memberLimit", limit) })
        }
    }

    init {
        clear()
    }

    fun register(router: Router) {
        val store = BackendStub.store

        router.get("/service/sportg/club/rideTeams/rideTeamSystemAvatars") { StubReply.ok(badges) }

        router.get("/service/sportg/club/rideTeams/type") { StubReply.ok(typeLimits) }

        // Club numbers not yet taken, the five lowest from 10001
        router.get("/service/sportg/club/rideNumbers/list") {
            val taken = clubs.values.mapNotNull { it.get("num")?.takeUnless { n -> n.isJsonNull }?.asLong }.toSet()
            StubReply.ok(generateSequence(10001L) { it + 1 }.filterNot { it in taken }.take(5).map { it.toString() }.toList())
        }

        router.post("/service/sportg/club/verifyCodes/send") { req ->
            val phone = req.json().asJsonObject.get("phoneNum")?.asString.orEmpty()
            if (phone.length != 11) return@post StubReply.fail(4003, "The phone number is wrong")
            store.verificationCodes[phone] = (100000..999999).random().toString()
            StubReply.ok("sent")
        }

        router.post("/service/sportg/club/rideTeams/apply") { req ->
            val club = req.json().asJsonObject
            checkClub(club, store)?.let { return@post it }
            val num = club.get("num")?.takeUnless { it.isJsonNull }?.asLong
            if (num != null && clubs.values.any { it.get("num")?.takeUnless { n -> n.isJsonNull }?.asLong == num }) {
                return@post StubReply.fail(4009, "The club number is taken")
            }
            val id = nextClubId.getAndIncrement()
            club.addProperty("rideTeamId", id)
            club.addProperty("ownerId", req.userId)
            club.remove("verifyCode")
            clubs[id] = club
            members[id] = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { add(req.userId!!) }
            StubReply.ok(id.toString())
        }

        router.add("PUT", "/service/sportg/club/rideTeams/update", true) { req ->
            val change = req.json().asJsonObject
            val id = change.get("rideTeamId")?.takeUnless { it.isJsonNull }?.asLong
            val club = id?.let { clubs[it] } ?: return@add StubReply.fail(4004, "No such club")
            if (club.get("ownerId")?.asInt != req.userId) return@add StubReply.fail(4001, "Only the captain can edit the club")
            if (change.get("name")?.asString.isNullOrBlank()) return@add StubReply.fail(4003, "The club name is required")
            change.entrySet().forEach { (key, value) ->
                if (key != "rideTeamId" && key != "verifyCode" && key != "num" && !value.isJsonNull) club.add(key, value)
            }
            StubReply.ok(id.toString())
        }

        router.get("/service/sportg/club/rideTeams/detail/{rideTeamId}") { req ->
            clubs[req.pathParams["rideTeamId"]?.toLongOrNull()]?.let { StubReply.ok(it) }
                ?: StubReply.fail(4004, "No such club")
        }

        router.get("/service/sportg/club/share/rideTeamLink/{rideTeamId}") { req ->
            val club = clubs[req.pathParams["rideTeamId"]?.toLongOrNull()] ?: return@get StubReply.fail(4004, "No such club")
            StubReply.ok(JsonObject().apply {
                addProperty("title", club.get("name").asString)
                addProperty("description", club.get("profile")?.asString)
                addProperty("imageUrl", club.get("headImg")?.asString)
                addProperty("linkUrl", "${BackendStub.baseUrl}/share/club?id=${club.get("rideTeamId").asLong}")
            })
        }

        router.get("/service/mobile/api/User/GetIdentityInfo") { req -> StubReply.ok(realNames[req.userId]) }

        // Joining a club: 1 joined (the club lets members join by themselves), 2 waiting for the captain's review
        router.post("/service/sportg/club/rideTeams/memberApplyJoin") { req ->
            val id = req.json().asJsonObject.get("clubId").asLong
            val club = clubs[id] ?: return@post StubReply.fail(4004, "No such club")
            if (club.get("joinType")?.asInt != 1) return@post StubReply.ok(JsonObject().apply { addProperty("status", 2) })
            members.getOrPut(id) { ConcurrentHashMap.newKeySet() }.add(req.userId!!)
            StubReply.ok(JsonObject().apply { addProperty("status", 1) })
        }

        router.get("/service/sportg/club/rideActivities/tags") { StubReply.ok(activityTags) }

        router.post("/service/sportg/club/rideActivities/publish") { req ->
            val activity = req.json().asJsonObject
            val clubId = activity.get("rideTeamId").asLong
            if (req.userId !in members[clubId].orEmpty()) return@post StubReply.fail(4001, "Only club members can publish activities")
            if (activity.get("name")?.asString.isNullOrBlank()) return@post StubReply.fail(4003, "The activity name is required")
            val id = nextActivityId.getAndIncrement()
            activity.addProperty("id", id)
            activity.addProperty("createBy", req.userId)
            activities[id] = activity
            joined[id] = ConcurrentHashMap.newKeySet()
            StubReply.ok(id.toString())
        }

        router.add("PUT", "/service/sportg/club/rideActivities/change", true) { req ->
            val change = req.json().asJsonObject
            val activity = activities[change.get("id").asLong] ?: return@add StubReply.fail(4004, "No such activity")
            if (activity.get("createBy").asInt != req.userId) return@add StubReply.fail(4001, "Only the publisher can change the activity")
            change.entrySet().forEach { (key, value) -> if (key != "id" && !value.isJsonNull) activity.add(key, value) }
            StubReply.ok(activity.get("id").asString)
        }

        router.get("/service/sportg/club/rideActivities/detail") { req ->
            val id = req.query["rideActivityId"]?.toLongOrNull()
            val activity = activities[id] ?: return@get StubReply.fail(4004, "The activity does not exist")
            StubReply.ok(detailOf(activity, req.userId!!))
        }

        router.add("PUT", "/service/sportg/club/rideActivities/applyJoin", true) { req ->
            val id = req.query["rideActivityId"]?.toLongOrNull()
            val activity = activities[id] ?: return@add StubReply.fail(4004, "The activity does not exist")
            val people = joined.getValue(id!!)
            when {
                req.userId !in members[activity.get("rideTeamId").asLong].orEmpty() ->
                    StubReply.fail(4001, "Only club members can join this activity")
                statusOf(activity, people.size) != 2 -> StubReply.fail(4006, "Registration is not open")
                else -> StubReply.ok(people.add(req.userId!!))
            }
        }

        router.add("PUT", "/service/sportg/club/rideActivities/cancelJoin", true) { req ->
            val id = req.query["rideActivityId"]?.toLongOrNull()
            StubReply.ok(joined[id]?.remove(req.userId) ?: false)
        }

        router.add("DELETE", "/service/sportg/club/rideActivities/delete", true) { req ->
            val id = req.query["rideActivityId"]?.toLongOrNull()
            val activity = activities[id] ?: return@add StubReply.fail(4004, "The activity does not exist")
            if (activity.get("createBy").asInt != req.userId) return@add StubReply.fail(4001, "Only the publisher can delete the activity")
            activities.remove(id); joined.remove(id)
            StubReply.ok(true)
        }

        // The publisher completes the activity with a photo of it
        router.add("PUT", "/service/sportg/club/rideActivities/finish", true) { req ->
            val activity = activities[req.query["rideActivityId"]?.toLongOrNull()] ?: return@add StubReply.fail(4004, "The activity does not exist")
            if (activity.get("createBy").asInt != req.userId) return@add StubReply.fail(4001, "Only the publisher can complete the activity")
            activity.addProperty("wonderfulImg", req.query["wonderfulImg"].orEmpty())
            activity.addProperty("finished", true)
            StubReply.ok(true)
        }

        router.get("/service/sportg/club/rideActivities/memberList") { req ->
            val id = req.query["rideActivityId"]?.toLongOrNull()
            StubReply.ok(JsonObject().apply { add("memberInfoList", memberList(joined[id].orEmpty())) })
        }

        router.get("/service/sportg/club/share/rideActivityLink/{rideActivityId}") { req ->
            val activity = activities[req.pathParams["rideActivityId"]?.toLongOrNull()] ?: return@get StubReply.fail(4004, "The activity does not exist")
            StubReply.ok(JsonObject().apply {
                addProperty("title", activity.get("name").asString)
                addProperty("description", activity.get("profile")?.asString)
                addProperty("linkUrl", "${BackendStub.baseUrl}/share/clubActivity?id=${activity.get("id").asLong}")
            })
        }
        // The old club screens (features/club) read the same activities under the older paths: string ids, a fixed club
        routeV1(router)
    }

    private fun routeV1(router: Router) {
        router.get("/service/mobile/api/Club/GetClubActivity") { req ->
            val page = req.query["pageIndex"]?.toIntOrNull() ?: 1
            val size = req.query["pageSize"]?.toIntOrNull() ?: 10
            val items = JsonArray()
            activities.values.sortedBy { it.get("id").asLong }.drop((page - 1) * size).take(size).forEach { items.add(v1Info(it, req.userId!!)) }
            StubReply.ok(JsonObject().apply { add("items", items) })
        }
        router.get("/service/mobile/api/Club/DetailsClubActivity") { req ->
            val activity = activities[req.query["id"]?.toLongOrNull()] ?: return@get StubReply.fail(4004, "The activity does not exist")
            StubReply.ok(v1Info(activity, req.userId!!))
        }
        router.get("/service/mobile/api/Club/ClubActivityMemberList") { req ->
            val people = joined[req.query["id"]?.toLongOrNull()].orEmpty()
            StubReply.ok(JsonObject().apply { addProperty("total", people.size); add("items", memberList(people)) })
        }
        router.post("/service/mobile/api/Club/AddLookClubNewActivity") { StubReply.ok(true) }
        router.post("/service/mobile/api/Club/ClubActivityApply") { req ->
            val id = req.json().asJsonObject.get("id").asString.toLongOrNull()
            val activity = activities[id] ?: return@post StubReply.fail(4004, "The activity does not exist")
            if (statusOf(activity, joined.getValue(id!!).size) != 2) return@post StubReply.fail(4006, "Registration is not open")
            StubReply.ok(joined.getValue(id).add(req.userId!!))
        }
        router.post("/service/mobile/api/Club/ClubActivityMemberDelete") { req ->
            StubReply.ok(joined[req.json().asJsonObject.get("id").asString.toLongOrNull()]?.remove(req.userId) ?: false)
        }
    }

    /** An activity as the old screens read it; their status 2 is "over". */
    private fun v1Info(activity: JsonObject, userId: Int): JsonObject {
        val id = activity.get("id").asLong
        val point = activity.getAsJsonObject("gatherCoordinate")
        return JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("activityNumber", id.toString())
            addProperty("title", activity.get("name").asString)
            addProperty("description", activity.get("profile")?.asString)
            addProperty("startTime", activity.get("startTime")?.asString)
            addProperty("consolidationPoint", activity.get("gatherPlace")?.asString)
            addProperty("consolidationPointLat", point?.get("latitude")?.asDouble)
            addProperty("consolidationPointLng", point?.get("longitude")?.asDouble)
            addProperty("memberId", activity.get("createBy").asInt)
            addProperty("isJoinActivity", userId in joined[id].orEmpty())
            addProperty("status", if (statusOf(activity, joined[id].orEmpty().size) == 9) 2 else 1)
        }
    }

    /**
     * The activity's status from its times: 1 registration not yet open, 2 open, 3 closed or full, 4 waiting for the
     * start, 5 under way (a day from the start), 9 over (or completed by its publisher).
     */
    fun statusOf(activity: JsonObject, joinedCount: Int, now: Long = System.currentTimeMillis()): Int {
        fun time(key: String) = activity.get(key)?.asString?.let { runCatching { timeFormat.parse(it)!!.time }.getOrNull() } ?: 0L
        val limit = activity.get("joinCountLimit")?.asInt ?: Int.MAX_VALUE
        return when {
            activity.get("finished")?.asBoolean == true -> 9
            now < time("joinStartTime") -> 1
            now < time("joinEndTime") -> if (joinedCount >= limit) 3 else 2
            now < time("startTime") -> 4
            now < time("startTime") + 24 * 3600_000L -> 5
            else -> 9
        }
    }

    private fun memberList(userIds: Set<Int>) = JsonArray().apply {
        userIds.forEach { userId ->
            val profile = StartRoutes.profileOf(userId)
            add(JsonObject().apply {
                addProperty("memberId", userId)
                addProperty("nickName", profile.get("nickName")?.takeUnless { it.isJsonNull }?.asString)
                addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString)
            })
        }
    }

    private fun detailOf(activity: JsonObject, userId: Int): JsonObject {
        val id = activity.get("id").asLong
        val people = joined[id].orEmpty()
        val mine = activity.get("createBy").asInt == userId
        return activity.deepCopy().apply {
            addProperty("status", statusOf(activity, people.size))
            addProperty("memberCnt", people.size)
            addProperty("isJoined", if (userId in people) 1 else 0)
            addProperty("isTeamMember", userId in members[activity.get("rideTeamId").asLong].orEmpty())
            addProperty("canEdit", mine)
            addProperty("canDelete", mine)
            add("memberInfoList", memberList(people))
        }
    }

    /** The server's checks on a new club: name, captain and a phone code it sent to that phone. */
    private fun checkClub(club: JsonObject, store: BackendStore): StubReply? {
        val name = club.get("name")?.asString.orEmpty()
        val phone = club.get("ownerPhone")?.asString.orEmpty()
        val code = club.get("verifyCode")?.takeUnless { it.isJsonNull }?.asString
        return when {
            name.length !in 2..14 -> StubReply.fail(4003, "The club name must have 2 to 14 characters")
            club.get("ownerName")?.asString.isNullOrBlank() -> StubReply.fail(4003, "The captain's name is required")
            code == null || store.verificationCodes[phone] != code -> StubReply.fail(4005, "The verification code is wrong")
            else -> {
                store.verificationCodes.remove(phone)
                null
            }
        }
    }
}
