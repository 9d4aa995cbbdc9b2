/*
 * Backend stand-in: custom workouts. A workout is what the app saved (its title, type and step
 * structure, CustomWorkoutInfo); the stand-in gives it an id, keeps it per user, lists and deletes it, and computes
 * its total time from its steps. The course library is what a test puts in [classes] (RecommendWorkout fields, with
 * "parentId" for a second-level class) and, as workouts of owner 0, the courses of a class ("classId") or preset on a
 * device model ("deviceName"). A workout is downloaded for a device as a FIT workout file built from its steps.
 * Part of BackendStub.
 */
package com.melnevel.backendstub

import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.Intensity
import com.garmin.fit.Manufacturer
import com.garmin.fit.Sport
import com.garmin.fit.WktStepDuration
import com.garmin.fit.WktStepTarget
import com.garmin.fit.WorkoutMesg
import com.garmin.fit.WorkoutStepMesg
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object WorkoutRoutes {

    /** Saved workouts by id; each holds "ownerId" beside the CustomWorkoutInfo fields. */
    val workouts = ConcurrentHashMap<Long, JsonObject>()
    private val nextId = AtomicLong(7001)

    /** The course library's classes. */
    val classes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    fun clear() {
        workouts.clear(); classes.clear()
    }

    /** A FIT workout file of a workout: one step a phase, a repetition's steps followed by its repeat step. */
    fun fit(workout: JsonObject): ByteArray = BufferEncoder(Fit.ProtocolVersion.V2_0).run {
        write(FileIdMesg().apply {
            type = com.garmin.fit.File.WORKOUT; manufacturer = Manufacturer.DEVELOPMENT; product = 1
            timeCreated = DateTime(java.util.Date(workout.get("createTimestamp")?.asLong ?: 0L))
        })
        val steps = mutableListOf<WorkoutStepMesg>()
        fun step(o: JsonObject) {
            val length = o.getAsJsonObject("length")
            steps += WorkoutStepMesg().apply {
                messageIndex = steps.size
                o.get("name")?.takeUnless { it.isJsonNull }?.let { wktStepName = it.asString }
                if (length?.get("unit")?.asString == "Second") {
                    durationType = WktStepDuration.TIME; durationTime = length.get("value").asFloat
                } else durationType = WktStepDuration.OPEN
                targetType = WktStepTarget.OPEN
                intensity = when (o.get("intensityClass")?.takeUnless { it.isJsonNull }?.asString) {
                    "WarmUp" -> Intensity.WARMUP; "CoolDown" -> Intensity.COOLDOWN; "Rest" -> Intensity.REST; else -> Intensity.ACTIVE
                }
            }
        }
        workout.getAsJsonArray("structure")?.forEach { phase ->
            val o = phase.asJsonObject
            val repeated = o.get("steps")?.takeIf { it.isJsonArray }?.asJsonArray
            if (repeated == null || repeated.size() == 0) return@forEach step(o)
            val first = steps.size
            repeated.forEach { step(it.asJsonObject) }
            steps += WorkoutStepMesg().apply {
                messageIndex = steps.size; durationType = WktStepDuration.REPEAT_UNTIL_STEPS_CMPLT
                durationStep = first.toLong(); repeatSteps = (o.getAsJsonObject("length")?.get("value")?.asLong ?: 1L)
            }
        }
        write(WorkoutMesg().apply { wktName = workout.get("title").asString; sport = Sport.CYCLING; numValidSteps = steps.size })
        steps.forEach { write(it) }
        close()
    }

    /** One page of workouts as the course lists read them (CustomWorkoutItemBean), newest first. */
    private fun page(req: StubRequest, found: List<JsonObject>): JsonObject {
        val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
        val size = req.query["PageSize"]?.toIntOrNull() ?: 10
        val sorted = found.sortedByDescending { it.get("createTimestamp").asLong }
        return JsonObject().apply {
            addProperty("total", sorted.size)
            add("items", JsonArray().apply {
                sorted.drop((page - 1) * size).take(size).forEach { w ->
                    add(JsonObject().apply {
                        addProperty("id", w.get("id").asString.toLong())
                        addProperty("title", w.get("title").asString)
                        addProperty("img", w.get("img")?.takeUnless { it.isJsonNull }?.asString)
                        addProperty("createTimestamp", w.get("createTimestamp").asLong)
                        addProperty("totalTime", w.get("totalTime").asInt)
                    })
                }
            })
        }
    }

    /** Seconds of one phase: its length (Second), times its repetitions for a repetition phase. */
    private fun secondsOf(phase: JsonElement): Int {
        val o = phase.asJsonObject
        val steps = o.get("steps")?.takeIf { it.isJsonArray }?.asJsonArray
        if (steps != null && steps.size() > 0) {
            val count = o.getAsJsonObject("length")?.get("value")?.asInt ?: 1
            return steps.sumOf { secondsOf(it) } * count
        }
        val length = o.getAsJsonObject("length") ?: return 0
        return if (length.get("unit")?.asString == "Second") length.get("value").asInt else 0
    }

    /** A workout's total seconds, summed over its structure. */
    fun totalTime(workout: JsonObject): Int = workout.getAsJsonArray("structure")?.sumOf { secondsOf(it) } ?: 0

    private fun editReply(code: Int, message: String, workoutId: Long?) = StubReply.json(200, JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", workoutId?.let { JsonObject().apply { addProperty("workoutId", it) } })
    })

    fun register(router: Router) {
        // Add (id "0") or edit a workout; the reply carries its id.
        router.post("/service/mobile/api/WorkOut/EditCustomWorkOut") { req ->
            val data = req.json().asJsonObject.getAsJsonObject("data") ?: return@post editReply(1, "no workout", null)
            if (data.get("title")?.asString.isNullOrBlank()) return@post editReply(1, "title required", null)
            val given = data.get("id")?.asString?.toLongOrNull() ?: 0L
            val id = if (given == 0L) nextId.getAndIncrement() else given
            val existing = workouts[id]
            if (existing != null && existing.get("ownerId").asInt != req.userId) return@post editReply(1, "not your workout", null)
            val stored = data.deepCopy().apply {
                addProperty("id", id.toString())
                addProperty("ownerId", req.userId)
                addProperty("totalTime", totalTime(data))
                addProperty("createTimestamp", existing?.get("createTimestamp")?.asLong ?: System.currentTimeMillis())
                addProperty("allowDeletion", true)
            }
            workouts[id] = stored
            editReply(0, "success", id)
        }

        router.get("/service/mobile/api/WorkOut/GetWorkOutDetail") { req ->
            val workout = req.query["Id"]?.toLongOrNull()?.let { workouts[it] } ?: return@get StubReply.fail(404, "no such workout")
            StubReply.ok(workout.deepCopy().apply { remove("ownerId") })
        }

        router.get("/service/mobile/api/WorkOut/CustomWorkout") { req ->
            StubReply.ok(page(req, workouts.values.filter { it.get("ownerId").asInt == req.userId }))
        }

        // The course library: the first-level classes, or the classes under ParentId
        router.get("/service/mobile/api/WorkOut/GetWorkOutClass") { req ->
            StubReply.ok(classes.filter { it.get("parentId")?.takeUnless { p -> p.isJsonNull }?.asString == req.query["ParentId"] })
        }

        router.get("/service/mobile/api/WorkOut/GetWorkOutPageList") { req ->
            StubReply.ok(page(req, workouts.values.filter { w ->
                w.get("classId") != null && (req.query["ClassId"] == null || w.get("classId").asString == req.query["ClassId"])
            }))
        }

        router.get("/service/mobile/api/WorkOut/GetDevicePresetWorkOutPageList") { req ->
            StubReply.ok(page(req, workouts.values.filter { it.get("deviceName")?.asString == req.query["DeviceName"] }))
        }

        // A workout of one's own or of the library, as the FIT workout file a device takes
        router.get("/service/mobile/api/WorkOut/DownloadWorkOut") { req ->
            val workout = req.query["Data"]?.toLongOrNull()?.let { workouts[it] }
                ?.takeIf { it.get("ownerId").asInt == req.userId || it.get("ownerId").asInt == 0 }
                ?: return@get StubReply.fail(404, "no such workout")
            StubReply.file("${workout.get("id").asString}.fit", fit(workout))
        }

        // A workout of a training plan (the plans' service names it by id)
        router.get("/service/sportg/train/workOut/trainPlanDetail/{id}") { req ->
            val workout = req.pathParams["id"]?.toLongOrNull()?.let { workouts[it] } ?: return@get StubReply.fail(404, "no such workout")
            StubReply.ok(workout.deepCopy().apply { remove("ownerId") })
        }

        router.post("/service/mobile/api/WorkOut/CustomWorkoutDel") { req ->
            val id = req.query["id"]?.toLongOrNull()
            val workout = id?.let { workouts[it] }
            if (workout == null || workout.get("ownerId").asInt != req.userId) return@post StubReply.fail(404, "no such workout")
            workouts.remove(id)
            StubReply.ok(true)
        }
    }
}
