/*
 * Backend stand-in: the user's equipment. The bike catalogue the add screen picks from (brands with their models,
 * types, frame sizes, a model's picture), and the bikes the user saved: listed by retired state, edited, activated
 * (the one bike rides are counted to), retired and restored, mileage reset, deleted; the bikes a ride can be linked to,
 * and linking a ride to one (its distance moves to that bike's mileage). Answers come from what was stored.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object EquipmentRoutes {

    /** Brand id and name with its models (id, name). */
    private val brands = listOf(
        Triple(1, "Giant", listOf(11 to "TCR Advanced", 12 to "Defy")),
        Triple(2, "Trek", listOf(21 to "Madone", 22 to "Emonda")),
        Triple(3, "Specialized", listOf(31 to "Tarmac", 32 to "Roubaix")),
    )
    private val types = listOf(1 to "Road", 2 to "Mountain", 3 to "Gravel")
    private val sizes = listOf(1 to "S", 2 to "M", 3 to "L", 4 to "XL")

    private fun named(list: List<Pair<Int, String>>) = JsonArray().apply {
        list.forEach { (id, name) -> add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
    }

    private fun bikesOf(userId: Int) = BackendStub.store.equipment.getOrPut(userId) { CopyOnWriteArrayList() }

    private fun bike(req: StubRequest): JsonObject? {
        val id = req.json().asJsonObject.get("id")?.takeUnless { it.isJsonNull }?.asString ?: return null
        return bikesOf(req.userId!!).firstOrNull { it.get("id").asString == id }
    }

    private fun notFound() = StubReply.fail(4011, "No such equipment")

    /** The bike [ride] is linked to, while its owner still has it. */
    fun bikeOf(ride: RideRoutes.Ride): JsonObject? = BackendStub.store.rideEquipment[ride.rideId]?.let { id ->
        bikesOf(ride.userId).firstOrNull { it.get("id").asString == id }
    }

    /** Adds [ride]'s distance (metres) and one ride to [bike]'s totals, or takes them off ([sign] -1). */
    private fun count(bike: JsonObject, ride: RideRoutes.Ride, sign: Int) {
        for (key in listOf("equipmentMileage", "periodMileage")) bike.addProperty(key, (bike.get(key)?.asInt ?: 0) + sign * ride.distance.toInt())
        bike.addProperty("connectedActivitiesNumber", (bike.get("connectedActivitiesNumber")?.asInt ?: 0) + sign)
    }

    fun register(router: Router) {
        router.get("/service/mobile/api/Equipment/GetEquipmentBrandList") {
            StubReply.ok(named(brands.map { it.first to it.second }))
        }
        router.get("/service/mobile/api/Equipment/GetEquipmentModelList") { req ->
            val brand = brands.firstOrNull { it.first == req.query["brandId"]?.toIntOrNull() }
                ?: return@get StubReply.fail(4011, "No such brand")
            StubReply.ok(named(brand.third))
        }
        router.get("/service/mobile/api/Equipment/GetEquipmentTypeList") { StubReply.ok(named(types)) }
        router.get("/service/mobile/api/Equipment/GetEquipmentSizeList") { StubReply.ok(named(sizes)) }
        router.get("/service/mobile/api/Equipment/GetEquipmentImg") { req ->
            val model = req.query["modelId"]?.toIntOrNull()
            StubReply.ok(model?.let { "${BackendStub.baseUrl}/equipment/model-$it.png" })
        }

        // Adds a bike (no id) or replaces the fields the app sends of the bike with that id.
        router.post("/service/mobile/api/v2/Equipment/EditMemberEquipment") { req ->
            val body = req.json().asJsonObject
            val bikes = bikesOf(req.userId!!)
            val existing = bike(req)
            if (body.get("id")?.takeUnless { it.isJsonNull } != null && existing == null) return@post notFound()
            val target = existing ?: JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("memberId", req.userId.toString())
                addProperty("isRetired", 0)
                // the first bike is the one rides are counted to
                addProperty("isActivated", if (bikes.none { it.get("isActivated").asInt == 1 }) 1 else 0)
                addProperty("equipmentMileage", 0)
                addProperty("connectedActivitiesNumber", 0)
                bikes.add(this)
            }
            body.entrySet().forEach { (key, value) ->
                if (key !in setOf("id", "memberId", "isRetired", "isActivated") && !value.isJsonNull) target.add(key, value)
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Equipment/GetMemberEquipmentList") { req ->
            val retired = req.query["IsRetired"]?.toIntOrNull() ?: 0
            val page = (req.query["PageIndex"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (req.query["PageSize"]?.toIntOrNull() ?: 100).coerceAtLeast(1)
            val matching = bikesOf(req.userId!!).filter { it.get("isRetired").asInt == retired }
            StubReply.ok(JsonObject().apply {
                addProperty("total", matching.size)
                add("items", JsonArray().apply { matching.drop((page - 1) * size).take(size).forEach { add(it) } })
            })
        }

        router.post("/service/mobile/api/Equipment/ActivatedMemberEquipment") { req ->
            val target = bike(req) ?: return@post notFound()
            val on = req.json().asJsonObject.get("isActivated")?.asInt ?: 1
            if (on == 1) bikesOf(req.userId!!).forEach { it.addProperty("isActivated", 0) }
            target.addProperty("isActivated", on)
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Equipment/RetiredMemberEquipment") { req ->
            val target = bike(req) ?: return@post notFound()
            val retired = req.json().asJsonObject.get("isRetired")?.asInt ?: 1
            target.addProperty("isRetired", retired)
            if (retired == 1) target.addProperty("isActivated", 0)
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Equipment/ResetMemberEquipmentPeriodMileage") { req ->
            val target = bike(req) ?: return@post notFound()
            target.addProperty("periodMileage", 0)
            StubReply.ok(true)
        }

        // The bikes in use (not retired) a ride can be linked to.
        router.get("/service/mobile/api/Equipment/GetActivityEquipmentList") { req ->
            StubReply.ok(bikesOf(req.userId!!).filter { it.get("isRetired").asInt == 0 }.map { bike ->
                JsonObject().apply {
                    for (key in listOf("id", "equipmentName", "imageUrl")) add(key, bike.get(key))
                    addProperty("equipmentMileage", (bike.get("equipmentMileage")?.asInt ?: 0).toString())
                }
            })
        }

        // Links one of the user's rides to one of the user's bikes, instead of the bike it was linked to.
        router.post("/service/mobile/api/Equipment/RideActivityRelationMemberEquipment") { req ->
            val body = req.json().asJsonObject
            val ride = RideRoutes.ride(body.get("rideId").asInt)?.takeIf { it.userId == req.userId }
                ?: return@post StubReply.fail(4004, "No such ride")
            val bike = bikesOf(req.userId!!).firstOrNull { it.get("id").asString == body.get("equipmentId")?.asString } ?: return@post notFound()
            bikeOf(ride)?.let { count(it, ride, -1) }
            BackendStub.store.rideEquipment[ride.rideId] = bike.get("id").asString
            count(bike, ride, 1)
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Equipment/DelMemberEquipment") { req ->
            val target = bike(req) ?: return@post notFound()
            bikesOf(req.userId!!).remove(target)
            StubReply.ok(true)
        }
    }
}
