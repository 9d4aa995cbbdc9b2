/*
 * Backend stand-in: QR codes the app scans (base/scan/doScan). A code is what its issuer kept here under its oauthKey
 * ([codes]: the web analysis platform's sign-in code, a club's share code; a test issues them as those would): its
 * type, platform, expiry and, for a club, the club. Scanning answers whether the code is valid and, for a club, whether
 * the club can be opened; a sign-in code remembers who scanned it. Part of BackendStub.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object ScanRoutes {
    /** Issued codes by oauthKey: type ("analyzeWebLogin", "rideTeamShare"), platform, expiresAt (epoch ms), rideTeamId. */
    val codes = ConcurrentHashMap<String, JsonObject>()

    fun clear() = codes.clear()

    fun register(router: Router) {
        // status 0: a valid code of that type; extraDta for a club: may it be opened (not expired, club exists) and which.
        router.post("/service/sportg/base/scan/doScan") { req ->
            val body = req.json().asJsonObject
            val code = body.get("oauthKey")?.takeUnless { it.isJsonNull }?.asString?.let(codes::get)
                ?.takeIf { it.get("type").asString == body.get("type")?.takeUnless { t -> t.isJsonNull }?.asString }
                ?: return@post StubReply.ok(mapOf("status" to 1, "message" to "Unknown QR code"))
            val live = (code.get("expiresAt")?.asLong ?: Long.MAX_VALUE) > System.currentTimeMillis()
            val club = code.get("rideTeamId")?.asLong
            if (club == null) {
                if (!live) return@post StubReply.ok(mapOf("status" to 1, "message" to "The QR code has expired"))
                code.addProperty("scannedBy", req.userId)
                body.get("deviceId")?.let { code.add("deviceId", it) }
            }
            StubReply.ok(mapOf(
                "status" to 0, "message" to "success",
                "extraDta" to club?.let { mapOf("canAccess" to (live && ClubRoutes.clubs.containsKey(it)), "rideTeamId" to it) },
            ))
        }
    }
}
