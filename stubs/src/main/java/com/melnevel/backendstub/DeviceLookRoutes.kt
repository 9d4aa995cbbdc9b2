/*
 * Backend stand-in: the device look and data pages (P06). Saved page plans (each plan's content is its
 * page_msg list, Base64 each, joined by commas) per user and device model, and the theme menus, styles
 * and colours a device model offers. Plans come from the app; the theme catalogue is filled by a test.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DeviceLookRoutes {
    /** Saved page plans: id, title, content, deviceModel, classifyType, userId. */
    val pageLayouts = CopyOnWriteArrayList<JsonObject>()
    /** Per device model: the theme menu entries, style picture URLs and colours ("0xRRGGBB"). */
    val themeMenus = ConcurrentHashMap<String, List<String>>()
    val themeStyles = ConcurrentHashMap<String, List<String>>()
    val themeColors = ConcurrentHashMap<String, List<String>>()
    /** Page configurations the app reports after writing pages to a device: userId and its "Page" list. */
    val pageConfigs = CopyOnWriteArrayList<JsonObject>()

    fun register(router: Router) {
        router.get("/service/mobile/api/DevicePageLayout/GetDevicePageLayoutList") { req ->
            val classifyType = req.query["ClassifyType"]?.toIntOrNull() ?: 1
            val device = req.query["RelatedDevice"].orEmpty()
            StubReply.ok(pageLayouts.filter {
                it.get("userId").asInt == req.userId && it.get("classifyType").asInt == classifyType &&
                        it.get("deviceModel")?.asString.orEmpty() == device
            }.map { plan -> JsonObject().apply { listOf("id", "title", "content", "deviceModel").forEach { add(it, plan.get(it)) } } })
        }

        router.post("/service/mobile/api/DevicePageLayout/AddOrEditDevicePageLayout") { req ->
            val body = req.json().asJsonObject
            val id = body.get("id")?.takeIf { !it.isJsonNull }?.asString
            val existing = id?.let { pageLayouts.firstOrNull { plan -> plan.get("id").asString == it && plan.get("userId").asInt == req.userId } }
            if (id != null && existing == null) return@post StubReply.fail(4004, "No such page plan")
            val plan = existing ?: JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("userId", req.userId)
                addProperty("classifyType", 1)
                pageLayouts.add(this)
            }
            listOf("title", "content", "deviceModel").forEach { key -> body.get(key)?.let { plan.add(key, it) } }
            StubReply.ok(plan.get("id").asString)
        }

        router.add("DELETE", "/service/mobile/api/DevicePageLayout/DelDevicePageLayoutInfo", auth = true) { req ->
            val removed = pageLayouts.removeIf { it.get("id").asString == req.query["id"] && it.get("userId").asInt == req.userId }
            StubReply.ok(removed)
        }

        router.post("/service/mobile/api/Device/addPageConfig") { req ->
            pageConfigs += req.json().asJsonObject.apply { addProperty("userId", req.userId) }
            StubReply.ok("")
        }

        router.get("/service/mobile/api/DeviceConfig/GetThemeMenuList") { req -> StubReply.ok(themeMenus[req.query["deviceName"]].orEmpty()) }
        router.get("/service/mobile/api/DeviceConfig/GetThemeStylesList") { req -> StubReply.ok(themeStyles[req.query["deviceName"]].orEmpty()) }
        router.get("/service/mobile/api/DeviceConfig/GetThemeColorList") { req -> StubReply.ok(themeColors[req.query["deviceName"]].orEmpty()) }
    }
}
