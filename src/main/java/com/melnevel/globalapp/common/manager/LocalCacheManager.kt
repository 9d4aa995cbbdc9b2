/*
 * Keeps the app's settings in one SharedPreferences file and its larger lists as JSON files in the
 * app's files directory, all through one lazily created instance. Most writes go through the put
 * helpers, which save with apply. readJson turns a stored string back into a typed object, and
 * readFile and writeFile do the same for files. Readers return a fixed default when a key is
 * absent, or a failed Result where the caller must tell absence apart. Keys built from an id or
 * address keep one value per device, user or step.
 */
package com.melnevel.globalapp.common.manager

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.features.club.create_activity.entity.CreateActivityEntity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.DeviceCategoryBean
import com.melnevel.globalapp.core.FestivalDataListItem
import com.melnevel.globalapp.core.StartAd
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import java.io.File

/**
 * The app's local settings and small caches: flags, the last known position, search histories and
 * lists kept as JSON files. Values are kept per install (SharedPreferences "local_cache").
 */
class LocalCacheManager private constructor() {

    /**
     * Both are getters, so each access asks Utils for the application and Android for the named
     * preferences again; this class holds neither between calls.
     */
    private val context: Context get() = Utils.getApp()
    private val sp: SharedPreferences
        get() = context.getSharedPreferences("local_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after a save already sees the new value.
     */
    private fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    private fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    private fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    private fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /**
     * Fails with NoSuchElementException when the key was never stored, or with Gson's parse error
     * when the text is not valid JSON for T; reified T lets the TypeToken keep generic types such
     * as MutableList<String>.
     */
    private inline fun <reified T> readJson(key: String): Result<T> = runCatching {
        gson.fromJson<T>(sp.getString(key, null) ?: throw NoSuchElementException(key), object : TypeToken<T>() {}.type)
    }

    /**
     * Files sit in the app's private files directory, under their plain file name.
     */
    private fun cacheFile(name: String) = File(context.filesDir, name)

    /**
     * Answers null when the file is missing, unreadable or not JSON for T, so callers cannot tell
     * these cases apart.
     */
    private inline fun <reified T> readFile(name: String): T? = runCatching {
        gson.fromJson<T>(cacheFile(name).readText(), object : TypeToken<T>() {}.type)
    }.getOrNull()

    /**
     * Replaces the whole file with the JSON of value, and a null value writes the text null. A
     * write error is thrown to the caller.
     */
    private fun writeFile(name: String, value: Any?) {
        cacheFile(name).writeText(gson.toJson(value))
    }

    // region position
    @get:JvmName("userLatValue")
    val userLat: String get() = sp.getString("user_lat", "0") ?: "0"
    @get:JvmName("userLngValue")
    val userLng: String get() = sp.getString("user_lng", "0") ?: "0"
    val userCity: String get() = sp.getString("user_city", "") ?: ""
    /**
     * Altitude is kept as a whole number and only widened on read, so a saved 152 reads back as
     * 152.0.
     */
    val userAltitude: Double get() = sp.getInt("user_altitude", 0).toDouble()

    /**
     * These methods sit beside properties with the same meaning; the getters above carry JvmName
     * because Kotlin would otherwise generate getUserLat() and clash with this method.
     */
    fun getUserLat(): String = userLat
    fun getUserLng(): String = userLng
    /**
     * Saving either coordinate marks the position as obtained, even before the other one is saved.
     */
    fun saveUserLat(lat: String) = putString("user_lat", lat).also { putBoolean("user_location_obtained", true) }
    fun saveUserLng(lng: String) = putString("user_lng", lng).also { putBoolean("user_location_obtained", true) }
    fun saveUserLatLng(lat: String, lng: String) {
        saveUserLat(lat)
        saveUserLng(lng)
    }
    /**
     * A null city removes the key, so userCity then reads back as empty.
     */
    fun saveUserCity(city: String?) = putString("user_city", city)
    fun saveUserAltitude(altitude: Int) = putInt("user_altitude", altitude)
    fun saveUserDeniedLocationPermission(denied: Boolean) = putBoolean("user_denied_location_permission", denied)

    /** True until a position has been saved. */
    @get:JvmName("isNotObtainedUserLocationValue")
    val isNotObtainedUserLocation: Boolean get() = !sp.getBoolean("user_location_obtained", false)
    fun isNotObtainedUserLocation(): Boolean = isNotObtainedUserLocation
    // endregion

    // region user and account
    fun getUserIdentity(): UserIdentity = UserIdentity()
    /**
     * Each call builds a fresh UserIdentity; this class keeps none of its own.
     */
    fun getLoginUserInfo(): UserInformation? = UserIdentity().userInformation

    /**
     * Defaults to true, so recommendation stays on until the user switches it off.
     */
    val individuationRecommendStatus: Boolean get() = sp.getBoolean("individuation_recommend", true)
    fun saveIndividuationRecommendStatus(status: Boolean) = putBoolean("individuation_recommend", status)

    /** The bind-phone prompt is shown until the user has acted on it once. */
    val bindPhoneDialogShowFlag: Boolean get() = sp.getBoolean("bind_phone_dialog_show", true)
    /**
     * Only ever writes false; no method here sets the flag back to true.
     */
    fun saveBindPhoneDialogShowFlag() = putBoolean("bind_phone_dialog_show", false)

    @get:JvmName("isClickedAddFriendValue")
    val isClickedAddFriend: Boolean get() = sp.getBoolean("clicked_add_friend", false)
    fun getIsClickedAddFriend(): Boolean = isClickedAddFriend
    fun saveIsClickedAddFriend() = putBoolean("clicked_add_friend", true)

    fun getOldMyPageEnable(): Boolean = sp.getBoolean("old_my_page_enable", false)
    fun setOldMyPageEnable(enable: Boolean) = putBoolean("old_my_page_enable", enable)

    /**
     * True only when the saved code equals verCode: after saveIgnoreVer(25), getIgnoreVer(25) is
     * true and getIgnoreVer(26) is false. -1 is the default when nothing is saved.
     */
    fun getIgnoreVer(verCode: Int): Boolean = sp.getInt("ignore_ver", -1) == verCode
    fun saveIgnoreVer(verCode: Int) = putInt("ignore_ver", verCode)

    /**
     * Fails with NoSuchElementException when no crash time was ever saved, which tells never apart
     * from a stored 0.
     */
    fun getCrashTime(): Result<Long> = runCatching {
        if (!sp.contains("crash_time")) throw NoSuchElementException("crash_time")
        sp.getLong("crash_time", 0L)
    }
    fun saveCrashTime() = putLong("crash_time", System.currentTimeMillis())

    /**
     * A missing key makes !! throw, so the Result fails instead of carrying null.
     */
    val aMapKey: Result<String> get() = runCatching { sp.getString("amap_key", null)!! }
    fun setAMapKey(key: String) = putString("amap_key", key)

    /**
     * The common_ prefix keeps caller-chosen keys apart from this class's fixed keys; absent ones
     * read false.
     */
    fun getCommonBoolValue(key: String): Boolean = sp.getBoolean("common_$key", false)
    fun saveCommonBoolValue(key: String, value: Boolean) = putBoolean("common_$key", value)
    // endregion

    // region guides and prompts
    fun getPageConfigGuide(step: Int): Boolean = sp.getBoolean("page_config_guide_$step", false)
    fun savePageConfigGuide(step: Int, shown: Boolean) = putBoolean("page_config_guide_$step", shown)

    @get:JvmName("isShowSegmentGuidePopValue")
    val isShowSegmentGuidePop: Boolean get() = sp.getBoolean("show_segment_guide_pop", true)
    fun isShowSegmentGuidePop(): Boolean = isShowSegmentGuidePop
    fun saveIsShowSegmentGuidePop(show: Boolean) = putBoolean("show_segment_guide_pop", show)
    fun saveSegmentGuidePop(show: Boolean) = putBoolean("segment_list_guide_pop", show)

    /**
     * One flag per segment id, false until saved.
     */
    fun getSegmentDialogFlag(segmentId: String): Boolean = sp.getBoolean("segment_dialog_$segmentId", false)
    fun saveSegmentDialogFlag(segmentId: String, shown: Boolean) = putBoolean("segment_dialog_$segmentId", shown)

    /**
     * One flag per user id, true until set, so the tip shows by default.
     */
    fun isShowMapTip(userId: Int): Boolean = sp.getBoolean("show_map_tip_$userId", true)
    fun setShowMapTip(userId: Int, show: Boolean) = putBoolean("show_map_tip_$userId", show)

    val isNotShowWiFiPrompt: Boolean get() = sp.getBoolean("not_show_wifi_prompt", false)
    fun setIsNotShowWiFiPrompt(notShow: Boolean) = putBoolean("not_show_wifi_prompt", notShow)

    /**
     * These Results wrap a read that defaults to false. They fail only if reading throws, for
     * example when the key holds a non-boolean value.
     */
    val sportsDetailShowHighlightForChart: Result<Boolean>
        get() = runCatching { sp.getBoolean("sports_detail_highlight_chart", false) }
    val sportsDetailShowHighlightForLap: Result<Boolean>
        get() = runCatching { sp.getBoolean("sports_detail_highlight_lap", false) }
    fun getSportsDetailShowHighlightForSummary(): Result<Boolean> =
        runCatching { sp.getBoolean("sports_detail_highlight_summary", false) }
    /**
     * The save methods only ever store true, which marks the highlight as seen.
     */
    fun saveSportsDetailShowHighlightForChart() = putBoolean("sports_detail_highlight_chart", true)
    fun saveSportsDetailShowHighlightForLap() = putBoolean("sports_detail_highlight_lap", true)
    fun saveSportsDetailShowHighlightForSummary() = putBoolean("sports_detail_highlight_summary", true)

    @get:JvmName("manualRepairEnableValue")
    val manualRepairEnable: Boolean get() = sp.getBoolean("manual_repair_enable", false)
    fun getManualRepairEnable(): Boolean = manualRepairEnable
    fun saveManualRepairEnable(enable: Boolean) = putBoolean("manual_repair_enable", enable)
    // endregion

    // region maps
    val mapStyleNameFromSp: String get() = sp.getString("map_style_name", "") ?: ""
    fun saveMapStyleNameToSp(name: String) = putString("map_style_name", name)

    /**
     * Route screens keep their own map style, stored apart from map_style_name; an empty string
     * means none was saved.
     */
    @get:JvmName("mapStyleNameFromSpForRouteValue")
    val mapStyleNameFromSpForRoute: String get() = sp.getString("map_style_name_route", "") ?: ""
    fun getMapStyleNameFromSpForRoute(): String = mapStyleNameFromSpForRoute
    fun saveMapStyleNameToSpForRoute(name: String) = putString("map_style_name_route", name)

    val lineStyleFromSp: String get() = sp.getString("line_style", "") ?: ""
    fun saveLineStyleToSp(style: String) = putString("line_style", style)

    @get:JvmName("isMapShowKmPointFromSpValue")
    val isMapShowKmPointFromSp: Boolean get() = sp.getBoolean("map_show_km_point", false)
    fun isMapShowKmPointFromSp(): Boolean = isMapShowKmPointFromSp
    fun saveMapShowKmPointToSp(show: Boolean) = putBoolean("map_show_km_point", show)
    // endregion

    // region search histories
    val roadBookSearchHistory: Result<MutableList<String>> get() = readJson("road_book_search_history")
    /**
     * Each save replaces the whole stored list with its JSON array. Each history getter fails with
     * NoSuchElementException until its first save.
     */
    fun saveRoadBookSearchHistory(history: List<String>) = putString("road_book_search_history", gson.toJson(history))
    val clubRoadBookSearchHistory: Result<MutableList<String>> get() = readJson("club_road_book_search_history")
    fun saveClubRoadBookSearchHistory(history: List<String>) = putString("club_road_book_search_history", gson.toJson(history))
    val segmentSearchHistory: Result<MutableList<String>> get() = readJson("segment_search_history")
    fun saveSegmentSearchHistory(history: List<String>) = putString("segment_search_history", gson.toJson(history))
    val addFriendSearchHistory: Result<MutableList<String>> get() = readJson("add_friend_search_history")
    fun saveAddFriendSearchHistory(history: List<String>) = putString("add_friend_search_history", gson.toJson(history))
    // endregion

    // region devices
    fun getDeviceSortFlag(): Boolean = sp.getBoolean("device_sort_flag", true)
    fun setDeviceSortFlag(sort: Boolean) = putBoolean("device_sort_flag", sort)

    /**
     * Keyed by address, so each device keeps its own size; 2096 until one is saved.
     */
    fun getWheelSize(address: String): Int = sp.getInt("wheel_size_$address", 2096)
    fun saveWheelSize(address: String, wheelSize: Int) = putInt("wheel_size_$address", wheelSize)

    /**
     * A null deviceName becomes the text null in the key, for example nickname_null_AB12.
     */
    fun getNicknameSpKey(deviceName: String?, manufactureData: String): String = "nickname_${deviceName}_$manufactureData"
    /**
     * Reads by the key alone, such as one built by getNicknameSpKey; empty when nothing was saved.
     */
    fun getUserNicknameFromSp(manufactureData: String, key: String): String = sp.getString(key, "") ?: ""
    fun saveUserNicknameToSp(key: String, nickname: String) = putString(key, nickname)

    /**
     * The caller passes the full key; auto sync is on until saved otherwise.
     */
    fun getIsAutoSyncFromSp(key: String): Boolean = sp.getBoolean(key, true)
    fun saveIsAutoSyncToSp(key: String, autoSync: Boolean) = putBoolean(key, autoSync)

    /** -1 when no ephemeris was written to the device yet. */
    fun getEphemerisLastUpdateTime(manufactureData: String): Long = sp.getLong("ephemeris_$manufactureData", -1L)
    /**
     * The caller supplies the time; no clock is read here.
     */
    fun saveEphemerisLastUpdateTime(manufactureData: String, time: Long) = putLong("ephemeris_$manufactureData", time)

    /** -1 when the upload URL was never sent to the device at [address]. */
    fun getSendWifiUrlTime(address: String): Long = sp.getLong("send_wifi_url_$address", -1L)
    fun saveSendWifiUrlTime(address: String, time: Long) = putLong("send_wifi_url_$address", time)
    /**
     * Removing the key makes getSendWifiUrlTime answer -1 again, as if the URL had never been
     * sent.
     */
    fun clearSendWifiUrlTime(address: String) = sp.edit().remove("send_wifi_url_$address").apply()

    /**
     * 0 when nothing was uploaded for this handset mark; the save stamps the current clock time in
     * milliseconds.
     */
    fun getUploadSensorTime(handSetMark: String): Long = sp.getLong("upload_sensor_$handSetMark", 0L)
    fun saveUploadSensorTime(handSetMark: String) = putLong("upload_sensor_$handSetMark", System.currentTimeMillis())

    /**
     * One file per user id; null when that user's list was never saved or cannot be read.
     */
    fun getDeviceCategoryList(userId: Int): List<DeviceCategoryBean>? = readFile("device_category_$userId.json")
    fun saveDeviceCategoryList(list: List<DeviceCategoryBean>?, userId: Int) = writeFile("device_category_$userId.json", list)

    fun saveSplashAdToLocalFile(ad: StartAd?) = writeFile("splash_ad.json", ad)
    fun getSplashAdFromLocalFile(): StartAd? = readFile("splash_ad.json")
    /**
     * Once the file is gone, getSplashAdFromLocalFile answers null.
     */
    fun clearSplashAdLocalFileCache() {
        cacheFile("splash_ad.json").delete()
    }

    /**
     * null until the list is first saved.
     */
    fun getFestivalInfoListFromLocalFile(): List<FestivalDataListItem>? = readFile("festival_info.json")
    fun saveFestivalInfoListToLocalFile(list: List<FestivalDataListItem>) = writeFile("festival_info.json", list)
    // endregion

    // region altitude calibration (-1: never saved)
    val homeAltitude: Int get() = sp.getInt("home_altitude", -1)
    fun saveHomeAltitude(altitude: Int) = putInt("home_altitude", altitude)
    val cyclingPointAltitude: Int get() = sp.getInt("cycling_point_altitude", -1)
    fun saveCyclingPointAltitude(altitude: Int) = putInt("cycling_point_altitude", altitude)
    // endregion

    // region group track
    val groupID: String get() = sp.getString("group_id", "") ?: ""
    fun saveGroupID(groupID: String) = putString("group_id", groupID)
    /**
     * 5 until an interval is saved.
     */
    val groupUpdateInterval: Int get() = sp.getInt("group_update_interval", 5)
    fun saveGroupUpdateInterval(interval: Int) = putInt("group_update_interval", interval)
    // endregion

    // region radar and phone rides
    var radarBlackModeState: Boolean
        get() = sp.getBoolean("radar_black_mode", false)
        set(value) = putBoolean("radar_black_mode", value)
    /**
     * As with radarBlackModeState, reading and assigning the property go straight to preferences,
     * so an assignment is saved at once.
     */
    var radarScreenStaysOnState: Boolean
        get() = sp.getBoolean("radar_screen_stays_on", false)
        set(value) = putBoolean("radar_screen_stays_on", value)
    /**
     * Light mode is stored as a plain Int, 0 until set.
     */
    var lightState: Int
        get() = sp.getInt("radar_light_mode", 0)
        set(value) = putInt("radar_light_mode", value)
    /**
     * Sound and vibration alerts are on by default.
     */
    val soundState: Boolean get() = sp.getBoolean("radar_sound", true)
    fun saveSoundState(on: Boolean) = putBoolean("radar_sound", on)
    val vibState: Boolean get() = sp.getBoolean("radar_vibration", true)
    fun saveVibState(on: Boolean) = putBoolean("radar_vibration", on)

    /**
     * Auto-pause and keep-screen-on for phone rides are off by default.
     */
    val onlineAutoFlag: Boolean get() = sp.getBoolean("online_auto_pause", false)
    fun saveOnlineAutoFlag(on: Boolean) = putBoolean("online_auto_pause", on)
    val onlineScreenFlag: Boolean get() = sp.getBoolean("online_screen_on", false)
    fun saveOnlineScreenFlag(on: Boolean) = putBoolean("online_screen_on", on)
    /** The voice of a phone ride's prompts (VoiceTypeEnum value: 0 off, 1 female, 2 male). */
    val onlineVoiceFlag: Int get() = sp.getInt("online_voice", 1)
    /**
     * The same write the putInt helper does, written out inline.
     */
    fun saveOnlineVoiceFlag(voice: Int) = sp.edit().putInt("online_voice", voice).apply()
    // endregion

    // region bound devices (a list per user; without a user id, the list kept before sign-in)
    private fun deviceInfoListFile(userId: String) = "device_info_list$userId.json"
    /**
     * With the default userId the file is device_info_list.json; userId 42 gives
     * device_info_list42.json.
     */
    fun getDeviceInfoListFromLocalFile(userId: String = ""): MutableList<ScannedDevice>? =
        readFile<MutableList<ScannedDevice>>(deviceInfoListFile(userId))
    /**
     * True when the list was written; an I/O error from writeFile is caught and turned into false.
     */
    fun saveDeviceInfoListToLocalFile(list: List<ScannedDevice>, userId: String = ""): Boolean =
        runCatching { writeFile(deviceInfoListFile(userId), list) }.isSuccess
    /**
     * Deletes only the file for the given user id, or the signed-out list when none is given.
     */
    fun clearDeviceInfoListLocalFileCache(userId: String = "") {
        cacheFile(deviceInfoListFile(userId)).delete()
    }
    // endregion

    // region club activity draft (the create-activity form kept between visits)
    fun saveCreateActivityDraft(draft: CreateActivityEntity) = putString("create_activity_draft", gson.toJson(draft))
    /**
     * null when no draft is stored or the stored JSON cannot be read as CreateActivityEntity.
     */
    fun getCreateActivityDraft(): CreateActivityEntity? = readJson<CreateActivityEntity>("create_activity_draft").getOrNull()
    /**
     * Storing null removes the key, so getCreateActivityDraft answers null afterwards.
     */
    fun clearCreateActivityDraft() = putString("create_activity_draft", null)
    // endregion

    companion object {
        // Created on first access. lazy's default mode synchronizes that creation, so every caller
        // shares one instance.
        @get:JvmName("instanceValue")
        val instance: LocalCacheManager by lazy { LocalCacheManager() }

        // Static accessor for Java callers; returns the same instance as the property.
        @JvmStatic
        fun getInstance(): LocalCacheManager = instance
    }
}
