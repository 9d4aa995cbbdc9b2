/*
 * Backend stand-in: what the app uploads after syncing a bike computer. A ride file the app put in the OSS
 * stand-in becomes a backend ride (UploadActivityByOssV2, read as OssRoutes reads a phone ride), the sync list says
 * which of the device's files are already rides, files that need repair are kept for the repair tool, and the
 * failure reports and GoMore data the app sends are kept. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DeviceSyncRoutes {
    /** A device's ride file that became a ride: by user and file name. */
    class SyncedFile(val userId: Int, val fileName: String, val rideId: Int, val deviceName: String, val firmware: String)

    val synced = CopyOnWriteArrayList<SyncedFile>()

    /** A ride file that needs repair before it can become a ride (its OSS object), by user. */
    class ErrorFile(val userId: Int, val fileName: String, val ossId: String, val deviceName: String, val firmware: String)

    val errorFiles = CopyOnWriteArrayList<ErrorFile>()

    /** Failure reports (UploadActivityFailFile bodies) and GoMore data uploads (their OSS object names), by user. */
    val failReports = CopyOnWriteArrayList<JsonObject>()
    val goMoreData = ConcurrentHashMap<Int, MutableList<String>>()

    fun clear() {
        synced.clear(); errorFiles.clear(); failReports.clear(); goMoreData.clear()
    }

    fun register(router: Router) {
        router.post("/service/mobile/api/Activity/GetActivitySyncList") { req ->
            val names = req.json().asJsonObject.getAsJsonArray("fileNameList").map { it.asString }
            StubReply.ok(synced.filter { it.userId == req.userId && it.fileName in names }.map {
                mapOf("rideId" to it.rideId, "fileName" to it.fileName, "isSync" to true, "isDelete" to (RideRoutes.ride(it.rideId) == null))
            })
        }

        router.post("/service/mobile/api/Activity/UploadActivityByOssV2") { req ->
            val body = req.json().asJsonObject
            val ossId = body.get("repairedFitFileOssID")?.takeUnless { it.isJsonNull }?.asString ?: body.get("originalFitFileOssID").asString
            val bytes = OssRoutes.objects["${OssRoutes.BUCKET}/$ossId"] ?: return@post StubReply.fail(404, "No such object: $ossId")
            val fileName = body.get("fileName").asString
            synced.firstOrNull { it.userId == req.userId && it.fileName == fileName }?.let {
                return@post StubReply.ok(mapOf("rideId" to it.rideId))
            }
            val ride = runCatching { OssRoutes.rideFromFit(req.userId!!, fileName, bytes) }.getOrNull()
                ?: return@post StubReply.fail(4001, "The FIT file can't be read")
            synced += SyncedFile(req.userId!!, fileName, ride.rideId, body.get("deviceName").asString, body.get("firmware").asString)
            StubReply.ok(mapOf("rideId" to ride.rideId))
        }

        router.post("/service/mobile/api/Activity/UploadErrorActivityByOss") { req ->
            val body = req.json().asJsonObject
            val ossId = body.get("originalFitFileOssID").asString
            if (OssRoutes.objects["${OssRoutes.BUCKET}/$ossId"] == null) return@post StubReply.fail(404, "No such object: $ossId")
            errorFiles.removeAll { it.userId == req.userId && it.fileName == body.get("fileName").asString }
            errorFiles += ErrorFile(req.userId!!, body.get("fileName").asString, ossId, body.get("deviceName").asString, body.get("firmware").asString)
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Activity/GetErrorActivityList") { req ->
            val size = req.query["PageSize"]?.toIntOrNull() ?: 10
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            StubReply.ok(errorFiles.filter { it.userId == req.userId }.drop((page - 1) * size).take(size).map {
                mapOf("fileName" to it.fileName, "ossName" to it.ossId, "ossUrl" to "${BackendStub.baseUrl}/oss/${it.ossId}")
            })
        }

        router.get("/oss/{key}", auth = false) { req ->
            val key = req.pathParams.getValue("key")
            val bytes = OssRoutes.objects["${OssRoutes.BUCKET}/$key"] ?: return@get StubReply.fail(404, "No such object: $key", status = 404)
            StubReply.file(key, bytes)
        }

        router.post("/service/mobile/api/Collection/UploadActivityFailFile") { req ->
            failReports += req.json().asJsonObject.apply { addProperty("userId", req.userId) }
            StubReply.ok(true)
        }

        router.post("/service/sportg/sporth/trainData/uploadByOss") { req ->
            val ossName = req.json().asJsonObject.get("ossName").asString
            if (OssRoutes.objects["${OssRoutes.BUCKET}/$ossName"] == null) return@post StubReply.fail(404, "No such object: $ossName")
            goMoreData.getOrPut(req.userId!!) { CopyOnWriteArrayList() } += ossName
            StubReply.ok(null)
        }
    }
}
