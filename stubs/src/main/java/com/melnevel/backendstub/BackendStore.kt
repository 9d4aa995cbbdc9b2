/*
 * The backend stand-in's memory: accounts and their tokens, the verification codes it sent, and what the app
 * stored (profiles, settings, configuration, recorded events). Part of the backend stand-in (BackendStub).
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BackendStore {
    class Account(val userId: Int, val username: String, var password: String) {
        /** The e-mail and phone bound to it; the name it was registered under is bound from the start. */
        var email: String = username.takeIf { '@' in it }.orEmpty()
        var phone: String = username.takeUnless { '@' in it }.orEmpty()
    }

    private class Token(val userId: Int, val expiresAt: Long)

    private val nextUserId = AtomicInteger(10001)
    val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Int>()

    /** Temp tokens a third-party sign-in handed out, with their user; each is exchanged once (grant_type temp_token). */
    val tempTokens = ConcurrentHashMap<String, Int>()

    /** Codes sent by SendVerificationCode, by phone number or e-mail. */
    val verificationCodes = ConcurrentHashMap<String, String>()

    /** Per user: the profile (UserInformation) and the app settings (SysSettingVer2) as the app stored them. */
    val profiles = ConcurrentHashMap<Int, JsonObject>()
    val settings = ConcurrentHashMap<Int, JsonObject>()

    /** Server-side configuration the app reads at start. */
    val defaultConfig = ConcurrentHashMap<Int, String>()
    val globalConfig = ConcurrentHashMap<String, Boolean>()
    @Volatile
    var maintenance: JsonObject? = null

    /** Help: the FAQ types with their entries (typeId, typeName, faqList of id/title/url), the app version on offer. */
    val faqTypes = CopyOnWriteArrayList<JsonObject>()
    @Volatile
    var appVersion: JsonObject? = null

    /** What the app reported: analytics events and trace logs; FAQ marks and marketing page visits. */
    val events = CopyOnWriteArrayList<JsonObject>()
    val traceLogs = CopyOnWriteArrayList<JsonObject>()
    val faqMarks = CopyOnWriteArrayList<JsonObject>()
    val marketingVisits = CopyOnWriteArrayList<JsonObject>()

    /** While true the backend cannot be reached: every request is dropped without an answer. */
    @Volatile
    var unreachable = false

    /** Per user: the saved places of one-key navigation (UserNavigation), as CommonLocationResponse objects. */
    val commonLocations = ConcurrentHashMap<Int, CopyOnWriteArrayList<JsonObject>>()
    val nextLocationId = AtomicInteger(1)

    /** Places the search endpoints answer from (name, address, latitude, longitude); a test seeds them. */
    val places = CopyOnWriteArrayList<JsonObject>()
    /**
     * Accounts registered here that have not signed in yet: right after registration the app asks for its first
     * token with the password grant and the new user's id alone (TokenAuthenticator).
     */
    val newlyRegistered: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The areas (provinces with their cities) the profile offers, and the one an IP address is placed in. */
    val areas = CopyOnWriteArrayList<JsonObject>()
    @Volatile
    var ipArea: JsonObject? = null

    /** Per user: heart rate, power, speed and cadence zones with what they derive from (UserIntervalInfo). */
    val intervalInfos = ConcurrentHashMap<Int, JsonObject>()

    /** Per user: the third-party accounts bound to it (AccountType ordinals: 2 Strava, 3 TrainingPeaks, 10 Komoot …). */
    val boundAccounts = ConcurrentHashMap<Int, MutableSet<Int>>()

    /** Per user: the equipment (bikes) as the app saved it, oldest first. */
    val equipment = ConcurrentHashMap<Int, CopyOnWriteArrayList<JsonObject>>()

    /** What users sent: feedback and debug logs (with the sender's user id). */
    val feedback = CopyOnWriteArrayList<JsonObject>()
    val debugLogs = CopyOnWriteArrayList<JsonObject>()

    /** Distance ridden per month ("2026-3") and user, in metres: what the monthly ranking ranks. */
    val monthDistances = ConcurrentHashMap<String, ConcurrentHashMap<Int, Double>>()

    /** Per user: the repair mode for activity files the backend could not read (0 automatic, 1 manual). */
    val repairModes = ConcurrentHashMap<Int, Int>()

    /** Start-screen ads (StartAd fields) and festival themes (FestivalDataListItem fields) on offer; a test seeds them. */
    val startAds = CopyOnWriteArrayList<JsonObject>()
    val festivals = CopyOnWriteArrayList<JsonObject>()

    /**
     * The addresses GetDefaultUrl gives by type (0: account binding), and the help pages as HTML by name: a module
     * type of the device screens' descriptions ("1" auto setting …) or a device name (its troubleshooting list).
     */
    val defaultUrls = ConcurrentHashMap<Int, String>()
    val descriptions = ConcurrentHashMap<String, String>()

    /** Files sent to System/UploadFile by id: content type and bytes. */
    val uploads = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** What users did: answers to the review prompt (operationType, scene, userId), app versions downloaded. */
    val memberOperations = CopyOnWriteArrayList<JsonObject>()
    val appDownloads = CopyOnWriteArrayList<JsonObject>()

    /** Per user: the personal settings (PersonalitySetting fields) and what the app reported of the phone and device. */
    val personalities = ConcurrentHashMap<Int, JsonObject>()
    val basicInfos = ConcurrentHashMap<Int, JsonObject>()

    /** The bike (equipment id) each ride is linked to, by ride id. */
    val rideEquipment = ConcurrentHashMap<Int, String>()

    /** Lifetime of new access tokens. */
    @Volatile
    var tokenLifetimeMillis: Long = 3_600_000

    fun clear() {
        accounts.clear(); accessTokens.clear(); refreshTokens.clear(); verificationCodes.clear()
        tempTokens.clear()
        profiles.clear(); settings.clear(); defaultConfig.clear(); globalConfig.clear(); maintenance = null
        events.clear(); traceLogs.clear()
        commonLocations.clear(); places.clear()
        newlyRegistered.clear(); areas.clear(); ipArea = null; intervalInfos.clear(); boundAccounts.clear(); equipment.clear()
        feedback.clear(); debugLogs.clear(); monthDistances.clear(); repairModes.clear()
        faqTypes.clear(); appVersion = null; faqMarks.clear(); marketingVisits.clear()
        startAds.clear(); festivals.clear(); defaultUrls.clear(); descriptions.clear(); uploads.clear()
        memberOperations.clear(); appDownloads.clear(); personalities.clear(); basicInfos.clear(); rideEquipment.clear()
        tokenLifetimeMillis = 3_600_000
        unreachable = false
    }

    fun register(username: String, password: String): Account {
        val account = Account(nextUserId.getAndIncrement(), username, password)
        accounts[username] = account
        newlyRegistered.add(account.userId)
        return account
    }

    fun account(userId: Int): Account? = accounts.values.firstOrNull { it.userId == userId }

    /** The account registered under [name], else the first one [name] is bound to as e-mail or phone. */
    fun accountNamed(name: String?): Account? = name?.takeIf { it.isNotEmpty() }?.let { n ->
        accounts[n] ?: accounts.values.firstOrNull { it.email == n || it.phone == n }
    }

    /** Folds [sub] into [main]: main takes the addresses it lacks and sub's sessions; sub is closed. */
    fun merge(main: Account, sub: Account) {
        if (main.email.isEmpty()) main.email = sub.email
        if (main.phone.isEmpty()) main.phone = sub.phone
        accounts.remove(sub.username)
        accessTokens.replaceAll { _, t -> if (t.userId == sub.userId) Token(main.userId, t.expiresAt) else t }
        refreshTokens.replaceAll { _, id -> if (id == sub.userId) main.userId else id }
    }

    /** A new access token and refresh token for [userId]. */
    fun issueTokens(userId: Int): Pair<String, String> {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        accessTokens[access] = Token(userId, System.currentTimeMillis() + tokenLifetimeMillis)
        refreshTokens[refresh] = userId
        return access to refresh
    }

    /** Uses up [refreshToken]: the user it was issued to, or null when it is unknown or already used. */
    fun redeemRefreshToken(refreshToken: String?): Int? = refreshToken?.let { refreshTokens.remove(it) }

    /** The user of a valid "Bearer <token>" header, or null (missing, unknown or expired). */
    fun userOfToken(authorization: String?): Int? {
        val value = authorization?.substringAfter(' ', "")?.trim().orEmpty()
        val token = accessTokens[value] ?: return null
        return if (token.expiresAt > System.currentTimeMillis()) token.userId else null
    }

    /** Makes every access token issued so far expire now (refresh tokens stay valid). */
    fun expireAccessTokens() {
        accessTokens.replaceAll { _, t -> Token(t.userId, 0) }
    }

    /** Makes the refresh tokens issued so far unusable, as when the session is revoked. */
    fun revokeRefreshTokens() {
        refreshTokens.clear()
    }
}
