/*
 * Backend stand-in: the signed-in user's profile beyond what StartRoutes answers. The profile steps after sign-up
 * (RegisterUserInfo), the areas a city is picked from, the training zones (interval info) and the personal settings
 * screen's saves, the nickname, the avatar and the message switches; the personality settings (Wi-Fi upload …), what
 * the app reports of phone and device, and the city: whether the rider's recent rides started in another city than
 * the profile's (each ride is placed in the area's city whose centre lies within 30 km) and moving the profile there.
 * Answers come from what was stored.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

object ProfileRoutes {

    /** The areas a new store offers: a few provinces with their cities (ids are the backend's area ids) and their centres. */
    private val seedAreas = listOf(
        Triple(1, "Bavaria", listOf(Triple(101, "Munich", 48.137 to 11.575), Triple(102, "Nuremberg", 49.454 to 11.077))),
        Triple(2, "Hesse", listOf(Triple(201, "Frankfurt", 50.110 to 8.682), Triple(202, "Kassel", 51.312 to 9.479))),
        Triple(3, "Lombardy", listOf(Triple(301, "Milan", 45.464 to 9.190), Triple(302, "Bergamo", 45.698 to 9.677))),
    )

    fun areas(): List<JsonObject> = BackendStub.store.areas.ifEmpty {
        seedAreas.map { (id, name, cities) ->
            JsonObject().apply {
                addProperty("ProvinceID", id)
                addProperty("ProvinceName", name)
                add("Cities", JsonArray().apply {
                    cities.forEach { (cityId, cityName, centre) ->
                        add(JsonObject().apply {
                            addProperty("CityID", cityId); addProperty("CityName", cityName)
                            addProperty("Lat", centre.first); addProperty("Lng", centre.second)
                        })
                    }
                })
            }
        }.also { BackendStub.store.areas.addAll(it) }
    }

    /** The province and city of an area id, or null. */
    private fun area(cityId: Int): Pair<String, String>? = areas().firstNotNullOfOrNull { province ->
        province.getAsJsonArray("Cities").map { it.asJsonObject }.firstOrNull { it.get("CityID").asInt == cityId }
            ?.let { province.get("ProvinceName").asString to it.get("CityName").asString }
    }

    /** The city (area id) of a city name, or null. */
    private fun cityNamed(name: String): Int? = areas().flatMap { it.getAsJsonArray("Cities").map { c -> c.asJsonObject } }
        .firstOrNull { it.get("CityName").asString.equals(name, ignoreCase = true) }?.get("CityID")?.asInt

    /** The name of the city whose centre lies within 30 km of (lat, lon), or null. */
    private fun cityAt(lat: Double, lon: Double): String? = areas().flatMap { it.getAsJsonArray("Cities").map { c -> c.asJsonObject } }
        .filter { it.has("Lat") && it.has("Lng") }
        .map { it to RideRoutes.haversine(lat, lon, it.get("Lat").asDouble, it.get("Lng").asDouble) }
        .filter { it.second <= 30_000 }.minByOrNull { it.second }?.first?.get("CityName")?.asString

    private fun age(birthDate: String?): Int? = runCatching {
        Period.between(LocalDate.parse(birthDate!!.take(10), DateTimeFormatter.ISO_LOCAL_DATE), LocalDate.now()).years
    }.getOrNull()

    /** Zones as [bounds] give them: zone i runs from bounds[i] to bounds[i + 1]. */
    private fun zones(bounds: List<Int>) = JsonArray().apply {
        for (i in 0 until bounds.size - 1) add(JsonObject().apply {
            addProperty("id", i + 1)
            addProperty("start", bounds[i])
            addProperty("end", bounds[i + 1])
        })
    }

    /**
     * The user's zones: five heart rate zones (by maximum, reserve and threshold heart rate), seven power zones, five
     * speed zones (km/h) and six cadence zones. Until the app saves its own, they derive from the profile: the maximum heart rate from the
     * age (220 - age), the threshold heart rate at 90 % of it, a 200 W FTP; the zones at the usual percentages.
     */
    fun intervalInfoOf(userId: Int): JsonObject = BackendStub.store.intervalInfos.getOrPut(userId) {
        val profile = StartRoutes.profileOf(userId)
        val mhr = 220 - (age(profile.get("birthDate")?.asString) ?: 30)
        val lthr = mhr * 9 / 10
        val rest = 60
        val ftp = 200
        JsonObject().apply {
            add("member", JsonObject().apply {
                addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString ?: "")
                addProperty("areaName", profile.get("cityName")?.takeUnless { it.isJsonNull }?.asString ?: "")
                addProperty("parentAreaName", profile.get("provinceName")?.takeUnless { it.isJsonNull }?.asString ?: "")
                addProperty("nickName", profile.get("nickName")?.asString ?: "")
                addProperty("gender", profile.get("sex")?.asInt ?: 1)
                addProperty("areaId", profile.get("areaId")?.asInt ?: 0)
                addProperty("height", profile.get("height")?.asInt ?: 0)
                addProperty("weight", profile.get("weight")?.asDouble ?: 0.0)
                addProperty("birthDate", profile.get("birthDate")?.asString ?: "")
                addProperty("heartRateComputeMode", 0)
                addProperty("quietHeartRate", rest)
                addProperty("mhr", mhr)
                addProperty("ftp", ftp)
                addProperty("lthr", lthr)
                addProperty("monthAims", 0.0)
            })
            add("heartRate", zones(listOf(50, 60, 70, 80, 90, 100).map { mhr * it / 100 }))
            add("heartRateReserve", zones(listOf(50, 60, 70, 80, 90, 100).map { rest + (mhr - rest) * it / 100 }))
            add("heartRateLactateThreshold", zones(listOf(60, 81, 90, 94, 100, 106).map { lthr * it / 100 }))
            add("power", zones(listOf(0, 55, 75, 90, 105, 120, 150, 200).map { ftp * it / 100 }))
            add("speed", zones(listOf(0, 18, 25, 30, 35, 60)))
            add("cad", zones(listOf(0, 60, 70, 80, 90, 100, 120)))
        }
    }

    private fun JsonObject.copyFrom(from: JsonObject, vararg names: Pair<String, String>) {
        for ((source, target) in names) from.get(source)?.takeUnless { it.isJsonNull }?.let { add(target, it) }
    }

    /** Keeps the birth date as the app's readers take it, yyyy-MM-dd (sign-up sends "1984-11-23 00:00:00", the profile "1990-6-15"). */
    private fun JsonObject.keepBirthDate() = get("birthDate")?.takeUnless { it.isJsonNull }?.let { sent ->
        runCatching { sent.asString.split(Regex("\\D+")).take(3).map(String::toInt).let { (y, m, d) -> LocalDate.of(y, m, d).toString() } }
            .onSuccess { addProperty("birthDate", it) }
    }

    private fun systemAvatarUrl(i: Int) = "${BackendStub.baseUrl}/avatars/system-$i.png"

    fun register(router: Router) {
        val store = BackendStub.store

        // The profile steps after sign-up: each saves the fields it asked for; the others are null.
        router.post("/service/mobile/api/User/RegisterUserInfo") { req ->
            val body = req.json().asJsonObject
            val profile = StartRoutes.profileOf(req.userId!!)
            profile.copyFrom(body, "sex" to "sex", "birthday" to "birthDate", "height" to "height", "weight" to "weight",
                "target" to "target")
            profile.keepBirthDate()
            body.get("city")?.takeUnless { it.isJsonNull }?.asInt?.let { cityId ->
                val (province, city) = area(cityId) ?: return@post StubReply.fail(4008, "No such area")
                profile.addProperty("areaId", cityId)
                profile.addProperty("provinceName", province)
                profile.addProperty("cityName", city)
            }
            body.get("unit")?.takeUnless { it.isJsonNull }?.let { unit ->
                for (name in listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength")) profile.add(name, unit)
                store.settings[req.userId!!]?.let { settings ->
                    for (name in listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength")) settings.add(name, unit)
                }
            }
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/Member/GetAllArea") { StubReply.ok(areas()) }

        router.get("/service/sportg/base/basic/getIpArea") {
            val area = store.ipArea ?: areas().first().let { province ->
                val city = province.getAsJsonArray("Cities")[0].asJsonObject
                JsonObject().apply {
                    addProperty("provinceName", province.get("ProvinceName").asString)
                    addProperty("cityName", city.get("CityName").asString)
                    addProperty("originalName", city.get("CityName").asString)
                }
            }
            StubReply.ok(area)
        }

        router.get("/service/mobile/api/v2/User/UserIntervalInfo") { req -> StubReply.ok(intervalInfoOf(req.userId!!)) }

        // The zones the personal settings screen saves: what they derive from, and every zone list.
        router.post("/service/mobile/api/User/UpdatePersonalIntervalInfo") { req ->
            val body = req.json().asJsonObject
            val info = intervalInfoOf(req.userId!!)
            body.getAsJsonObject("member")?.let { member ->
                info.getAsJsonObject("member").copyFrom(member, "heartRateComputeMode" to "heartRateComputeMode",
                    "quietHeartRate" to "quietHeartRate", "mhr" to "mhr", "lthr" to "lthr", "ftp" to "ftp")
            }
            info.copyFrom(body, "heartRate" to "heartRate", "heartRateReserve" to "heartRateReserve",
                "heartRateLactateThreshold" to "heartRateLactateThreshold", "power" to "power", "speed" to "speed", "cad" to "cad")
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/User/UpdatePersonalTrainingGoalInfo") { req ->
            val aims = req.json().asJsonObject.get("aims")
            aims?.let { intervalInfoOf(req.userId!!).getAsJsonObject("member").add("monthAims", it) }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/User/UpdatePersonalUserInfo") { req ->
            val body = req.json().asJsonObject
            val profile = StartRoutes.profileOf(req.userId!!)
            profile.copyFrom(body, "nickName" to "nickName", "gender" to "sex", "height" to "height", "weight" to "weight",
                "birthDate" to "birthDate")
            profile.keepBirthDate()
            body.get("areaId")?.takeUnless { it.isJsonNull }?.asInt?.let { id ->
                area(id)?.let { (province, city) ->
                    profile.addProperty("areaId", id); profile.addProperty("provinceName", province); profile.addProperty("cityName", city)
                }
            }
            store.intervalInfos[req.userId!!]?.getAsJsonObject("member")?.let { member ->
                member.copyFrom(body, "nickName" to "nickName", "gender" to "gender", "areaId" to "areaId", "height" to "height",
                    "weight" to "weight", "birthDate" to "birthDate")
                member.keepBirthDate()
            }
            StubReply.ok(true)
        }

        // The device's own copy of the user data (sent back after a device changed it): its heart rate zones become those
        // of the heart rate mode in use (the last one's end the maximum heart rate), its power zones, FTP, body data and
        // age (the birth date moves by as many years as the age changed) the user's. An empty zone list leaves the zones.
        router.post("/service/mobile/api/User/DeviceUpdateUserIntervalInfo") { req ->
            val body = req.json().asJsonObject
            val info = intervalInfoOf(req.userId!!)
            val member = info.getAsJsonObject("member")
            val profile = StartRoutes.profileOf(req.userId!!)
            body.getAsJsonObject("member")?.let { sent ->
                member.copyFrom(sent, "gender" to "gender", "height" to "height", "weight" to "weight", "ftp" to "ftp")
                profile.copyFrom(sent, "gender" to "sex", "height" to "height", "weight" to "weight")
                sent.get("age")?.takeUnless { it.isJsonNull }?.asInt?.let { years ->
                    val birthDate = member.get("birthDate")?.asString.orEmpty()
                    val born = runCatching { LocalDate.parse(birthDate.take(10)) }.getOrDefault(LocalDate.now())
                    val moved = born.minusYears((years - (age(birthDate) ?: 0)).toLong()).toString()
                    member.addProperty("birthDate", moved)
                    profile.addProperty("birthDate", moved)
                }
            }
            fun kept(name: String) = body.getAsJsonArray(name)?.takeIf { it.size() > 0 }?.let { sent ->
                JsonArray().apply { sent.forEachIndexed { i, zone -> add(zone.asJsonObject.deepCopy().apply { addProperty("id", i + 1) }) } }
            }
            kept("heartRate")?.let { zones ->
                val mode = member.get("heartRateComputeMode")?.asInt ?: 0
                info.add(listOf("heartRate", "heartRateReserve").getOrElse(mode) { "heartRateLactateThreshold" }, zones)
                member.add("mhr", zones.last().asJsonObject.get("end"))
            }
            kept("power")?.let { info.add("power", it) }
            kept("cad")?.let { info.add("cad", it) }
            StubReply.ok(true)
        }

        // The nickname may be changed when no change is pending (an empty message).
        router.get("/service/sportg/user-hub/memberInfos/checkUpdateNickname") { StubReply.ok("") }

        router.add("PUT", "/service/sportg/user-hub/memberInfos/updateNickname/{nickname}", true) { req ->
            val nickname = req.pathParams["nickname"].orEmpty()
            if (nickname.isBlank() || nickname.length > 15) return@add StubReply.fail(4009, "The nickname is invalid")
            StartRoutes.profileOf(req.userId!!).addProperty("nickName", nickname)
            store.intervalInfos[req.userId!!]?.getAsJsonObject("member")?.addProperty("nickName", nickname)
            StubReply.ok(nickname)
        }

        router.get("/service/mobile/api/Member/GetMemberSystemAvatars") { req ->
            val current = StartRoutes.profileOf(req.userId!!).get("avatar")?.takeUnless { it.isJsonNull }?.asString
            StubReply.ok(JsonArray().apply {
                for (i in 1..6) add(JsonObject().apply {
                    addProperty("ossId", "system-avatar-$i")
                    addProperty("systemAvatarUrl", systemAvatarUrl(i))
                    addProperty("isCheck", current == systemAvatarUrl(i))
                })
            })
        }

        // type 1: a system avatar by its ossId; otherwise the address of a picture the user uploaded.
        router.post("/service/mobile/api/v2/Member/EditAvatars") { req ->
            val body = req.json().asJsonObject
            val value = body.get("avatarUrl")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val url = if (body.get("type")?.asInt == 1) {
                value.removePrefix("system-avatar-").toIntOrNull()?.takeIf { it in 1..6 }?.let(::systemAvatarUrl)
            } else value.takeIf { it.isNotBlank() }
            if (url == null) return@post StubReply.fail(4003, "No such avatar")
            StartRoutes.profileOf(req.userId!!).addProperty("avatar", url)
            StubReply.ok(url)
        }

        // Personality settings: the app sends them under short names (map, notice, track, email, friend, upload, wifi),
        // and reads them under PersonalitySetting's; 0 is on, as a new account has them.
        val personalityNames = listOf("map" to "mapOrientation", "notice" to "intelligentNotice", "track" to "realtimeTracking",
            "email" to "emailShare", "friend" to "friendShare", "upload" to "wifiUpload", "wifi" to "wifi")
        fun personalityOf(userId: Int) = store.personalities.getOrPut(userId) {
            JsonObject().apply { personalityNames.forEach { addProperty(it.second, 0) } }
        }
        router.get("/service/mobile/api/Personality/GetPersonalitySetting") { req -> StubReply.ok(personalityOf(req.userId!!)) }
        router.post("/service/mobile/api/Personality/EditPersonalitySetting") { req ->
            val body = req.json().asJsonObject
            val setting = personalityOf(req.userId!!)
            personalityNames.forEach { (sent, kept) -> body.get(sent)?.takeUnless { it.isJsonNull }?.let { setting.add(kept, it) } }
            StubReply.ok(true)
        }

        // What the app reports of the phone, the device and where the user is (FCM token, position): kept, latest wins.
        router.post("/service/mobile/api/Member/UpdateCollectBasicInfo") { req ->
            val info = store.basicInfos.getOrPut(req.userId!!) { JsonObject() }
            req.json().asJsonObject.entrySet().forEach { (key, value) -> if (!value.isJsonNull) info.add(key, value) }
            StubReply.ok(true)
        }

        // The city most of the last 30 days' rides started in, when it is not the profile's.
        router.get("/service/sportg/sporth/activity/hasChangCityRecent") { req ->
            val since = System.currentTimeMillis() - 30 * 86_400_000L
            val cities = RideRoutes.rides.filter { it.userId == req.userId && it.startTime >= since && it.samples.isNotEmpty() }
                .mapNotNull { cityAt(it.samples.first().lat, it.samples.first().lon) }
            val city = cities.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
            val current = StartRoutes.profileOf(req.userId!!).get("cityName")?.takeUnless { it.isJsonNull }?.asString
            StubReply.ok(mapOf("hasChange" to (city != null && city != current), "newCityName" to (city ?: current.orEmpty())))
        }

        router.post("/service/mobile/api/User/UpdateUserCity") { req ->
            val cityId = cityNamed(req.json().asJsonObject.get("newCityName")?.asString.orEmpty()) ?: return@post StubReply.fail(4008, "No such area")
            val (province, city) = area(cityId)!!
            val profile = StartRoutes.profileOf(req.userId!!)
            profile.addProperty("areaId", cityId); profile.addProperty("provinceName", province); profile.addProperty("cityName", city)
            store.intervalInfos[req.userId!!]?.getAsJsonObject("member")?.apply {
                addProperty("areaId", cityId); addProperty("areaName", city); addProperty("parentAreaName", province)
            }
            StubReply.ok(true)
        }

        router.post("/service/mobile/api/Member/MemberMessageSettings") { req ->
            val settings = StartRoutes.settingsOf(req.userId!!)
            req.json().asJsonObject.entrySet().forEach { (key, value: JsonElement) -> settings.add(key, value) }
            StubReply.ok(true)
        }
    }
}
