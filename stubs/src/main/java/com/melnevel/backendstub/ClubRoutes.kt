/*
 * Backend stand-in: clubs. Creating and editing a club (with the captain's phone code), the free club numbers,
 * the type limits and badge library, a club's detail and share link, joining a club, the signed-in user's real-name
 * info; club activities: tags, publishing and changing one, its detail (status from its times), joining and leaving
 * it, its members (also under the old club screens' paths), auditing, deleting it; the rider's main club; the old club
 * screens' roster (joining, leaving, roles, aliases, applications, monthly ranking from the members' rides). Clubs and
 * activities live here in memory and every answer is computed from what the app sent; a test may fill [badges],
 * [realNames], [activityTags], [v1Clubs] or set [defaultActivityImage].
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

    /**
     * The old club screens' (features/club) view of a club, by its id as text: the members' roles (1 captain, 2 vice
     * captain, 3 rider), their aliases, who applied to join, and the password that lets a rider join at once (without
     * one a request waits for review).
     */
    class V1Club(@Volatile var password: String? = null) {
        val roles = ConcurrentHashMap<Int, Int>()
        val aliases = ConcurrentHashMap<Int, String>()
        val applicants: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    }
    val v1Clubs = ConcurrentHashMap<String, V1Club>()

    /** Per user: the club activities looked at. */
    val looked = ConcurrentHashMap<Int, MutableSet<Long>>()

    /** The picture a new activity's cover shows until the publisher adds one. */
    @Volatile
    var defaultActivityImage: String? = null

    private val nextClubId = AtomicLong(1)
    private val nextActivityId = AtomicLong(1)
    private val timeFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)

    fun clear() {
        clubs.clear(); badges.clear(); realNames.clear(); nextClubId.set(1)
        members.clear(); activities.clear(); joined.clear(); activityTags.clear(); nextActivityId.set(1)
        typeLimits.clear(); v1Clubs.clear(); looked.clear(); defaultActivityImage = null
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
        // The publisher deletes the activity (old screens: string ids)
        router.post("/service/mobile/api/Club/ClubActivityDelete") { req ->
            val id = req.json().asJsonObject.get("id").asString.toLongOrNull() ?: -1
            val activity = activities[id] ?: return@post StubReply.fail(4004, "The activity does not exist")
            if (activity.get("createBy").asInt != req.userId) return@post StubReply.fail(4001, "Only the publisher can delete the activity")
            activities.remove(id); joined.remove(id)
            StubReply.ok(true)
        }

        // The captain approves (type 1) or rejects (type 2, with the reason) an activity published in the club
        router.post("/service/sportg/club/rideAudits/activityAudit") { req ->
            val body = req.json().asJsonObject
            val activity = activities[body.get("rideActivityId")?.takeUnless { it.isJsonNull }?.asLong ?: -1] ?: return@post StubReply.fail(4004, "The activity does not exist")
            val type = body.get("type").asInt
            if (clubs[activity.get("rideTeamId").asLong]?.get("ownerId")?.asInt != req.userId) return@post StubReply.fail(4001, "Only the captain can audit activities")
            if (type !in 1..2) return@post StubReply.fail(4003, "Unknown audit type")
            activity.addProperty("auditStatus", type)
            activity.add("auditId", body.get("auditId"))
            activity.add("auditContent", body.get("content"))
            StubReply.ok(true)
        }

        // The rider's club: the first one they are a member of
        router.get("/service/sportg/club/rideTeams/major/{memberId}") { req ->
            val userId = RideRoutes.userOfEncrypted(req.pathParams["memberId"])
            val club = members.entries.filter { userId in it.value }.minByOrNull { it.key }?.let { clubs[it.key] }
            StubReply.ok(club?.let { c -> JsonObject().apply { add("name", c.get("name")); add("rideTeamId", c.get("rideTeamId")) } })
        }

        router.get("/service/sportg/club/rideActivities/defaultImg") {
            StubReply.ok(defaultActivityImage ?: "${BackendStub.baseUrl}/club/activity-cover.png")
        }
        // The old club screens (features/club) read the same activities under the older paths: string ids, a fixed club
        routeV1(router)
        routeV1Roster(router)
    }

    /** The club [id] as the old screens see it: one of [v1Clubs], or a club of the new screens with its members. */
    private fun v1Club(id: String): V1Club? {
        val club = id.toLongOrNull()?.let { clubs[it] } ?: return v1Clubs[id]
        val current = members[club.get("rideTeamId").asLong].orEmpty()
        return v1Clubs.getOrPut(id) { V1Club() }.apply {
            roles.keys.retainAll(current)
            current.forEach { roles.putIfAbsent(it, if (it == club.get("ownerId")?.asInt) 1 else 3) }
        }
    }

    /** A member (or applicant) of a club as the old screens name it: club id and user id. */
    private fun rosterId(clubId: String, userId: Int) = "${clubId}_$userId"

    private fun ofRosterId(id: String): Pair<String, Int>? =
        id.substringAfterLast('_').toIntOrNull()?.let { id.substringBeforeLast('_') to it }

    /** A member as the old screens list them (ClubMemberInfo / ClubRankingInfo fields). */
    private fun v1Member(clubId: String, club: V1Club, userId: Int) = JsonObject().apply {
        val profile = StartRoutes.profileOf(userId)
        addProperty("id", rosterId(clubId, userId))
        addProperty("memberId", userId)
        addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("nickName", profile.get("nickName")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("alias", club.aliases[userId])
        addProperty("roleType", club.roles[userId])
    }

    /** Keeps a club of the new screens in step with a change of its roster. */
    private fun syncMembers(clubId: String, club: V1Club) {
        clubId.toLongOrNull()?.takeIf { clubs.containsKey(it) }?.let { members[it] = ConcurrentHashMap.newKeySet<Int>().apply { addAll(club.roles.keys) } }
    }

    /** The club's members by their distance ridden in month [year]-[month] (metres, from their rides), farthest first. */
    private fun monthRanking(clubId: String, club: V1Club, year: Int, month: Int): List<JsonObject> {
        val yearMonth = String.format(java.util.Locale.ENGLISH, "%04d-%02d", year, month)
        return club.roles.keys.map { it to RideRoutes.ridesInMonth(it, yearMonth).sumOf { r -> r.distance } }
            .sortedByDescending { it.second }
            .mapIndexed { i, (userId, distance) ->
                v1Member(clubId, club, userId).apply { remove("id"); addProperty("ranking", i + 1); addProperty("totalDistance", distance) }
            }
    }

    /** The page pageIndex (from 1) of pageSize [items] the request asks for, as the old screens' lists read it. */
    private fun pageOf(req: StubRequest, items: List<JsonObject>): JsonObject {
        val page = req.query["pageIndex"]?.toIntOrNull() ?: 1
        val size = req.query["pageSize"]?.toIntOrNull() ?: 10
        return JsonObject().apply { add("items", JsonArray().apply { items.drop((page - 1) * size).take(size).forEach { add(it) } }) }
    }

    private fun routeV1Roster(router: Router) {
        // joinClubStatus 1 member, 0 waiting for review; clubPosition the member's role
        router.get("/service/mobile/api/Club/GetMyClubInfo") { req ->
            val club = v1Club(req.query["id"].orEmpty()) ?: return@get StubReply.fail(4004, "No such club")
            val me = req.userId!!
            StubReply.ok(JsonObject().apply {
                addProperty("isPassword", club.password != null)
                addProperty("joinClubStatus", if (club.roles.containsKey(me)) 1 else if (me in club.applicants) 0 else null)
                addProperty("clubPosition", club.roles[me])
                addProperty("alias", club.aliases[me])
            })
        }

        // With the club's password the rider joins at once; a club without one takes an application for review
        router.post("/service/mobile/api/Club/JoinClub") { req ->
            val body = req.json().asJsonObject
            val id = body.get("id").asString
            val club = v1Club(id) ?: return@post StubReply.fail(4004, "No such club")
            val me = req.userId!!
            val password = club.password
            when {
                club.roles.containsKey(me) -> return@post StubReply.fail(4009, "Already a member of the club")
                password == null -> club.applicants.add(me)
                body.get("password")?.takeUnless { it.isJsonNull }?.asString != password -> return@post StubReply.fail(4005, "The password is wrong")
                else -> { club.roles[me] = 3; syncMembers(id, club) }
            }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Club/QuitClub") { req ->
            val id = req.json().asJsonObject.get("id").asString
            val club = v1Club(id) ?: return@post StubReply.fail(4004, "No such club")
            when (club.roles[req.userId]) {
                null -> return@post StubReply.fail(4006, "Not a member of the club")
                1 -> return@post StubReply.fail(4001, "The captain cannot quit the club")
            }
            club.roles.remove(req.userId); club.aliases.remove(req.userId)
            syncMembers(id, club)
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Club/UpdateUserAliasClub") { req ->
            val body = req.json().asJsonObject
            val club = v1Club(body.get("id").asString) ?: return@post StubReply.fail(4004, "No such club")
            if (club.roles[req.userId] == null) return@post StubReply.fail(4006, "Not a member of the club")
            club.aliases[req.userId!!] = body.get("noteName").asString
            StubReply.ok(true)
        }

        // Captain first, then vice captains, then riders
        router.get("/service/mobile/api/Club/GetClubMember") { req ->
            val id = req.query["id"].orEmpty()
            val club = v1Club(id) ?: return@get StubReply.fail(4004, "No such club")
            StubReply.ok(pageOf(req, club.roles.entries.sortedWith(compareBy({ it.value }, { it.key })).map { v1Member(id, club, it.key) }))
        }

        // type 0 appoints a vice captain, 1 takes the post back, 2 removes a rider; the captain may do all three, a
        // vice captain only remove riders
        router.post("/service/mobile/api/Club/ClubMemberManage") { req ->
            val body = req.json().asJsonObject
            val (id, userId) = ofRosterId(body.get("id").asString) ?: return@post StubReply.fail(4004, "No such member")
            val club = v1Club(id) ?: return@post StubReply.fail(4004, "No such club")
            val role = club.roles[userId] ?: return@post StubReply.fail(4004, "No such member")
            val mine = club.roles[req.userId]
            val type = body.get("type").asInt
            val allowed = when (type) {
                0 -> mine == 1 && role == 3
                1 -> mine == 1 && role == 2
                2 -> (mine == 1 && role != 1) || (mine == 2 && role == 3)
                else -> false
            }
            if (!allowed) return@post StubReply.fail(4001, "Not allowed")
            when (type) {
                0 -> club.roles[userId] = 2
                1 -> club.roles[userId] = 3
                else -> { club.roles.remove(userId); club.aliases.remove(userId); syncMembers(id, club) }
            }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Club/GetClubJoiningApplication") { req ->
            val body = req.json().asJsonObject
            val id = body.get("clubId").asString
            val club = v1Club(id) ?: return@post StubReply.fail(4004, "No such club")
            if (club.roles[req.userId] !in setOf(1, 2)) return@post StubReply.fail(4001, "Only the captains review applications")
            val page = body.get("pageIndex")?.asInt ?: 1
            val size = body.get("pageSize")?.asInt ?: 10
            StubReply.ok(JsonObject().apply {
                add("items", JsonArray().apply {
                    club.applicants.sorted().drop((page - 1) * size).take(size).forEach { add(v1Member(id, club, it).apply { remove("alias"); remove("roleType"); remove("memberId") }) }
                })
            })
        }

        // status 1 accepts the applicant, 2 refuses
        router.post("/service/mobile/api/Club/JoinClubReview") { req ->
            val body = req.json().asJsonObject
            val (id, userId) = ofRosterId(body.get("memberId").asString) ?: return@post StubReply.fail(4004, "No such application")
            val club = v1Club(id) ?: return@post StubReply.fail(4004, "No such club")
            if (club.roles[req.userId] !in setOf(1, 2)) return@post StubReply.fail(4001, "Only the captains review applications")
            if (!club.applicants.remove(userId)) return@post StubReply.fail(4004, "No such application")
            if (body.get("status").asInt == 1) { club.roles[userId] = 3; syncMembers(id, club) }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Club/ClubMonthlyRanking") { req ->
            val id = req.query["id"].orEmpty()
            val club = v1Club(id) ?: return@get StubReply.fail(4004, "No such club")
            StubReply.ok(pageOf(req, monthRanking(id, club, req.query["year"]?.toIntOrNull() ?: 0, req.query["month"]?.toIntOrNull() ?: 0)))
        }
        router.get("/service/mobile/api/Club/MyClubMonthlyRanking") { req ->
            val id = req.query["id"].orEmpty()
            val club = v1Club(id) ?: return@get StubReply.fail(4004, "No such club")
            val ranking = monthRanking(id, club, req.query["year"]?.toIntOrNull() ?: 0, req.query["month"]?.toIntOrNull() ?: 0)
            StubReply.ok(ranking.firstOrNull { it.get("memberId").asInt == req.userId })
        }

        // A club activity the rider has not looked at yet
        router.post("/service/mobile/api/Club/IsClubNewActivity") { req ->
            val id = req.json().asJsonObject.get("id").asString
            val seen = looked[req.userId].orEmpty()
            StubReply.ok(activities.values.any { a -> clubIdOf(a) == id && a.get("id").asLong !in seen })
        }

        // Publishing (no id) or changing an activity from the old screens: title, description, times, meeting point
        router.post("/service/mobile/api/Club/EditClubActivity") { req ->
            val body = req.json().asJsonObject
            val clubId = body.get("clubId").asString
            val club = v1Club(clubId) ?: return@post StubReply.fail(4004, "No such club")
            if (club.roles[req.userId] == null) return@post StubReply.fail(4001, "Only club members can publish activities")
            if (body.get("title")?.asString.isNullOrBlank()) return@post StubReply.fail(4003, "The activity name is required")
            val existing = body.get("id")?.takeUnless { it.isJsonNull }?.asString?.toLongOrNull()?.let { activities[it] }
            if (existing != null && existing.get("createBy").asInt != req.userId) return@post StubReply.fail(4001, "Only the publisher can change the activity")
            val activity = existing ?: JsonObject().apply {
                addProperty("id", nextActivityId.getAndIncrement())
                addProperty("createBy", req.userId)
                addProperty("rideTeamId", clubId.toLongOrNull() ?: 0)
                addProperty("clubId", clubId)
            }
            activity.add("name", body.get("title"))
            activity.add("profile", body.get("description"))
            activity.add("startTime", body.get("startTime"))
            activity.add("endTime", body.get("endTime"))
            activity.add("gatherPlace", body.get("consolidationPoint"))
            activity.add("gatherCoordinate", JsonObject().apply { add("latitude", body.get("consolidationPointLat")); add("longitude", body.get("consolidationPointLng")) })
            activity.add("roadBookId", body.get("roadBookId"))
            val id = activity.get("id").asLong
            activities[id] = activity
            joined.putIfAbsent(id, ConcurrentHashMap.newKeySet())
            StubReply.ok(true)
        }
    }

    /** The club an activity belongs to, as the old screens name it. */
    private fun clubIdOf(activity: JsonObject): String =
        activity.get("clubId")?.takeUnless { it.isJsonNull }?.asString ?: activity.get("rideTeamId").asLong.toString()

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
        router.post("/service/mobile/api/Club/AddLookClubNewActivity") { req ->
            val id = req.json().asJsonObject.get("id").asString.toLongOrNull() ?: return@post StubReply.fail(4004, "The activity does not exist")
            looked.getOrPut(req.userId!!) { ConcurrentHashMap.newKeySet() }.add(id)
            StubReply.ok(true)
        }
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
