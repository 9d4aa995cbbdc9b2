/*
 * Backend stand-in: the app shell's endpoints. The home dashboard's recent rides and training, the message center (lists, unread counts, read and
 * delete, the route a notice links to), the user's level, growth value, tasks (claiming their points) and badges
 * (details, the one worn), the laboratory (join, quit, function switches), the year reports (2023's poster from the
 * year's rides) and the festival themes on offer (BackendStore.festivals); the main screen's banners, start notice,
 * new-feature pop-ups and daily login. Answers come from what is stored here (by the app, or by a test through
 * [ShellRoutes.state], [banners], [notices] and [newFunctions]).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ShellRoutes {

    class Message(
        val id: Int, val groupType: Int, val type: Int, val title: String, val descr: String?,
        val linkId: String? = null, val expandInfo: String? = null, var isRead: Boolean = false,
        val sendTime: Long = System.currentTimeMillis(),
        /** Who the notice is about (the rider who bookmarked or liked a route). */
        val fromUserId: Int? = null,
    )

    class Task(val id: String, val name: String, val experience: Int, var status: Int, val linkType: Int, val daily: Boolean)

    class Badge(val id: String, val name: String, val category: Int, var isReceived: Boolean, var createTime: String = "")

    class LabFunction(val functionKey: String, var status: Boolean)

    /** A banner (SlideshowBean fields) and the screen module it shows on ("Home", "Device"). */
    class Banner(val id: String, val image: String, val type: Int, val content: String, val code: String? = null, val moduleType: String = "Home")

    /** A start notice (HomePopupEntity fields). */
    class Notice(val id: Int, val title: String?, val content: String?)

    /** A new feature the pop-up announces (IsNewFeatureReleasesBean.NewFunction fields). */
    class NewFunction(val functionType: Int, val jumpType: Boolean, val content: String?)

    /** The banners, start notices (newest last) and new features on offer to everyone. */
    val banners = CopyOnWriteArrayList<Banner>()
    val notices = CopyOnWriteArrayList<Notice>()
    val newFunctions = CopyOnWriteArrayList<NewFunction>()

    /** Banner operations the app reported (BannerBean fields, with the sender's user id). */
    val bannerOperations = CopyOnWriteArrayList<JsonObject>()

    /** Per user: what the shell screens read and change. */
    class UserState {
        val messages = CopyOnWriteArrayList<Message>()
        val tasks = CopyOnWriteArrayList<Task>()
        val badges = CopyOnWriteArrayList<Badge>()
        /** Growth value per day ("yyyy-MM-dd") and what it was for. */
        val growthLog = CopyOnWriteArrayList<Pair<String, Pair<String, Int>>>()
        var growthValue = 0
        /** 0: not joined, 3: joined. */
        var labState = 0
        val labFunctions = CopyOnWriteArrayList(labFunctionKeys.map { LabFunction(it, false) })
        var yearReport: JsonObject? = null
        /** The level the last level-up dialog was shown for. */
        var levelShown = 1
        /** Start notices shown, new-feature operations recorded ((functionType, operationType)), days logged in. */
        val noticesShown: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        val functionOperations: MutableSet<Pair<Int, Int>> = ConcurrentHashMap.newKeySet()
        val loginDays: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** The badge the user wears (its id), if any. */
        var wornBadge: String? = null
    }

    val state = ConcurrentHashMap<Int, UserState>()

    /** The laboratory's functions, each off until the user switches it on. */
    val labFunctionKeys = listOf("FirmwareUpgrade", "Segment", "OnlineSport", "UserSystem", "TaskCenter", "MedalSystem", "MyFavorite", "GroupTrack")

    /** Growth value at which each level starts (level 1 at 0). */
    val levelStarts = listOf(0, 100, 300, 600, 1000, 1500)

    fun of(userId: Int): UserState = state.getOrPut(userId) { UserState() }

    fun clear() {
        state.clear(); banners.clear(); notices.clear(); newFunctions.clear(); bannerOperations.clear()
    }

    fun register(router: Router) {
        // Message center
        router.get("/service/mobile/api/Message/GetMessageList") { req ->
            val group = req.query["groupType"]?.toIntOrNull() ?: 0
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            val size = req.query["PageSize"]?.toIntOrNull() ?: 10
            val all = of(req.userId!!).messages.filter { it.groupType == group }.sortedByDescending { it.sendTime }
            StubReply.ok(JsonObject().apply {
                addProperty("total", all.size)
                add("items", BackendStub.gson.toJsonTree(all.drop((page - 1) * size).take(size).map(::messageJson)))
            })
        }
        router.get("/service/mobile/api/Message/GetMessageNum") { req ->
            val messages = of(req.userId!!).messages.filter { !it.isRead }
            StubReply.ok(JsonObject().apply {
                addProperty("notice", messages.count { it.groupType == 0 })
                addProperty("message", messages.count { it.groupType == 1 })
            })
        }
        router.post("/service/mobile/api/Message/UpdateMessageRead") { req ->
            val id = req.json().asJsonObject.get("id")?.asInt
            val message = of(req.userId!!).messages.firstOrNull { it.id == id }
            message?.isRead = true
            StubReply.ok(message != null)
        }
        router.post("/service/mobile/api/Message/UpdatePushMessageRead") { req ->
            val id = req.json().asJsonObject.get("id")?.asString?.toIntOrNull()
            val message = of(req.userId!!).messages.firstOrNull { it.id == id }
            message?.isRead = true
            StubReply.ok(message != null)
        }
        router.post("/service/mobile/api/Message/DeleteMessage") { req ->
            val id = req.json().asJsonObject.get("id")?.asInt
            StubReply.ok(of(req.userId!!).messages.removeIf { it.id == id })
        }

        // Home dashboard: the user's latest rides (RideRoutes' store), newest first; speeds in m/s as the other ride routes
        router.get("/service/sportg/sporth/activity/queryRecentActivity") { req ->
            val rides = RideRoutes.rides.filter { it.userId == req.userId!! }.sortedByDescending { it.startTime }.take(5)
            val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            StubReply.ok(rides.map {
                mapOf(
                    "rideId" to it.rideId, "title" to it.title, "startTime" to format.format(java.util.Date(it.startTime)),
                    "distance" to it.distance, "totalMovingTime" to it.totalTime, "avgSpeed" to it.avgSpeed / 3.6,
                    "dataStatus" to 1, "exerciseType" to it.exerciseType, "isOfficial" to false,
                )
            })
        }

        // A bookmark or like notice (type 7, 8): the rider it is about and the route it links to (RoadBookRoutes' store);
        // a segment notice (12): the segment it links to (SegmentRoutes' store) and its owner
        router.get("/service/mobile/api/Message/GetInteractionInfo") { req ->
            val linkId = req.query["linkId"]
            val message = of(req.userId!!).messages.firstOrNull { it.linkId == linkId && it.type.toString() == req.query["type"] }
            SegmentRoutes.segments[linkId.orEmpty()]?.takeIf { message?.type == 12 }?.let { segment ->
                return@get StubReply.ok(mapOf(
                    "memberId" to segment.ownerId, "nickName" to StartRoutes.profileOf(segment.ownerId).get("nickName")?.asString,
                    "linkId" to linkId, "title" to segment.title, "distance" to segment.distance,
                    "totalAscent" to segment.totalAscent.toInt(), "avgSlope" to segment.avgSlope,
                ))
            }
            val route = RoadBookRoutes.roadBooks.values.flatten().firstOrNull { it.get("roadId").asString == linkId }
            val from = message?.fromUserId
            if (from == null || route == null) return@get StubReply.fail(4004, "No such notice")
            val distance = route.get("distance")?.asDouble ?: 0.0
            val ascent = route.get("totalAscent")?.takeIf { !it.isJsonNull }?.asDouble
            StubReply.ok(mapOf(
                "memberId" to from, "nickName" to StartRoutes.profileOf(from).get("nickName")?.asString, "linkId" to linkId,
                "title" to route.get("title")?.asString, "distance" to distance, "totalAscent" to ascent?.toInt(),
                "thumbnail" to route.get("thumbnail")?.asString, "avgSlope" to if (ascent != null && distance > 0) ascent / distance else null,
            ))
        }

        // Home dashboard: the user's latest workouts (WorkoutRoutes' store), newest first
        router.get("/service/mobile/api/Training/GetRecentTraining") { req ->
            val mine = WorkoutRoutes.workouts.values.filter { it.get("ownerId").asInt == req.userId }
                .sortedByDescending { it.get("createTimestamp").asLong }.take(3)
            StubReply.ok(mine.map {
                mapOf(
                    "id" to it.get("id").asString.toLong(), "title" to it.get("title").asString, "totalTime" to it.get("totalTime").asInt,
                    "type" to 0, "createTimestamp" to it.get("createTimestamp").asLong, "unit" to "Second", "value" to it.get("totalTime").asInt,
                )
            })
        }

        // Main screen: banners of a module, the start notice not shown yet, new-feature pop-ups, daily login
        router.get("/service/sportg/base/banner/queryList") { req ->
            val shown = banners.filter { it.moduleType.equals(req.query["ModuleType"] ?: "Home", ignoreCase = true) }
            StubReply.ok(mapOf("isShow" to shown.isNotEmpty(), "slideshow" to shown.map {
                mapOf("id" to it.id, "image" to it.image, "type" to it.type, "content" to it.content, "code" to it.code)
            }))
        }
        router.post("/service/mobile/api/Collection/BannerAppOperation") { req ->
            bannerOperations.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }
        router.get("/service/sportg/base/notice/queryDialogNotice") { req ->
            val user = of(req.userId!!)
            val notice = notices.lastOrNull { it.id !in user.noticesShown }?.also { user.noticesShown.add(it.id) }
            StubReply.ok(notice?.let { mapOf("id" to it.id, "title" to it.title, "content" to it.content) })
        }
        router.get("/service/mobile/api/NewFunction/IsShowNewFunctionPop") { req ->
            val type = req.query["functionType"]?.toIntOrNull()
            val operation = req.query["operationType"]?.toIntOrNull()
            val feature = newFunctions.lastOrNull { it.functionType == type && (type to operation) !in of(req.userId!!).functionOperations }
            StubReply.ok(mapOf("isShow" to (feature != null), "newFunction" to (feature ?: mapOf<String, Any>())))
        }
        // a guide is shown once: the first answer true records it (the app records it itself only when it can't ask)
        router.get("/service/mobile/api/NewFunction/IsShowNewFunctionGuidePop") { req ->
            val type = req.query["FunctionType"]?.toIntOrNull() ?: 0
            StubReply.ok(of(req.userId!!).functionOperations.add(type to (req.query["OperationType"]?.toIntOrNull() ?: 0)))
        }
        router.post("/service/mobile/api/NewFunction/AddNewFunctionOperation") { req ->
            val body = req.json().asJsonObject
            StubReply.ok(of(req.userId!!).functionOperations.add(body.get("functionType").asInt to body.get("operationType").asInt))
        }
        // true on the first login of the day
        router.get("/service/mobile/api/Member/LoginDaily") { req ->
            StubReply.ok(of(req.userId!!).loginDays.add(java.time.LocalDate.now().toString()))
        }

        // Levels, growth value, tasks and badges
        router.get("/service/mobile/api/UserGrowth/GetMemberInfoLevel") { req -> StubReply.ok(levelInfo(of(req.userId!!))) }
        // A level reached since the last level-up dialog is announced once
        router.get("/service/mobile/api/UserGrowth/IsUpgradeDialogs") { req ->
            val user = of(req.userId!!)
            val level = levelInfo(user).get("level").asInt
            val up = level > user.levelShown
            if (up) user.levelShown = level
            StubReply.ok(JsonObject().apply {
                addProperty("iConsecutiveULevel", if (up) level else 0)
                addProperty("bCanLevel", up)
            })
        }
        router.get("/service/mobile/api/UserGrowth/GetUserTask") { req ->
            val tasks = of(req.userId!!).tasks
            StubReply.ok(JsonObject().apply {
                add("noviceTask", BackendStub.gson.toJsonTree(tasks.filter { !it.daily }.map(::taskJson)))
                add("dailyTask", BackendStub.gson.toJsonTree(tasks.filter { it.daily }.map(::taskJson)))
            })
        }
        router.get("/service/mobile/api/UserGrowth/GetDailyTasks") { req -> StubReply.ok(of(req.userId!!).tasks.filter { it.daily }.map(::taskJson)) }
        router.get("/service/mobile/api/UserGrowth/GetNoviceTask") { req -> StubReply.ok(of(req.userId!!).tasks.filter { !it.daily }.map(::taskJson)) }
        router.get("/service/mobile/api/UserGrowth/ReceiveGrowthPoints") { req ->
            val user = of(req.userId!!)
            StubReply.ok(user.tasks.firstOrNull { it.id == req.query["id"] && it.status == 3 }?.let { claim(user, it) } ?: 0)
        }
        router.get("/service/mobile/api/UserGrowth/GainGrowthPointsInBatches") { req ->
            // type 1: novice tasks, 2: daily tasks
            val user = of(req.userId!!)
            val daily = req.query["type"] == "2"
            StubReply.ok(user.tasks.filter { it.daily == daily && it.status == 3 }.sumOf { claim(user, it) })
        }
        router.get("/service/mobile/api/UserGrowth/GetGrowthPointsDetails") { req ->
            val user = of(req.userId!!)
            StubReply.ok(JsonObject().apply {
                addProperty("level", levelInfo(user).get("level").asInt)
                addProperty("growthValue", user.growthValue)
                add("details", BackendStub.gson.toJsonTree(user.growthLog.groupBy { it.first }.map { (day, entries) ->
                    mapOf("title" to day, "item" to entries.map { mapOf("name" to it.second.first, "experience" to it.second.second, "localTime" to day) })
                }))
            })
        }
        router.get("/service/mobile/api/Badge/GetLatest") { req ->
            StubReply.ok(of(req.userId!!).badges.filter { it.isReceived }.sortedByDescending { it.createTime }.map(::badgeJson))
        }
        router.get("/service/mobile/api/Badge/GetBadgeList") { req -> StubReply.ok(of(req.userId!!).badges.map(::badgeJson)) }
        router.get("/service/mobile/api/Badge/GetBadgeDetails") { req ->
            val badge = (of(req.userId!!).badges + state.values.flatMap { it.badges }).firstOrNull { it.id == req.query["id"] }
                ?: return@get StubReply.fail(4004, "No such badge")
            StubReply.ok(badgeJson(badge) - "isReceived")
        }
        router.add("PUT", "/service/sportg/user-hub/user-medals/wear/{medalId}/{type}", true) { req ->
            // type 1 puts the badge on, any other takes it off; only a badge received can be worn.
            val user = of(req.userId!!)
            val id = req.pathParams["medalId"]
            if (user.badges.none { it.id == id && it.isReceived }) return@add StubReply.fail(4004, "The badge has not been received")
            user.wornBadge = if (req.pathParams["type"] == "1") id else user.wornBadge?.takeIf { it != id }
            StubReply.ok(true)
        }
        // A completed task's points, claimed from its notice (status 3: done, not yet claimed).
        router.post("/service/sportg/user-hub/pointsRecords/receivePoint/{taskId}") { req ->
            val user = of(req.userId!!)
            val task = user.tasks.firstOrNull { it.id == req.pathParams["taskId"] && it.status == 3 }
                ?: return@post StubReply.fail(4004, "No points to claim for this task")
            StubReply.ok(claim(user, task).toString())
        }
        // The check of the user's tasks: those done whose points wait to be claimed.
        router.get("/service/sportg/user-hub/userTaskSync/execute") { req -> StubReply.ok(of(req.userId!!).tasks.filter { it.status == 3 }.map { it.id }) }

        // Laboratory
        router.get("/service/mobile/api/Laboratory/GetMemberInLaboratory") { req -> StubReply.ok(labJson(of(req.userId!!))) }
        router.post("/service/mobile/api/Laboratory/JoinLaboratory") { req ->
            of(req.userId!!).labState = 3
            StubReply.ok(true)
        }
        router.post("/service/mobile/api/Laboratory/QuitLaboratory") { req ->
            val user = of(req.userId!!)
            user.labState = 0
            user.labFunctions.forEach { it.status = false }
            StubReply.ok(true)
        }
        router.post("/service/mobile/api/Laboratory/UpdateLaboratoryFunctionStatus") { req ->
            val user = of(req.userId!!)
            val body = req.json().asJsonObject
            val function = user.labFunctions.firstOrNull { it.functionKey == body.get("functionKey")?.asString }
            if (user.labState != 3 || function == null) return@post StubReply.fail(4010, "Join the laboratory first")
            function.status = body.get("status")?.asBoolean ?: false
            StubReply.ok(true)
        }

        // Year report
        router.get("/service/mobile/api/MemberRecord/GetAnnualReport2024") { req -> StubReply.ok(of(req.userId!!).yearReport) }
        // The 2023 poster: the rider, the year's rides in a few words, the latest badge received, the report's link.
        router.get("/service/mobile/api/MemberRecord/GetThe2023PosterInfo") { req ->
            val me = req.userId!!
            val profile = StartRoutes.profileOf(me)
            val rides = RideRoutes.rides.filter { it.userId == me && java.time.Instant.ofEpochMilli(it.startTime).atZone(java.time.ZoneOffset.UTC).year == 2023 }
            val km = rides.sumOf { it.distance } / 1000
            StubReply.ok(mapOf(
                "memberId" to me, "nickName" to profile.get("nickName")?.asString.orEmpty(),
                "avatar" to profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString.orEmpty(),
                "medal" to of(me).badges.filter { it.isReceived }.maxByOrNull { it.createTime }?.let { "${BackendStub.baseUrl}/badges/${it.id}.png" }.orEmpty(),
                "keyword" to "%.0f km".format(java.util.Locale.ENGLISH, km), "title" to "2023",
                "descr" to "${rides.size} rides, %.1f km, %.0f m climbed".format(java.util.Locale.ENGLISH, km, rides.sumOf { it.totalAscent }),
                "link" to "${BackendStub.baseUrl}/year-report/2023/$me",
            ))
        }

        // Festival themes that have not ended yet (the app applies the one under way).
        router.get("/service/sportg/base/festival/queryList") {
            StubReply.ok(mapOf("dataList" to BackendStub.store.festivals.filter { (it.get("endTime")?.asLong ?: 0) >= System.currentTimeMillis() }))
        }
    }

    private fun claim(user: UserState, task: Task): Int {
        task.status = 4
        user.growthValue += task.experience
        user.growthLog.add(java.time.LocalDate.now().toString() to (task.name to task.experience))
        return task.experience
    }

    private fun levelInfo(user: UserState): JsonObject {
        val level = levelStarts.indexOfLast { user.growthValue >= it } + 1
        val start = levelStarts[level - 1]
        val next = levelStarts.getOrNull(level) ?: start
        return JsonObject().apply {
            addProperty("level", level)
            addProperty("weekGrowthValue", user.growthValue)
            addProperty("growthValue", user.growthValue)
            addProperty("levelGrowthValue", start)
            addProperty("surplusGrowthValue", (next - user.growthValue).coerceAtLeast(0))
            addProperty("nextLevel", level + 1)
        }
    }

    private fun messageJson(m: Message) = mapOf(
        "id" to m.id, "type" to m.type, "title" to m.title, "descr" to m.descr, "linkId" to m.linkId,
        "expandInfo" to m.expandInfo, "sendTime" to m.sendTime, "isRead" to m.isRead,
    )

    private fun taskJson(t: Task) = mapOf(
        "id" to t.id, "icon" to "", "name" to t.name, "experience" to t.experience, "status" to t.status, "linkType" to t.linkType,
    )

    private fun badgeJson(b: Badge) = mapOf(
        "id" to b.id, "name" to b.name, "image" to "", "createTime" to b.createTime, "category" to b.category, "isReceived" to b.isReceived,
    )

    private fun labJson(user: UserState) = JsonObject().apply {
        addProperty("joinLaboratoryState", user.labState)
        add("laboratoryFunction", JsonArray().apply {
            user.labFunctions.forEach { f ->
                add(JsonObject().apply {
                    addProperty("functionKey", f.functionKey)
                    addProperty("isEnable", user.labState == 3)
                    addProperty("status", f.status)
                })
            }
        })
    }
}
