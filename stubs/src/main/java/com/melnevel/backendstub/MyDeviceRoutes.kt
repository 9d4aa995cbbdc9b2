/*
 * Backend stand-in: the endpoints of the device detail screens. Device manuals and the watch dial market
 * (what a test registers for a device name), device nicknames and removed device connections (what the app sends),
 * the offline map catalogue of each continent and the map files it links to, also as the older map list (countries,
 * their regions, the regions' download addresses by code). Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MyDeviceRoutes {

    /** Manual reply (DeviceManualBean) by device name. */
    val manuals = ConcurrentHashMap<String, JsonObject>()

    /** Dial market (list of DialItemBean) by device name. */
    val dials = ConcurrentHashMap<String, JsonArray>()

    /** Nicknames the app saved: device code -> nickname. */
    val nicknames = ConcurrentHashMap<String, String>()

    /** Device connections the app removed (DelDeviceConnectRequestBean bodies). */
    val removedConnections = CopyOnWriteArrayList<JsonObject>()

    /** Map catalogue (list of MapDataBean) by continent. */
    val mapAreas = ConcurrentHashMap<String, JsonArray>()

    /** Map files by file name (with extension), served under /maps/{file}. */
    val mapFiles = ConcurrentHashMap<String, ByteArray>()

    fun clear() {
        manuals.clear(); dials.clear(); nicknames.clear(); removedConnections.clear(); mapAreas.clear(); mapFiles.clear()
    }

    /**
     * Adds a country of [continent] with one map region, its file served by this stand-in: returns the region's
     * map file name, "<country>_<mapId>.map", from which the device stand-in names the map it stores.
     */
    fun addMap(continent: String, country: String, mapId: Int, regionName: String, bytes: ByteArray): String {
        val fileName = "${country}_$mapId.map"
        mapFiles[fileName] = bytes
        val enCode = country + (mapId ushr 16).toString().padStart(2, '0')
        val child = JsonObject().apply {
            addProperty("enCode", enCode)
            addProperty("fullName", regionName)
            addProperty("id", mapId.toString())
            addProperty("isShowChildren", false)
            addProperty("mapSize", bytes.size)
            addProperty("mapVersion", "1")
            addProperty("mapPathUrl", "${BackendStub.baseUrl}/maps/$fileName")
            addProperty("parentId", country)
        }
        val area = mapAreas.getOrPut(continent) { JsonArray() }
        val parent = area.map { it.asJsonObject }.firstOrNull { it.get("id").asString == country }
            ?: JsonObject().apply {
                addProperty("enCode", country)
                addProperty("fullName", country)
                addProperty("id", country)
                addProperty("isShowChildren", true)
                addProperty("mapSize", 0)
                addProperty("mapVersion", "1")
                add("children", JsonArray())
                area.add(this)
            }
        parent.getAsJsonArray("children").add(child)
        parent.addProperty("mapSize", parent.get("mapSize").asInt + bytes.size)
        return fileName
    }

    /** The older map list's continent numbers (MapInfo.areaType). */
    private val areaTypes = listOf("asia", "europe", "africa", "america", "oceania")

    /** The catalogue as the older map list (MapInfo): countries (subItem 1: it has regions) and their regions. */
    private fun mapInfos(): List<Map<String, Any?>> = mapAreas.entries.flatMap { (continent, countries) ->
        countries.map { it.asJsonObject }.flatMap { country ->
            val regions = country.getAsJsonArray("children").map { it.asJsonObject }
            listOf(mapInfo(country, areaTypes.indexOf(continent.lowercase()) + 1, null, if (regions.isEmpty()) 0 else 1)) +
                    regions.map { mapInfo(it, areaTypes.indexOf(continent.lowercase()) + 1, it.get("mapPathUrl").asString, 0) }
        }
    }

    private fun mapInfo(map: JsonObject, areaType: Int, fileUrl: String?, subItem: Int) = mapOf(
        "id" to (map.get("id").asString.toIntOrNull() ?: 0), "code" to map.get("enCode").asString, "name" to map.get("fullName").asString,
        "size" to map.get("mapSize").asInt, "areaType" to areaType, "ver" to map.get("mapVersion").asString,
        "verCode" to (map.get("mapVersion").asString.toIntOrNull() ?: 0), "fileUrl" to fileUrl, "subItem" to subItem,
        "parent" to map.get("parentId")?.asString,
    )

    private fun mapList(list: List<Map<String, Any?>>) =
        StubReply.json(200, mapOf("status" to 200, "data" to list.map { it - "parent" }))

    fun register(router: Router) {
        router.get("/service/mobile/api/Device/GetMapList") { mapList(mapInfos().filter { it["parent"] == null }) }
        router.get("/service/mobile/api/Device/GetMapSubList") { req ->
            val country = mapInfos().firstOrNull { it["parent"] == null && it["code"] == req.query["code"] }
            mapList(mapInfos().filter { country != null && it["parent"] == country["code"] })
        }
        router.get("/service/mobile/api/Device/DowloadMap") { req ->
            val codes = req.query["codes"].orEmpty().split(',')
            mapList(mapInfos().filter { it["parent"] != null && it["code"] in codes })
        }

        router.get("/service/mobile/api/Support/QueryManualInfoListV2") { req ->
            val manual = manuals[req.query["deviceName"].orEmpty()]
                ?: return@get StubReply.fail(404, "No manual for ${req.query["deviceName"]}")
            StubReply.ok(manual)
        }

        router.get("/service/mobile/api/DeviceConfig/WatchDialTopList") { req ->
            val limit = req.query["limitSize"]?.toIntOrNull() ?: 3
            val list: List<JsonElement> = dials[req.query["deviceName"].orEmpty()]?.toList().orEmpty()
            StubReply.ok(list.take(limit))
        }

        router.post("/service/mobile/api/Device/AddDeviceAlias") { req ->
            val body = req.json().asJsonObject
            nicknames[body.get("deviceCode").asString] = body.get("nickname").asString
            StubReply.ok(true)
        }

        router.add("DELETE", "/service/mobile/api/Device/DelDeviceConnect", true) { req ->
            removedConnections.add(req.json().asJsonObject)
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/MapInfo/GetMapInfoList") { req ->
            val area = mapAreas[req.query["Continent"].orEmpty()] ?: JsonArray()
            StubReply.json(200, JsonObject().apply {
                addProperty("code", 0)
                addProperty("message", "success")
                add("data", area)
            })
        }

        router.get("/maps/{file}", auth = false) { req ->
            val file = req.pathParams.getValue("file")
            val bytes = mapFiles[file] ?: return@get StubReply.fail(404, "No map file $file", status = 404)
            StubReply.file(file, bytes)
        }
    }
}
