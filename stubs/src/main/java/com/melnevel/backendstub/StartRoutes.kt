/*
 * Backend stand-in: what the app asks for at start and for the signed-in user. Server maintenance, configuration
 * and feature switches, the addresses of default pages, the start-screen ad, the user's profile and app settings, and
 * the analytics events, trace and exception logs the app reports. Answers come from what was stored (by the app, or by
 * a test through BackendStub.store).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object StartRoutes {

    /** The stored profile of [userId]; a new account's profile holds only what registration knows. */
    fun profileOf(userId: Int): JsonObject = BackendStub.store.profiles.getOrPut(userId) {
        val username = BackendStub.store.account(userId)?.username.orEmpty()
        JsonObject().apply {
            addProperty("memberId", userId)
            addProperty("strMemberId", userId.toString())
            addProperty("nickName", username.substringBefore('@'))
            if ('@' in username) addProperty("email", username) else addProperty("phone", username)
            addProperty("birthDate", "")
            addProperty("sex", 1)
            addProperty("weight", 0.0)
            addProperty("height", 0)
            addProperty("bikeWeight", 0f)
            addProperty("bikeWheelSize", 0f)
            addProperty("timeZone", 0)
            addProperty("attention", 0)
            addProperty("fans", 0)
            addProperty("momentCount", 0)
            addProperty("rideDistance", 0)
            for (unit in listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength")) addProperty(unit, 0)
            addProperty("hasPassword", BackendStub.store.account(userId)?.password?.isNotEmpty() == true)
        }
    }

    fun settingsOf(userId: Int): JsonObject = BackendStub.store.settings.getOrPut(userId) {
        val profile = profileOf(userId)
        JsonObject().apply {
            addProperty("activeyStatus", 0)
            addProperty("language", 1)
            for (unit in listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength")) add(unit, profile.get(unit))
            addProperty("preferredLanguage", 1)
            addProperty("isHideStartAndEnd", false)
        }
    }

    fun register(router: Router) {
        val store = BackendStub.store

        router.get("/service/open/api/System/Maintenance", auth = false) {
            StubReply.ok(store.maintenance ?: JsonObject().apply {
                addProperty("enable", false)
                addProperty("startTime", "")
                addProperty("endTime", "")
            })
        }

        router.get("/service/mobile/api/Config/GetDefaultConfig") { req ->
            StubReply.ok(store.defaultConfig[req.query["type"]?.toIntOrNull() ?: 0].orEmpty())
        }

        router.get("/service/mobile/api/Config/GetDefaultUrl") { req ->
            StubReply.ok(store.defaultUrls[req.query["type"]?.toIntOrNull() ?: 0].orEmpty())
        }

        // The ad of the start screen: the newest one still running, or none.
        router.get("/service/mobile/api/System/GetStartAd") {
            StubReply.ok(store.startAds.filter { (it.get("endTime")?.asLong ?: 0) > System.currentTimeMillis() }.lastOrNull())
        }

        router.post("/service/mobile/api/Config/GetGlobalConfigList") { req ->
            val types = req.json().asJsonObject.getAsJsonArray("types") ?: JsonArray()
            StubReply.ok(types.map { t ->
                JsonObject().apply {
                    addProperty("type", t.asString)
                    addProperty("value", store.globalConfig[t.asString] ?: false)
                }
            })
        }

        router.get("/service/mobile/api/Laboratory/GetMemberInLaboratory") {
            StubReply.ok(JsonObject().apply {
                addProperty("joinLaboratoryState", 0)
                add("laboratoryFunction", JsonArray())
            })
        }

        router.get("/service/mobile/api/user/userinfo") { req -> StubReply.ok(profileOf(req.userId!!)) }

        router.post("/service/mobile/api/User/UpdatePersonalUserInfo") { req ->
            val body = req.json().asJsonObject
            val profile = profileOf(req.userId!!)
            body.get("nickName")?.let { profile.add("nickName", it) }
            body.get("gender")?.let { profile.add("sex", it) }
            body.get("height")?.let { profile.add("height", it) }
            body.get("weight")?.let { profile.add("weight", it) }
            body.get("birthDate")?.let { profile.add("birthDate", it) }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Member/GetMemberSetting") { req -> StubReply.ok(settingsOf(req.userId!!)) }

        // Whether the "my" page shows the health and training data items: as the user's settings hold them
        router.get("/service/mobile/api/Personality/GetUserConfig") { req ->
            val settings = settingsOf(req.userId!!)
            StubReply.ok(mapOf(
                "isShowMyHealthData" to (settings.get("isShowMyHealthData")?.asBoolean ?: false),
                "isShowMyTrainingData" to (settings.get("isShowMyTrainingData")?.asBoolean ?: false),
            ))
        }

        router.post("/service/mobile/api/Member/UpdateMemberSetting") { req ->
            val settings = settingsOf(req.userId!!)
            val profile = profileOf(req.userId!!)
            // the app sends the privacy choice as hideStartAndEnd and reads it back as isHideStartAndEnd
            req.json().asJsonObject.entrySet().forEach { (key, value) ->
                settings.add(if (key == "hideStartAndEnd") "isHideStartAndEnd" else key, value)
                if (key.startsWith("unit")) profile.add(key, value)
            }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Collection/AddEventRecord") { req ->
            store.events.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        // More analytics: events, a ride detail's actions, device function clicks; kept with their kind.
        fun event(kind: String) = { req: StubRequest ->
            store.events.add(req.json().asJsonObject.apply { addProperty("userId", req.userId); addProperty("kind", kind) })
            StubReply.ok(true)
        }
        router.post("/service/mobile/api/Collection/AddEvent", handler = event("AddEvent"))
        router.post("/service/mobile/api/Collection/ActivityDetails", handler = event("ActivityDetails"))
        router.post("/service/mobile/api/Collection/DeviceFunction", handler = event("DeviceFunction"))

        router.post("/service/mobile/api/System/AddMobileExceptionLog") { req ->
            store.debugLogs.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/System/AddTraceLog") { req ->
            store.traceLogs.add(req.json().asJsonObject)
            StubReply.ok(true)
        }
    }
}
