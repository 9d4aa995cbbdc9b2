/*
 * Backend stand-in: challenges (competitions). A competition and its groups are what the operator
 * published (a test puts them in [competitions]); who joined which group is what the app sent; the leaderboard of a
 * group is its members ordered by the distance of their rides (RideRoutes) in the competition's period; its share link.
 * Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CompetitionRoutes {

    class Group(val id: String, val name: String, val remark: String = "")

    /** A published competition: [status] 0 not started, 1 ongoing, 2 finished; rides count from [start] to [end] (epoch ms). */
    class Competition(
        val id: String,
        val title: String,
        val desc: String = "",
        val groups: List<Group>,
        val status: Int = 1,
        val isInApplyTime: Boolean = true,
        val start: Long = 0,
        val end: Long = Long.MAX_VALUE,
        val remainingDay: Int = 10,
        val detailsUrl: String? = null,
        val imageUrl: String? = null,
    )

    /** A user in a group: the membership id the app shows as competitionsActivityGroupMemberId. */
    class Member(val id: String, val competitionId: String, val groupId: String, val userId: Int)

    val competitions = ConcurrentHashMap<String, Competition>()
    val members = CopyOnWriteArrayList<Member>()

    fun clear() {
        competitions.clear(); members.clear()
    }

    /** Metres [userId] rode during [competition]. */
    fun distanceOf(competition: Competition, userId: Int): Double = RideRoutes.rides
        .filter { it.userId == userId && it.startTime in competition.start..competition.end }
        .sumOf { it.distance }

    /** A group's members, farthest first, with their 1-based rank. */
    fun ranking(competition: Competition, groupId: String): List<Pair<Member, Double>> = members
        .filter { it.competitionId == competition.id && it.groupId == groupId }
        .map { it to distanceOf(competition, it.userId) }
        .sortedByDescending { it.second }

    private fun rankingBean(index: Int, member: Member, distance: Double) = JsonObject().apply {
        val profile = StartRoutes.profileOf(member.userId)
        addProperty("index", index)
        addProperty("memberId", member.userId)
        addProperty("nickName", profile.get("nickName")?.asString)
        addProperty("avater", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("distance", distance)
        addProperty("totalValue", String.format(java.util.Locale.ENGLISH, "%.2fkm", distance / 1000))
    }

    fun register(router: Router) {
        router.get("/service/mobile/api/CompetitionsActivity/GetCompetitionsActivityInfo") { req ->
            val competition = competitions[req.query["id"]] ?: return@get StubReply.fail(404, "no such competition")
            val mine = members.firstOrNull { it.competitionId == competition.id && it.userId == req.userId }
            // The leading rider of the whole competition, as the details screen shows on top.
            val leader = members.filter { it.competitionId == competition.id }.maxByOrNull { distanceOf(competition, it.userId) }
            StubReply.ok(JsonObject().apply {
                addProperty("competitionsActivityId", competition.id)
                addProperty("title", competition.title)
                addProperty("desc", competition.desc)
                addProperty("imageUrl", competition.imageUrl)
                addProperty("competitionsDetailsUrl", competition.detailsUrl)
                addProperty("currentNumber", members.count { it.competitionId == competition.id })
                addProperty("status", competition.status)
                addProperty("isInApplyTime", competition.isInApplyTime)
                addProperty("remainingDay", competition.remainingDay)
                addProperty("competitionsActivityGroupMemberId", mine?.id)
                leader?.let {
                    val profile = StartRoutes.profileOf(it.userId)
                    add("competitionsActivityUserInfo", JsonObject().apply {
                        addProperty("memberId", it.userId)
                        addProperty("nickName", profile.get("nickName")?.asString)
                        addProperty("totalDistance", distanceOf(competition, it.userId))
                        addProperty("isAttention", 0)
                    })
                }
                add("competitionsActivityGroup", JsonArray().apply {
                    competition.groups.forEach { g ->
                        add(JsonObject().apply {
                            addProperty("competitionsActivityGroupId", g.id)
                            addProperty("groupName", g.name)
                            addProperty("groupRemark", g.remark)
                            addProperty("showCurrentGroupLeaderboard", mine?.groupId == g.id)
                        })
                    }
                })
            })
        }

        router.post("/service/mobile/api/CompetitionsActivity/AddCompetitionsActivityMember") { req ->
            val body = req.json().asJsonObject
            val competition = competitions[body.get("competitionsActivityId").asString]
                ?: return@post StubReply.fail(404, "no such competition")
            val groupId = body.get("competitionsActivityGroupId").asString
            when {
                competition.groups.none { it.id == groupId } -> StubReply.fail(400, "no such group")
                !competition.isInApplyTime -> StubReply.fail(403, "Registration is closed")
                members.any { it.competitionId == competition.id && it.userId == req.userId } -> StubReply.fail(403, "Already joined")
                else -> {
                    members.add(Member("m${members.size + 1}", competition.id, groupId, req.userId!!))
                    StubReply.ok(true)
                }
            }
        }

        // The user's own row first (topRanking), then the group's first hundred.
        router.get("/service/mobile/api/CompetitionsActivity/GetCompetitionsRankingTopHundred") { req ->
            val competition = competitions[req.query["competitionsActivityId"]] ?: return@get StubReply.fail(404, "no such competition")
            val ranking = ranking(competition, req.query["competitionsActivityGroupId"].orEmpty())
            val mineIndex = ranking.indexOfFirst { it.first.userId == req.userId }
            StubReply.ok(JsonObject().apply {
                add("topRanking", JsonArray().apply {
                    if (mineIndex >= 0) add(rankingBean(mineIndex + 1, ranking[mineIndex].first, ranking[mineIndex].second))
                })
                add("topHundredRanking", JsonArray().apply {
                    ranking.take(100).forEachIndexed { i, (m, d) -> add(rankingBean(i + 1, m, d)) }
                })
            })
        }

        router.get("/service/mobile/api/CompetitionsActivity/GetMyCompetitionsActivityPageList") { req ->
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            val size = req.query["PageSize"]?.toIntOrNull() ?: 10
            val mine = members.filter { it.userId == req.userId }.mapNotNull { competitions[it.competitionId] }
            StubReply.ok(mine.drop((page - 1) * size).take(size).map { c ->
                JsonObject().apply {
                    addProperty("competitionsActivityId", c.id)
                    addProperty("title", c.title)
                    addProperty("imageUrl", c.imageUrl)
                    addProperty("status", c.status)
                    addProperty("currentNumber", members.count { it.competitionId == c.id })
                }
            })
        }

        // The share link of a competition (Type 2)
        router.get("/service/mobile/api/System/ShareUrlScheme") { req ->
            if (req.query["Type"] != "2") return@get StubReply.fail(4003, "Unknown share type")
            val competition = competitions[req.query["Id"]] ?: return@get StubReply.fail(404, "no such competition")
            StubReply.ok("${BackendStub.baseUrl}/share/competition?id=${competition.id}")
        }
    }
}
