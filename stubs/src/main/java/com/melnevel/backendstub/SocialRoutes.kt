/*
 * Backend stand-in: community and friends. Community posts with likes, privacy, deletion and share links,
 * and private letters between members. Posts and letters are what the app (or a test) stored; lists, pages and like counts are
 * computed from them.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object SocialRoutes {
    /** Community posts (DynamicListBean fields), newest last. */
    val posts = CopyOnWriteArrayList<JsonObject>()

    /** Likes: post id and the member who liked it. */
    val likes = CopyOnWriteArrayList<Pair<String, Int>>()

    /** Private letters as AddLetter received them, with sender and send time. */
    val letters = CopyOnWriteArrayList<JsonObject>()

    fun clear() {
        posts.clear(); likes.clear(); letters.clear()
    }

    /** Stores a post of [memberId] and returns it (its id is generated). */
    fun addPost(memberId: Int, content: String, type: Int = 1, privacy: Int = 0): JsonObject = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString().replace("-", ""))
        addProperty("memberId", memberId)
        addProperty("nickName", StartRoutes.profileOf(memberId).get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "Rider $memberId")
        addProperty("content", content)
        addProperty("type", type)
        addProperty("privacy", privacy)
        addProperty("publishTime", now())
    }.also { posts.add(it) }

    /** A member's avatar address (on this stand-in, which has no pictures: it answers 404). */
    private fun avatarOf(memberId: Int) = "${BackendStub.baseUrl}/avatar/$memberId.png"

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    /** The post with its like count and whether [viewer] liked it. */
    private fun withLikes(post: JsonObject, viewer: Int?): JsonObject = post.deepCopy().apply {
        val id = post.get("id").asString
        addProperty("likeTimes", likes.count { it.first == id })
        addProperty("likeStatus", if (likes.any { it.first == id && it.second == viewer }) 1 else 0)
    }

    private fun page(list: List<JsonObject>, req: StubRequest): JsonArray {
        val pageNo = req.query["pageNo"]?.toIntOrNull() ?: 1
        val pageSize = req.query["pageSize"]?.toIntOrNull() ?: 10
        return JsonArray().apply {
            list.drop((pageNo - 1) * pageSize).take(pageSize).forEach { add(withLikes(it, req.userId)) }
        }
    }

    /** One page of the members who liked post [id], newest like first. */
    private fun likers(id: String, pageNo: Int, pageSize: Int) = JsonArray().apply {
        likes.filter { it.first == id }.reversed().drop((pageNo - 1) * pageSize).take(pageSize).forEach { (_, member) ->
            add(JsonObject().apply {
                addProperty("memberId", member)
                addProperty("nickName", StartRoutes.profileOf(member).get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "Rider $member")
                addProperty("avatar", avatarOf(member))
            })
        }
    }

    fun register(router: Router) {
        // A member's own posts (all of them) or another member's public ones, newest first.
        router.get("/service/sportg/community/moments/queryHomePageMomentsList") { req ->
            val memberId = req.query["memberId"]?.toIntOrNull()
            val list = posts.filter {
                it.get("memberId").asInt == memberId && (memberId == req.userId || it.get("privacy").asInt != 1)
            }.reversed()
            StubReply.ok(page(list, req))
        }

        router.get("/service/sportg/community/moments/queryMomentsList") { req ->
            StubReply.ok(page(posts.filter { it.get("privacy").asInt != 1 || it.get("memberId").asInt == req.userId }.reversed(), req))
        }

        // Publishing one of the member's rides (bizId: its ride id): the post carries the ride's title and figures.
        router.post("/service/sportg/community/moments/publish") { req ->
            val body = req.json().asJsonObject
            val ride = body.get("bizId")?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull()?.let { RideRoutes.ride(it) }
                ?.takeIf { it.userId == req.userId } ?: return@post StubReply.fail(4004, "No such ride")
            addPost(
                req.userId!!, ride.title, type = body.get("type")?.takeIf { !it.isJsonNull }?.asInt ?: 1,
                privacy = body.get("privacy")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            ).add("sportData", JsonObject().apply {
                addProperty("rideId", ride.rideId)
                addProperty("exerciseType", ride.exerciseType)
                addProperty("rideDistance", ride.distance)
                addProperty("avgSpeed", ride.avgSpeed / 3.6)
                addProperty("totalAscent", ride.totalAscent)
                addProperty("totalMovingTime", ride.totalTime)
                addProperty("dataStatus", 1)
            })
            StubReply.ok(true)
        }

        // Like or unlike: the request says which (liked); a member likes a post once.
        router.post("/service/sportg/community/likes") { req ->
            val body = req.json().asJsonObject
            val id = body.get("id")?.takeIf { !it.isJsonNull }?.asString
            if (id == null || posts.none { it.get("id").asString == id }) return@post StubReply.fail(4004, "No such post")
            val like = body.get("liked")?.takeIf { !it.isJsonNull }?.asBoolean ?: true
            likes.removeIf { it.first == id && it.second == req.userId }
            if (like) likes.add(id to req.userId!!)
            StubReply.ok(id)
        }

        router.add("PUT", "/service/sportg/community/moments/{id}/privacy/{status}", true) { req ->
            val post = posts.firstOrNull { it.get("id").asString == req.pathParams["id"] && it.get("memberId").asInt == req.userId }
                ?: return@add StubReply.fail(4004, "No such post")
            post.addProperty("privacy", req.pathParams["status"]!!.toInt())
            StubReply.ok(true)
        }

        router.add("DELETE", "/service/sportg/community/moments/{id}", true) { req ->
            val removed = posts.removeIf { it.get("id").asString == req.pathParams["id"] && it.get("memberId").asInt == req.userId }
            if (removed) StubReply.ok(true) else StubReply.fail(4004, "No such post")
        }

        // A post's detail (from the feed with its owner, or from a shared link): the owner sees it always, others
        // only while it is public.
        val detail = { req: StubRequest ->
            posts.firstOrNull {
                it.get("id").asString == req.pathParams["id"] && (it.get("privacy").asInt != 1 || it.get("memberId").asInt == req.userId)
            }?.let { StubReply.ok(it.deepCopy().apply { addProperty("avatar", avatarOf(get("memberId").asInt)) }) }
                ?: StubReply.fail(4004, "The post has been deleted")
        }
        router.get("/service/sportg/community/moments/queryDetail/{id}/{memberId}", handler = detail)
        router.get("/service/sportg/community/moments/queryDetailApp/{id}", handler = detail)

        // A share link: bizType 4 a public post (name: its author, description: its text).
        router.get("/service/sportg/base/share/link/{bizType}/{bizId}") { req ->
            val post = posts.firstOrNull { it.get("id").asString == req.pathParams["bizId"] && it.get("privacy").asInt != 1 }
                ?.takeIf { req.pathParams["bizType"] == "4" } ?: return@get StubReply.fail(4004, "Nothing to share")
            StubReply.ok(mapOf(
                "name" to post.get("nickName").asString, "description" to post.get("content").asString,
                "url" to "${BackendStub.baseUrl}/share/moments?id=${post.get("id").asString}", "headImg" to avatarOf(post.get("memberId").asInt),
            ))
        }

        // Who liked a post (paths as NewApiService spells them, relative to the host): the overview (count, the viewer's like, the first likers) and the pages of likers.
        router.get("service/sportg/community/likes/queryOverViewByMomentsId/{id}") { req ->
            val id = req.pathParams["id"]!!
            StubReply.ok(withLikes(JsonObject().apply { addProperty("id", id) }, req.userId).apply {
                add("likedItemList", likers(id, 1, 10))
            })
        }
        router.get("service/sportg/community/likes/queryListByMomentsId") { req ->
            val id = req.query["id"] ?: return@get StubReply.fail(4003, "id is required")
            StubReply.ok(JsonObject().apply {
                addProperty("likeTimes", likes.count { it.first == id })
                add("likedItemList", likers(id, req.query["pageNo"]?.toIntOrNull() ?: 1, req.query["pageSize"]?.toIntOrNull() ?: 10))
            })
        }

        // Letters: the conversation of the signed-in member with UserId, newest page first (as the app prepends).
        router.get("/service/mobile/api/Buddy/GetLetter") { req ->
            val me = req.userId!!
            val other = req.query["UserId"]?.toIntOrNull() ?: return@get StubReply.fail(4003, "UserId is required")
            val pageIndex = req.query["PageIndex"]?.toIntOrNull() ?: 1
            val pageSize = req.query["PageSize"]?.toIntOrNull() ?: 10
            val talk = letters.filter {
                val from = it.get("sendMemberId").asInt; val to = it.get("receiverId").asInt
                (from == me && to == other) || (from == other && to == me)
            }.reversed().drop((pageIndex - 1) * pageSize).take(pageSize)
            val profile = StartRoutes.profileOf(other)
            StubReply.ok(JsonObject().apply {
                addProperty("memberId", me); addProperty("memberName", StartRoutes.profileOf(me).get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "")
                addProperty("memberAvatar", avatarOf(me)); addProperty("userId", other); addProperty("userAvatar", avatarOf(other))
                addProperty("userName", profile.get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "Rider $other")
                add("letter", JsonArray().apply { talk.forEach { add(it) } })
            })
        }

        router.post("/service/mobile/api/v2/Buddy/AddLetter") { req ->
            val body = req.json().asJsonObject
            val receiverId = body.get("receiverId")?.asInt ?: return@post StubReply.fail(4003, "receiverId is required")
            val type = body.get("type")?.asInt ?: 0
            val content = body.get("content")?.takeIf { !it.isJsonNull }
            if (type == 0 && (content == null || content.asString.isBlank())) return@post StubReply.fail(4003, "The letter is empty")
            letters.add(JsonObject().apply {
                addProperty("id", letters.size + 1)
                addProperty("sendMemberId", req.userId)
                addProperty("receiverId", receiverId)
                addProperty("type", type)
                add("content", content)
                body.get("source")?.let { add("source", it) }
                addProperty("sendTime", now())
                addProperty("sendTimestamp", System.currentTimeMillis())
            })
            StubReply.ok(true)
        }
    }
}
