/*
 * Backend stand-in: the device side of the backend. The catalogue of device models (the DeviceInfo
 * description the app reads for a model), the devices a user has bound, firmware releases (their files served here,
 * the lowest app version each one needs), device-settings backups in the cloud (each one's file served here for a
 * restore), the add-device categories, recommended devices, feature demos, language packs and satellite (AGPS)
 * files the catalogue holds, and the group-riding rights that come with a device. Answers come from what a test or
 * the app stored.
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

    /**
     * A firmware release of a model: type 0 is the MCU firmware, 1 the Bluetooth chip's, 2 its boot loader;
     * [minAppVersion] is the lowest app version code that can work with it.
     */
    class Release(val firmwareType: Int, val version: Int, val versionName: String, val versionLog: String, val firmwareUrl: String, val minAppVersion: Int = 0)

    /** Firmware files by file name, served under /firmware/{file} (a release's firmwareUrl points there). */
    val firmwareFiles = ConcurrentHashMap<String, ByteArray>()

    /** The add-device screen's categories (DeviceCategoryBean: image, deviceName, deviceSeries, searchKeys, subItem). */
    val categories: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Per model: devices recommended with it (RecommendDevice), its feature demo picture, its language pack. */
    val recommendations = ConcurrentHashMap<String, List<JsonObject>>()
    val demoPictures = ConcurrentHashMap<String, String>()
    class LanguagePack(val version: Int, val url: String)
    val languagePacks = ConcurrentHashMap<String, LanguagePack>()

    /** Satellite (AGPS) files by name, served under /agps/{file}: "online" and "offline" are the watch's. */
    val agpsFiles = ConcurrentHashMap<String, ByteArray>()

    /** Devices (name, serial number) that come with group-riding rights, and those whose rights a user activated. */
    val groupRideRights: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()
    val activatedRights = ConcurrentHashMap<Pair<String, String>, Int>()

    /** Model name -> its newest firmware releases. */
    val releases = ConcurrentHashMap<String, List<Release>>()

    /** A device-settings backup a user put in the cloud (one a device serial): the file as the device sent it. */
    class Backup(val userId: Int, val deviceName: String, val deviceSn: String, val file: String, val createTime: String)

    val backups: MutableList<Backup> = java.util.Collections.synchronizedList(mutableListOf())

    /** A device a user connected, as the app reports it once it has read the device's versions. */
    class Connection(val userId: Int, val deviceName: String, val identifier: String, val snCode: String?, val appVersion: Int?)

    val connections: MutableList<Connection> = java.util.Collections.synchronizedList(mutableListOf())

    fun clear() {
        models.clear(); nicknames.clear(); releases.clear(); backups.clear(); connections.clear()
        firmwareFiles.clear(); categories.clear(); recommendations.clear(); demoPictures.clear(); languagePacks.clear()
        agpsFiles.clear(); groupRideRights.clear(); activatedRights.clear()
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
            val backup = Backup(req.userId!!, parts["deviceName"].orEmpty(), parts["deviceSn"].orEmpty(), file, time)
            // one backup a device: a new one replaces the device's old one (in its place, so the listed paths stay)
            synchronized(backups) {
                val old = backups.indexOfFirst { it.userId == backup.userId && it.deviceSn == backup.deviceSn }
                if (old >= 0) backups[old] = backup else backups += backup
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/DeviceConnect/GetDeviceCloudBackupList") { req ->
            StubReply.ok(backups.filter { it.userId == req.userId && it.deviceName == req.query["deviceName"] }.map {
                JsonObject().apply {
                    addProperty("deviceName", it.deviceName)
                    addProperty("deviceSn", it.deviceSn)
                    addProperty("createTime", it.createTime)
                    addProperty("image", models[it.deviceName]?.image)
                    addProperty("filePath", "${BackendStub.baseUrl}/backups/${backups.indexOf(it)}")
                }
            })
        }

        router.get("/backups/{index}", auth = false) { req ->
            val backup = backups.getOrNull(req.pathParams.getValue("index").toIntOrNull() ?: -1)
                ?: return@get StubReply.fail(404, "No such backup", status = 404)
            StubReply.file("backup.bin", backup.file.toByteArray())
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
            router.get("/firmware/{file}", auth = false) { req ->
            val file = req.pathParams.getValue("file")
            StubReply.file(file, firmwareFiles[file] ?: return@get StubReply.fail(404, "No firmware file $file", status = 404))
        }

        // the lowest app version the installed firmware needs (type 0 MCU, 1 Bluetooth, 2 boot loader), in its own envelope
        router.get("/service/mobile/api/Device/GetMinAppVerByFirmware") { req ->
            val name = modelName(req.query["Name"])
            models[name] ?: return@get StubReply.fail(403, "This device is not supported")
            val release = releases[name].orEmpty().firstOrNull {
                it.firmwareType == req.query["Type"]?.toIntOrNull() && it.version == req.query["VerCode"]?.toIntOrNull()
            }
            StubReply.json(200, mapOf("status" to 200, "message" to "success", "data" to mapOf("android" to (release?.minAppVersion ?: 0).toString())))
        }

        router.post("/service/mobile/api/Device/UpdateRepairTool") { req ->
            val name = modelName(req.json().asJsonObject.get("devName")?.asString)
            val model = models[name] ?: return@post StubReply.fail(403, "This device is not supported")
            val release = releases[name].orEmpty().filter { it.firmwareType == 1 }.maxByOrNull { it.version }
                ?: return@post StubReply.fail(403, "No firmware to repair this device with")
            StubReply.ok(mapOf("deviceName" to name, "dfuImage" to model.dfuImage, "firmwareType" to release.firmwareType, "firmwareUrl" to release.firmwareUrl))
        }

        router.get("/service/mobile/api/DeviceConnect/GetDeviceImageBySN") { req ->
            StubReply.ok(models[modelName(req.query["DeviceName"])]?.image ?: return@get StubReply.fail(403, "This device is not supported"))
        }

        router.get("/service/mobile/api/DeviceConfig/GetAddDeviceListV2") { StubReply.ok(categories.toList()) }

        // the catalogue's models, by name
        router.get("/service/mobile/api/Device/GetHotDeviceList") {
            StubReply.ok(models.entries.sortedBy { it.key }.map { (name, model) ->
                mapOf("deviceName" to name, "remark" to null, "image" to model.image, "deviceSeries" to 0, "searchKeys" to name)
            })
        }

        router.get("/service/mobile/api/Device/GetDeviceRecommend") { req -> StubReply.ok(recommendations[modelName(req.query["deviceName"])].orEmpty()) }

        router.get("/service/mobile/api/Device/GetDeviceFunctionDemoPicture") { req -> StubReply.ok(demoPictures[modelName(req.query["deviceName"])]) }

        router.get("/service/mobile/api/Device/GetDeviceCorpus") { req ->
            val pack = languagePacks[modelName(req.query["deviceName"])] ?: return@get StubReply.fail(404, "No language pack for this device")
            StubReply.ok(mapOf("versions" to pack.version, "url" to pack.url))
        }

        router.get("/service/mobile/api/DeviceConfig/GetAgpsUrl") { req ->
            models[modelName(req.query["name"])] ?: return@get StubReply.fail(403, "This device is not supported")
            StubReply.ok(agpsFiles.keys.filter { it != "online" && it != "offline" }.sorted().map {
                mapOf("fileUrl" to "${BackendStub.baseUrl}/agps/$it", "fileName" to it)
            })
        }
        router.get("/service/sportg/base/agps/getAgpsRealTime") { StubReply.file("online.bin", agpsFiles["online"] ?: return@get StubReply.fail(404, "No satellite file")) }
        router.get("/service/sportg/base/agps/getAgpsOffLineTime") { StubReply.file("offline.bin", agpsFiles["offline"] ?: return@get StubReply.fail(404, "No satellite file")) }
        router.get("/agps/{file}", auth = false) { req ->
            val file = req.pathParams.getValue("file")
            StubReply.file(file, agpsFiles[file] ?: return@get StubReply.fail(404, "No satellite file $file", status = 404))
        }

        // where a Wi-Fi bike computer fetches the rider's ride list: this backend, for the signed-in rider
        router.get("/service/mobile/api/Common/GetSummaryInfoForIot") { req ->
            if (req.query["UniqueDeviceInfoStr"].isNullOrEmpty()) return@get StubReply.fail(4003, "The device id is required")
            StubReply.ok(mapOf(
                "encrptedMemberId" to StartRoutes.profileOf(req.userId!!).get("strMemberId").asString,
                "baseUrl" to BackendStub.baseUrl, "summaryListUrl" to "/service/mobile/api/Activity/GetActivitySyncList",
            ))
        }

        // group-riding rights: offered once for a device that comes with them, until someone activates them
        router.get("/service/sportg/right/rightActivate/bindDevice/{deviceName}/{activateNum}") { req ->
            val device = modelName(req.pathParams["deviceName"]) to req.pathParams.getValue("activateNum")
            StubReply.ok(mapOf("isOpen" to (device in groupRideRights && !activatedRights.containsKey(device))))
        }
        router.post("/service/sportg/right/rightActivate/activate") { req ->
            val body = req.json().asJsonObject
            val device = modelName(body.get("deviceName").asString) to body.get("snNumber").asString
            val granted = device in groupRideRights && activatedRights.putIfAbsent(device, req.userId!!) == null
            StubReply.ok(mapOf("status" to if (granted) 1 else 0))
        }
    }
}
