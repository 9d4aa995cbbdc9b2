/*
 * Backend stand-in: help and support. Feedback and debug logs the app sends (kept in BackendStore), the product
 * manuals and their languages, the pages behind the app's descriptions and a device's troubleshooting list (HTML held
 * in BackendStore.descriptions, served under /descriptions), the monthly riding ranking (from the distances in
 * BackendStore.monthDistances) and the FIT repair mode the user chose.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HelpRoutes {

    /** Device family, and its devices (manual id, name). */
    private val manuals = listOf(
        "Bike computers" to listOf(1 to "iGS630S", 2 to "BSC300"),
        "Sensors" to listOf(3 to "HR40"),
    )
    private val manualLanguages = listOf("English" to "en", "Deutsch" to "de")

    fun register(router: Router) {
        val store = BackendStub.store

        router.post("/service/mobile/api/v2/Feedback/AddFeedback") { req ->
            val body = req.json().asJsonObject
            if (body.get("issueContent")?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()) {
                return@post StubReply.fail(4003, "The feedback is empty")
            }
            store.feedback.add(body.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/DebugLog/InsertDebugLog") { req ->
            store.debugLogs.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Support/GetManualList") {
            StubReply.ok(JsonArray().apply {
                manuals.forEach { (family, devices) ->
                    add(JsonObject().apply {
                        addProperty("name", family)
                        add("device", JsonArray().apply {
                            devices.forEach { (id, name) ->
                                add(JsonObject().apply {
                                    addProperty("id", id)
                                    addProperty("name", name)
                                    addProperty("image", "${BackendStub.baseUrl}/manuals/$id.png")
                                })
                            }
                        })
                    })
                }
            })
        }

        router.get("/service/mobile/api/Support/GetManualInfoList") { req ->
            val id = req.query["id"]?.toIntOrNull()
            val device = manuals.flatMap { it.second }.firstOrNull { it.first == id }
                ?: return@get StubReply.fail(4011, "No such manual")
            StubReply.ok(JsonArray().apply {
                manualLanguages.forEach { (language, code) ->
                    add(JsonObject().apply {
                        addProperty("name", language)
                        addProperty("languagePicture", "${BackendStub.baseUrl}/flags/$code.png")
                        addProperty("fileName", "${device.second}-$code.pdf")
                        addProperty("fileUrl", "${BackendStub.baseUrl}/manuals/${device.second}-$code.pdf")
                    })
                }
            })
        }

        router.get("/service/mobile/api/System/GetSystemDescriptionsUrl") { req ->
            // UrlResponse: the page's address under data.url
            StubReply.ok(JsonObject().apply { addProperty("url", "${BackendStub.baseUrl}/descriptions/${req.query["moduleType"]}.html") })
        }

        // A device screen's description (moduleType) as the HTML the screen shows; none held: empty.
        router.get("/service/mobile/api/System/GetSystemAppDescriptionsInfo") { req ->
            StubReply.ok(store.descriptions[req.query["moduleType"].orEmpty()].orEmpty())
        }

        router.get("/service/mobile/api/System/GetSystemHelpDocumentListUrl") { req ->
            val device = req.query["DeviceName"].orEmpty()
            if (!store.descriptions.containsKey(device)) return@get StubReply.fail(4011, "No help for this device")
            StubReply.ok("${BackendStub.baseUrl}/descriptions/${java.net.URLEncoder.encode(device, "UTF-8").replace("+", "%20")}.html")
        }

        router.get("/descriptions/{page}", auth = false) { req ->
            store.descriptions[req.pathParams["page"].orEmpty().removeSuffix(".html")]
                ?.let { StubReply(200, it, contentType = "text/html; charset=utf-8") } ?: StubReply.fail(404, "No such page", 404)
        }

        // The month's riders by distance, with the signed-in rider's own place (type 0 everyone, 1 the rider's
        // country, here the same province).
        router.get("/service/mobile/api/MonthMemberRanking/GetMonthMemberRanking") { req ->
            val distances = store.monthDistances["${req.query["Year"]}-${req.query["Month"]}"].orEmpty()
            val me = req.userId!!
            val myProvince = StartRoutes.profileOf(me).get("provinceName")?.takeUnless { it.isJsonNull }?.asString
            val riders = distances.entries
                .filter { req.query["Type"] != "1" || StartRoutes.profileOf(it.key).get("provinceName")?.takeUnless { p -> p.isJsonNull }?.asString == myProvince }
                .sortedByDescending { it.value }
            fun item(index: Int, userId: Int, distance: Double) = JsonObject().apply {
                val profile = StartRoutes.profileOf(userId)
                addProperty("index", index)
                addProperty("memberId", userId)
                addProperty("nickName", profile.get("nickName")?.asString ?: "")
                addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString ?: "")
                addProperty("gender", profile.get("sex")?.asInt ?: 1)
                addProperty("areaId", profile.get("areaId")?.asInt ?: 0)
                addProperty("parentAreaId", 0)
                addProperty("areaName", profile.get("cityName")?.takeUnless { it.isJsonNull }?.asString ?: "")
                addProperty("parentAreaName", myProvince ?: "")
                addProperty("totalDistance", distance)
                addProperty("totalMovingTime", 0)
            }
            val list = riders.mapIndexed { i, (userId, distance) -> item(i + 1, userId, distance) }
            val mine = riders.indexOfFirst { it.key == me }
            StubReply.ok(JsonObject().apply {
                addProperty("monthAvgDistance", if (riders.isEmpty()) 0.0 else riders.sumOf { it.value } / riders.size)
                addProperty("monthAvgSpeed", 0.0)
                addProperty("monthAvgMin", 0)
                add("monthMemberRankingList", JsonArray().apply { list.forEach { add(it) } })
                // not ranked this month: no place and no distance (-1)
                add("monthMemberRankingInfo", if (mine >= 0) list[mine] else item(0, me, -1.0))
            })
        }

        router.get("/service/mobile/api/User/GetFitRepairType") { req -> StubReply.ok(store.repairModes[req.userId!!] ?: 0) }

        router.get("/service/mobile/api/User/UpdateFitRepairType") { req ->
            val mode = req.query["repairType"]?.toIntOrNull()?.takeIf { it == 0 || it == 1 }
                ?: return@get StubReply.fail(4003, "Unknown repair mode")
            store.repairModes[req.userId!!] = mode
            StubReply.ok(true)
        }
    }
}
