/*
 * Backend stand-in: a rider's training plans as the bike computer gets them. A plan's day files (the plan
 * pages create them; a test adds them with [addPlanFile]) are handed out one by one and, for a device, as one zip of
 * the recent plan; the app reports a device's state by uploading the schedule file the device holds (to the OSS
 * stand-in), which is kept for the device. Part of BackendStub.
 */
package com.melnevel.backendstub

import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object TrainPlanRoutes {
    /** One file of a rider's plan (a day's workout), made at [createdAt] (epoch ms). */
    class PlanFile(val id: Long, val userId: Int, val fileName: String, val bytes: ByteArray, val createdAt: Long)

    private val nextId = AtomicLong(7001)
    val planFiles = CopyOnWriteArrayList<PlanFile>()

    /** The schedule each device last reported (manufacturer data -> the file as the device held it). */
    val schedules = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** A plan lasts this long after it was made: its files are the recent plan until then. */
    private const val RECENT_MS = 30L * 24 * 3600 * 1000

    fun clear() {
        planFiles.clear(); schedules.clear()
    }

    fun addPlanFile(userId: Int, fileName: String, bytes: ByteArray, createdAt: Long = System.currentTimeMillis()): PlanFile =
        PlanFile(nextId.getAndIncrement(), userId, fileName, bytes, createdAt).also { planFiles += it }

    private fun recent(userId: Int?) = planFiles.filter { it.userId == userId && System.currentTimeMillis() - it.createdAt < RECENT_MS }

    fun register(router: Router) {
        router.get("/service/sportg/train/trainPlan/hasCreatedTrainPlanRecent") { req -> StubReply.ok(recent(req.userId).isNotEmpty()) }

        router.get("/service/sportg/train/trainPlan/fetchRecentTrainPlan") { req ->
            val files = recent(req.query["memberId"]?.toIntOrNull()).filter { it.userId == req.userId }
            if (files.isEmpty()) return@get StubReply.fail(404, "No recent training plan")
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use { out ->
                files.forEach { out.putNextEntry(ZipEntry(it.fileName)); out.write(it.bytes); out.closeEntry() }
            }
            StubReply.file("trainPlan.zip", zip.toByteArray())
        }

        router.get("/service/sportg/train/trainPlan/fetchTrainPlanDetail") { req ->
            val file = planFiles.firstOrNull { it.id == req.query["tranPlanDetailId"]?.toLongOrNull() && it.userId == req.userId }
                ?: return@get StubReply.fail(404, "No such plan file")
            StubReply.file(file.fileName, file.bytes)
        }

        router.post("/service/sportg/train/trainPlan/syncTrainPlanStatus") { req ->
            // fileName: the key of the schedule the app put in the OSS stand-in
            val body = req.json().asJsonObject
            val schedule = OssRoutes.objects["${OssRoutes.BUCKET}/${body.get("fileName").asString}"]
            if (schedule != null) schedules[body.get("manufactureData").asString] = schedule
            StubReply.ok(schedule != null)
        }
    }
}
