/*
 * Backend stand-in: the device look and data pages. Saved page plans (each plan's content is its
 * page_msg list, Base64 each, joined by commas) per user and device model, and the theme menus, styles
 * and colours a device model offers. Plans come from the app; the theme catalogue is filled by a test.
 * The start-up picture and home backgrounds a user chose for a device: the picture the app put in the OSS
 * stand-in (imageUrl: its object key, fullImageUrl: where it is served), handed back as the device's picture file and
 * listed for the device until it is reset.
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

    /** A picture a user chose for a device: type 2 the start-up picture, 3 a home background (index = theme number). */
    class ThemeImage(val userId: Int, val manufactureId: String, val type: Int, val index: Int, val ossId: String)

    val themeImages = CopyOnWriteArrayList<ThemeImage>()

    private fun picture(ossId: String) = OssRoutes.objects["${OssRoutes.BUCKET}/$ossId"]

    private fun pictureUrl(ossId: String) = "${BackendStub.baseUrl}/theme-images/$ossId"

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
            router.post("/service/mobile/api/DeviceConfig/UpdateDeviceThemeImage") { req ->
            val body = req.json().asJsonObject
            val ossId = body.get("imageId")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val bytes = picture(ossId) ?: return@post StubReply.fail(404, "No such picture: $ossId")
            val image = ThemeImage(req.userId!!, body.get("manufactureData").asString, body.get("imageType").asInt,
                body.get("imageIndex")?.takeUnless { it.isJsonNull }?.asInt ?: 0, ossId)
            themeImages.removeIf { it.userId == image.userId && it.manufactureId == image.manufactureId && it.type == image.type && it.index == image.index }
            themeImages += image
            // the picture as the device's file
            StubReply.file("${body.get("pName")?.asString ?: "image"}.bin", bytes)
        }

        // Back to the default picture: the one chosen (if any) is dropped; with none the default is already in use.
        router.post("/service/mobile/api/DeviceConfig/InitializeDeviceThemeImage") { req ->
            val body = req.json().asJsonObject
            val index = body.get("subType")?.takeUnless { it.isJsonNull }?.asInt ?: 0
            themeImages.removeIf {
                it.userId == req.userId && it.manufactureId == body.get("manufactureId").asString && it.type == body.get("type").asInt && it.index == index
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/DeviceConfig/GetThemeStartupImage") { req ->
            val image = themeImages.lastOrNull { it.userId == req.userId && it.manufactureId == req.query["manufactureId"] && it.type == 2 }
            StubReply.ok(image?.let { mapOf("imageUrl" to it.ossId, "fullImageUrl" to pictureUrl(it.ossId)) })
        }

        router.get("/service/mobile/api/DeviceConfig/GetThemeHomeBackgroundPicture") { req ->
            StubReply.ok(themeImages.filter { it.userId == req.userId && it.manufactureId == req.query["manufactureId"] && it.type == 3 }
                .sortedBy { it.index }.map { mapOf("subType" to it.index, "imageUrl" to it.ossId, "fullImageUrl" to pictureUrl(it.ossId)) })
        }

        router.get("/service/mobile/api/DeviceConfig/GetImageBinFileByOssId") { req ->
            val ossId = req.query["ossId"].orEmpty()
            StubReply.file("${req.query["fileName"] ?: "image"}.bin", picture(ossId) ?: return@get StubReply.fail(404, "No such picture: $ossId"))
        }

        router.get("/theme-images/{ossId}", auth = false) { req ->
            val ossId = req.pathParams.getValue("ossId")
            StubReply.file("$ossId.jpg", picture(ossId) ?: return@get StubReply.fail(404, "No such picture: $ossId", status = 404))
        }
    }
}
