/*
 * Backend stand-in: custom workouts of P10's job J32. A workout is what the app saved (its title, type and step
 * structure, CustomWorkoutInfo); the stand-in gives it an id, keeps it per user, lists and deletes it, and computes
 * its total time from its steps. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object WorkoutRoutes {

    /** Saved workouts by id; each holds "ownerId" beside the CustomWorkoutInfo fields. */
    val workouts = ConcurrentHashMap<Long, JsonObject>()
    private val nextId = AtomicLong(7001)

    fun clear() {
        workouts.clear()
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
            val page = req.query["PageIndex"]?.toIntOrNull() ?: 1
            val size = req.query["PageSize"]?.toIntOrNull() ?: 10
            val mine = workouts.values.filter { it.get("ownerId").asInt == req.userId }
                .sortedByDescending { it.get("createTimestamp").asLong }
            StubReply.ok(JsonObject().apply {
                addProperty("total", mine.size)
                add("items", JsonArray().apply {
                    mine.drop((page - 1) * size).take(size).forEach { w ->
                        add(JsonObject().apply {
                            addProperty("id", w.get("id").asString.toLong())
                            addProperty("title", w.get("title").asString)
                            addProperty("createTimestamp", w.get("createTimestamp").asLong)
                            addProperty("totalTime", w.get("totalTime").asInt)
                        })
                    }
                })
            })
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
