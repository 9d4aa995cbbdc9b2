/*
 * Backend stand-in: the sensors bound to a user (pairing sensors to the bike computer). The app uploads the
 * sensors its device has saved, with their settings and the nicknames the user gives them, reads them back for
 * the synchronized-sensor list and the nickname lookup, and deletes them. Part of the backend stand-in (BackendStub).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object SensorRoutes {
    /** Per user: the bound sensors as the app sent them (sensorType, sensorKey, sensorAlias, settings ...). */
    val sensors = ConcurrentHashMap<Int, CopyOnWriteArrayList<JsonObject>>()

    private fun sensorsOf(userId: Int) = sensors.getOrPut(userId) { CopyOnWriteArrayList() }

    private fun JsonObject.key() = get("sensorType")?.asInt to get("sensorKey")?.asString

    fun register(router: Router) {
        router.get("/service/mobile/api/DeviceConnect/GetSensorBindingList") { req -> StubReply.ok(sensorsOf(req.userId!!)) }

        router.post("/service/mobile/api/DeviceConnect/AddOrUpdateSensorBinding") { req ->
            val bound = sensorsOf(req.userId!!)
            req.json().asJsonArray.map { it.asJsonObject }.forEach { sensor ->
                val old = bound.firstOrNull { it.key() == sensor.key() }
                // fields the app leaves out (null) keep what was stored
                old?.entrySet()?.forEach { (name, value) -> if (!sensor.has(name)) sensor.add(name, value) }
                bound.remove(old)
                bound.add(sensor)
            }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/DeviceConnect/DelSensorBinding") { req ->
            val key = req.json().asJsonObject.get("sensorKey").asString
            StubReply.ok(sensorsOf(req.userId!!).removeIf { it.get("sensorKey")?.asString == key })
        }

        router.post("/service/mobile/api/DeviceConnect/GetSensorAliasList") { req ->
            val bound = sensorsOf(req.userId!!)
            val asked = req.json().asJsonArray.map { it.asJsonObject }
            StubReply.ok(JsonArray().apply {
                asked.forEach { q ->
                    bound.firstOrNull { it.key() == q.key() }?.let { sensor ->
                        add(JsonObject().apply {
                            add("sensorType", q.get("sensorType"))
                            add("sensorKey", q.get("sensorKey"))
                            add("sensorAlias", sensor.get("sensorAlias"))
                        })
                    }
                }
            })
        }
    }
}
