/*
 * Backend stand-in: the device side of the backend (P05). The catalogue of device models (the DeviceInfo
 * description the app reads for a model), the devices a user has bound, firmware releases, device-settings
 * backups in the cloud, and the ride files the app uploads. Answers come from what a test or the app stored.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object DeviceRoutes {
    /** A device model: its DeviceInfo protobuf (Base64) and the short description the scan list shows. */
    class Model(val pb: String, val generation: Int, val image: String = "", val dfuImage: String = "")

    /** Model name (as the device advertises it, without "(...)") -> its description. */
    val models = ConcurrentHashMap<String, Model>()

    /** Nicknames users gave their devices: device id (manufacturer data) -> nickname. */
    val nicknames = ConcurrentHashMap<String, String>()

    /** A firmware release of a model: type 0 is the MCU firmware, 1 the Bluetooth chip's. */
    class Release(val firmwareType: Int, val version: Int, val versionName: String, val versionLog: String, val firmwareUrl: String)

    /** Model name -> its newest firmware releases. */
    val releases = ConcurrentHashMap<String, List<Release>>()

    /** A device-settings backup a user put in the cloud: the file as the device sent it. */
    class Backup(val userId: Int, val deviceName: String, val deviceSn: String, val file: String, val createTime: String)

    val backups: MutableList<Backup> = java.util.Collections.synchronizedList(mutableListOf())

    /** A device a user connected, as the app reports it once it has read the device's versions. */
    class Connection(val userId: Int, val deviceName: String, val identifier: String, val snCode: String?, val appVersion: Int?)

    val connections: MutableList<Connection> = java.util.Collections.synchronizedList(mutableListOf())

    fun clear() {
        models.clear(); nicknames.clear(); releases.clear(); backups.clear(); connections.clear()
    }

    /** The parts of a multipart/form-data body: field name -> content. */
    fun multipart(req: StubRequest): Map<String, String> {
        val boundary = req.header("content-type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        return req.body.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }

    private fun modelName(name: String?) = name.orEmpty().replace(Regex("\\(.*\\)"), "")

    fun register(router: Router) {
        router.get("/service/mobile/api/device/GetDeviceDetailsInfo") { req ->
            val model = models[modelName(req.query["DevName"])]
                ?: return@get StubReply.fail(403, "This device is not supported")
            StubReply.ok(JsonObject().apply {
                addProperty("appVersion", req.query["DevAppVer"].orEmpty())
                addProperty("data", model.pb)
            })
        }

        router.get("/service/mobile/api/Device/GetFirmwareUpdate") { req ->
            val name = modelName(req.query["Name"])
            models[name] ?: return@get StubReply.fail(403, "This device is not supported")
            StubReply.ok(releases[name].orEmpty().map { release ->
                JsonObject().apply {
                    addProperty("firmwareType", release.firmwareType)
                    addProperty("version", release.version)
                    addProperty("versionName", release.versionName)
                    addProperty("versionLog", release.versionLog)
                    addProperty("firmwareUrl", release.firmwareUrl)
                    addProperty("versionUpgrade", 0)
                    addProperty("isPopupPrompt", false)
                }
            })
        }

        router.post("/service/mobile/api/DeviceConnect/AddDeviceConfigToCloud") { req ->
            val parts = multipart(req)
            val file = parts["file"] ?: return@post StubReply.fail(4003, "The backup file is required")
            val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())
            backups += Backup(req.userId!!, parts["deviceName"].orEmpty(), parts["deviceSn"].orEmpty(), file, time)
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/DeviceConnect/GetDeviceCloudBackupList") { req ->
            StubReply.ok(backups.filter { it.userId == req.userId && it.deviceName == req.query["deviceName"] }.map {
                JsonObject().apply {
                    addProperty("deviceName", it.deviceName)
                    addProperty("deviceSn", it.deviceSn)
                    addProperty("createTime", it.createTime)
                    addProperty("image", models[it.deviceName]?.image)
                }
            })
        }

        router.post("/service/mobile/api/Device/AddOrUpdateDeviceConnect") { req ->
            val body = req.json().asJsonObject
            val connection = Connection(
                req.userId!!, body.get("deviceName").asString, body.get("identifier").asString,
                body.get("snCode")?.takeUnless { it.isJsonNull }?.asString, body.get("appVersion")?.takeUnless { it.isJsonNull }?.asInt
            )
            synchronized(connections) {
                connections.removeAll { it.userId == connection.userId && it.identifier == connection.identifier }
                connections += connection
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Device/GetDeviceInfo") { req ->
            val name = modelName(req.query["Name"])
            val model = models[name] ?: return@get StubReply.fail(403, "This device is not supported")
            StubReply.ok(JsonObject().apply {
                addProperty("name", name)
                addProperty("nickName", nicknames[req.query["ManufactureData"].orEmpty()])
                addProperty("image", model.image)
                addProperty("dfuImage", model.dfuImage)
                addProperty("generation", model.generation)
            })
        }
    }
}
