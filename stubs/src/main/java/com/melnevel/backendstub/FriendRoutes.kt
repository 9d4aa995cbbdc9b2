/*
 * Backend stand-in: friends. Who follows whom, as the app's follow and unfollow requests stored it; the
 * following and follower lists, the user search and the recommended users are computed from it and from the
 * accounts registered here. The notes a member keeps on friends (set on the Flutter side, which is not here: a test
 * keeps them in [notes]) are handed out as they changed since the app's last sync.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArraySet

object FriendRoutes {
    /** Follow relations: (follower, followed). */
    val follows = CopyOnWriteArraySet<Pair<Int, Int>>()

    /** Per user: the followers the user has seen (GetNewFollower with isClear). */
    val followersSeen = java.util.concurrent.ConcurrentHashMap<Int, Set<Int>>()

    /** Notes by (member, friend): the note, when it last changed (epoch ms) and whether it was removed. */
    class Note(val note: String, val changedAt: Long = System.currentTimeMillis(), val isDelete: Boolean = false)
    val notes = java.util.concurrent.ConcurrentHashMap<Pair<Int, Int>, Note>()

    fun clear() {
        follows.clear(); followersSeen.clear(); notes.clear()
    }

    private fun nickName(userId: Int) =
        StartRoutes.profileOf(userId).get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "Rider $userId"

    private fun users(): List<Int> = BackendStub.store.accounts.values.map { it.userId }.sorted()

    /** 0 [me] does not follow [other], 1 follows, 2 both follow each other. */
    private fun followState(me: Int, other: Int) = when {
        (me to other) !in follows -> 0
        (other to me) in follows -> 2
        else -> 1
    }

    /** A user as the lists and the search show them (FollowingItem, SearchedUser and RecommendUser fields). */
    private fun user(me: Int, id: Int) = JsonObject().apply {
        val profile = StartRoutes.profileOf(id)
        addProperty("memberId", id)
        addProperty("nickName", nickName(id))
        addProperty("avatar", "${BackendStub.baseUrl}/avatar/$id.png")
        addProperty("gender", profile.get("sex")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
        addProperty("totalRideDistance", profile.get("rideDistance")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
        addProperty("rideDistance", get("totalRideDistance").asInt)
        addProperty("totalRideNum", 0)
        addProperty("userDescription", "ID $id")
        addProperty("eachFollowed", followState(me, id))
        // FollowingItem.status: 1 when the two follow each other
        addProperty("status", if (followState(me, id) == 2) 1 else 0)
    }

    /** One page of [ids] (total and items), filtered by a name part [key]. */
    private fun page(me: Int, ids: List<Int>, key: String?, pageIndex: Int, pageSize: Int): JsonObject {
        val found = ids.filter { key.isNullOrEmpty() || nickName(it).contains(key, true) || it.toString() == key }
        return JsonObject().apply {
            addProperty("total", found.size)
            add("items", JsonArray().apply { found.drop((pageIndex - 1) * pageSize).take(pageSize).forEach { add(user(me, it)) } })
        }
    }

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** A rider's profile page: name, follow counts and state from the stored follows, rides from RideRoutes. */
    private fun material(me: Int, id: Int) = user(me, id).apply {
        val profile = StartRoutes.profileOf(id)
        val rides = RideRoutes.rides.filter { it.userId == id }.sortedByDescending { it.startTime }
        val thisMonth = utc("yyyy-MM").format(System.currentTimeMillis())
        addProperty("originalAvatar", get("avatar").asString)
        profile.get("countryName")?.let { add("countryName", it) }
        profile.get("provinceName")?.let { add("provinceName", it) }
        addProperty("attention", follows.count { it.first == id })
        addProperty("fans", follows.count { it.second == id })
        addProperty("isAttention", followState(me, id))
        addProperty("accountStatus", 1)
        addProperty("rideDistance", rides.sumOf { it.distance })
        addProperty("monthlyRideDistance", rides.filter { utc("yyyy-MM").format(it.startTime) == thisMonth }.sumOf { it.distance })
        add("activityList", JsonArray().apply {
            rides.take(3).forEach { ride ->
                add(JsonObject().apply {
                    addProperty("rideId", ride.rideId)
                    addProperty("title", ride.title)
                    addProperty("startTime", utc("yyyy-MM-dd HH:mm:ss").format(ride.startTime))
                    addProperty("distance", ride.distance)
                    addProperty("totalMovingTime", ride.totalTime)
                    addProperty("avgSpeed", ride.avgSpeed / 3.6)
                    ride.avgHeartRate?.let { addProperty("avgHrm", it) }
                    addProperty("privacyStatus", 0)
                    addProperty("exerciseType", ride.exerciseType)
                })
            }
        })
    }

    private fun StubRequest.int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default

    fun register(router: Router) {
        router.post("/service/mobile/api/Buddy/AddFollowing") { req ->
            val me = req.userId!!
            val other = req.json().asJsonObject.get("followUserId")?.asInt
            if (other == null || BackendStub.store.account(other) == null || other == me) {
                return@post StubReply.fail(4004, "No such user")
            }
            follows.add(me to other)
            StubReply.ok(JsonObject().apply { addProperty("isAttention", (other to me) in follows) })
        }

        router.post("/service/mobile/api/Buddy/DelFollowing") { req ->
            val other = req.json().asJsonObject.get("followUserId")?.asInt
            StubReply.ok(follows.remove(req.userId!! to other))
        }

        // The member's notes changed after lastSyncTime, and the time to sync from next.
        router.post("/service/mobile/api/Buddy/SyncFriendNotes") { req ->
            val since = req.json().asJsonObject.get("lastSyncTime")?.asLong ?: 0
            val changed = notes.filter { it.key.first == req.userId && it.value.changedAt > since }
            StubReply.ok(mapOf(
                "friends" to changed.map { (key, n) -> mapOf("id" to key.second, "note" to n.note, "isDelete" to n.isDelete) },
                "lastSyncTime" to (changed.values.maxOfOrNull { it.changedAt } ?: since),
            ))
        }

        router.get("/service/sportg/sporth/buddy/queryMemberMaterialV2") { req ->
            val id = req.int("memberId", 0)
            if (BackendStub.store.account(id) == null) return@get StubReply.fail(4004, "No such user")
            StubReply.ok(material(req.userId!!, id))
        }

        router.get("/service/mobile/api/Buddy/Following") { req ->
            val me = req.userId!!
            val ids = follows.filter { it.first == me }.map { it.second }
            StubReply.ok(page(me, ids, req.query["Key"], req.int("PageIndex", 1), req.int("PageSize", 10)))
        }

        router.get("/service/mobile/api/Buddy/Follower") { req ->
            val me = req.userId!!
            val ids = follows.filter { it.second == me }.map { it.first }
            StubReply.ok(page(me, ids, req.query["Key"], req.int("PageIndex", 1), req.int("PageSize", 10)))
        }

        // 1 while someone follows the user whom the user has not seen yet; isClear marks them seen. Not enveloped:
        // the caller reads NewFollowerBean from the body itself.
        router.get("/service/mobile/api/Buddy/GetNewFollower") { req ->
            val me = req.userId!!
            val followers = follows.filter { it.second == me }.map { it.first }.toSet()
            val hasNew = (followers - followersSeen[me].orEmpty()).isNotEmpty()
            if (req.query["isClear"] == "true") followersSeen[me] = followers
            StubReply.json(200, mapOf("follower" to if (hasNew) 1 else 0))
        }

        router.get("/service/sportg/search/userSearch/list") { req ->
            val me = req.userId!!
            val key = req.query["keyWord"].orEmpty()
            if (key.isBlank()) return@get StubReply.ok(JsonObject().apply { addProperty("total", 0); add("items", JsonArray()) })
            StubReply.ok(page(me, users() - me, key, req.int("pageNo", 1), req.int("PageSize", 10)))
        }

        // Users to follow: those who follow the user without being followed back (interest), the others not yet
        // followed (recommendation).
        router.get("/service/mobile/api/Buddy/InterestUsers") { req ->
            val me = req.userId!!
            StubReply.ok(JsonArray().apply {
                users().filter { it != me && followState(me, it) == 0 && (it to me) in follows }.forEach { add(user(me, it)) }
            })
        }

        router.get("/service/mobile/api/Buddy/RecommendUsers") { req ->
            val me = req.userId!!
            StubReply.ok(JsonArray().apply {
                users().filter { it != me && followState(me, it) == 0 && (it to me) !in follows }.forEach { add(user(me, it)) }
            })
        }
    }
}
