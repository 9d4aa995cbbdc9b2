/*
 * Keeps the app's screen data in a disk cache under the app's cache directory, so a screen can
 * show the last saved copy. Each put method turns a value into JSON with Gson, or keeps a raw
 * string, and writes it under a fixed key; some keys also carry an id or a type. The matching get
 * method reads the same key, parses it back into the same type and wraps the outcome in a Result.
 * All reads and writes go through one shared CacheDiskUtils instance held in the companion, and
 * callers reach the class through the single holder object. A get finds data only after a put with
 * the same key and arguments.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.core.FollowingListResponse
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MsgCenterInfo
import com.melnevel.globalapp.core.ProductManual
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.RoutePlanListResponse
import com.melnevel.globalapp.core.SegmentListResponse
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.equipment.PagerDataPair
import java.io.File

/**
 * App缓存
 *  磁盘缓存
 */
class AppCacheDiskManager {

    companion object {

        /**
         * The per-item training keys come after the id, so id "7" gives "7_key_training_details".
         * The numbered lists below work the other way: they append "_" and a number after the base
         * key.
         */
        private const val KEY_TRAINING_DETAILS = "key_training_details"
        private const val KEY_TP_TRAINING_DETAILS = "key_tp_training_details"

        /**
         * Suffixed with "_" and the retired flag, so flags 0 and 1 are stored as separate entries,
         * "key_equipment_list_0" and "key_equipment_list_1".
         */
        private const val KEY_EQUIPMENT_LIST = "key_equipment_list"
        private const val KEY_CONTEST_CHALLENGE_LIST = "key_equipment_list"

        /**
         * Stored and returned as a raw string, without passing through Gson.
         */
        private const val KEY_MAIN_ANNUAL_MILEAGE = "key_main_annual_mileage"
        private const val KEY_MAIN_HOME_ACTIVITIES = "key_main_home_recent_activities"
        private const val KEY_MAIN_HOME_BANNER = "key_main_home_banner"
        private const val KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK = "key_main_home_recommended_road_book"
        private const val KEY_MAIN_HOME_TRAIN = "key_main_home_train"
        private const val KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS = "key_main_home_monthly_cycling_goals"
        private const val KEY_MAIN_RECORD_LIST = "key_main_record_list"
        private const val KEY_MAIN_RECORD_STATISTICS = "key_main_key_main_record_statistics"

        /**
         * Joined with "_" and the group type, giving one entry per group.
         */
        private const val KEY_NOTIFICATION_LIST = "key_notification_list"
        private const val KEY_PRODUCT_MANUAL_LIST = "product_manual_list"
        // 当前用户收藏的路书
        private const val KEY_COLLECTED_ROAD_BOOK = "key_collected_road_book"

        // 关注列表
        private const val KEY_FOLLOWING_LIST = "key_following_list"

        // 粉丝列表
        private const val KEY_FOLLOWERS_LIST = "key_followers_list"

        // 我的路书列表
        private const val KEY_MY_ROAD_BOOK = "KEY_MY_ROAD_BOOK"
        // 推荐的路书列表
        private const val KEY_RECOMMENDED_ROAD_BOOK = "KEY_RECOMMENDED_ROAD_BOOK"
        // 路书详情
        private const val KEY_ROAD_BOOK_DETAILS = "key_road_book_details"

        // 主页推荐的路线
        private const val KEY_MAIN_HOME_RECOMMENDED_SEGMENT = "KEY_MAIN_HOME_RECOMMENDED_SEGMENT"

        /**
         * Evaluated when the companion is first loaded, so the application returned by
         * Utils.getApp() must be available by then. The folder sits inside the app cache
         * directory, which the system may empty.
         */
        private val APP_DISK_FILE = File(Utils.getApp().cacheDir.absolutePath, "igs_disk_cache")
        /**
         * Every method of the class shares this one cache, so each key string must be unique
         * across all kinds of data.
         */
        private val appCacheUtil = CacheDiskUtils.getInstance(APP_DISK_FILE)

        /**
         * Renamed on the JVM because this property's getter and getInstance() would both compile
         * to getInstance(). Java callers see instanceValue() and getInstance(), and both return
         * the same object.
         */
        @get:JvmName("instanceValue")
        val instance = SingletonHolder.holder

        /**
         * Gives Kotlin and Java callers the same holder object.
         */
        fun getInstance() = instance
    }

    /**
     * 单例实现
     * @property holder AppCacheDiskManager
     */
    object SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed. JVM class initialization runs only once,
         * even with concurrent callers, so only one instance exists.
         */
        val holder = AppCacheDiskManager()
    }

    /**
     * Wipes every entry in the cache folder, including all keys with an id or type suffix.
     */
    fun clear(){
        appCacheUtil.clear()
    }

    /**
     * 根据 key 获取对应值
     * @param key String
     * @return String?
     */
    private fun getString(key: String): String? {
        // Returns null when the key is absent; the typed getters then pass that null on to Gson.
        return appCacheUtil.getString(key)
    }
    /**
     * 存储 key-value 对
     */
    private fun put(key: String, value: String) {
        // Overwrites any earlier value under the same key, so each put method keeps only the
        // latest copy.
        appCacheUtil.put(key, value)
    }

    /**
     * 删除 key
     */
    private fun remove(key: String) {
        // Removes a single entry; no other key is touched.
        appCacheUtil.remove(key)

    }
    /**
     * 获取首页的年累计里程
     */
    fun getAnnualMileage(): Result<String?> = runCatching {
        // runCatching turns a read error into a failed Result; an absent key gives a success
        // holding null.
        getString(KEY_MAIN_ANNUAL_MILEAGE)
    }

    /**
     * 获取当前用户收藏的路书
     */
    fun getCollectedRoadBook(): Result<RoutInfoWrap> = runCatching {
        // A missing key gives a null string, and malformed JSON ends as a failed Result instead of
        // a crash. getOrNull() yields null in either case.
        GsonUtils.fromJson(
            getString(KEY_COLLECTED_ROAD_BOOK),
            RoutInfoWrap::class.java
        )
    }

    /**
     * 获取装备列表
     * @param isRetired Int
     * @return Result<PagerDataPair>
     */
    fun getEquipmentList(isRetired: Int): Result<PagerDataPair> = runCatching {
        // Reads the key that putEquipmentList wrote for the same isRetired value; for example, 1
        // reads "key_equipment_list_1".
        GsonUtils.fromJson(
            getString(KEY_EQUIPMENT_LIST + "_$isRetired"),
            PagerDataPair::class.java
        )
    }

    /**
     * 获取粉丝列表
     */
    fun getFollowersList(): Result<FollowingListResponse> = runCatching {
        // isFollowersListNull relies on this call giving a null or failed Result when nothing was
        // stored.
        GsonUtils.fromJson(
            getString(KEY_FOLLOWERS_LIST)
            , FollowingListResponse::class.java
        )
    }

    /**
     * 获取关注列表
     */
    fun getFollowingList(): Result<FollowingListResponse> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_FOLLOWING_LIST)
            , FollowingListResponse::class.java
        )
    }

    /**
     * 获取主页最近的活动记录
     */
    fun getMainHomeActivities(): Result<MutableList<RecentActivityBean>?> = runCatching {
        // The TypeToken keeps the element type, so Gson builds RecentActivityBean objects instead
        // of generic maps. A plain class literal would lose that type to erasure.
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_ACTIVITIES),
            object : TypeToken<MutableList<RecentActivityBean>>() {}.type
        )
    }

    /**
     * 获取 Banner 的磁盘缓存
     */
    fun getMainHomeBanner(): Result<HomeBannerResponse> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_BANNER),
            HomeBannerResponse::class.java
        )
    }

    /**
     * 获取 月度骑行指标 的磁盘缓存
     */
    fun getMainHomeMonthlyCyclingProgress(): Result<MonthlyCyclingTargetInfo?> = runCatching {
        // Declared nullable: with no stored value, this succeeds holding null instead of failing.
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS),
            MonthlyCyclingTargetInfo::class.java
        )
    }

    /**
     * 获取 主页推荐的路书 的磁盘缓存
     */
    fun getMainHomeRecommendedRoadBook(): Result<RoutePlanListResponse> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK),
            RoutePlanListResponse::class.java
        )
    }

    /**
     * 获取推荐的 路线列表
     * @return Result<SegmentListResponse>
     */
    fun getMainHomeRecommendedSegment(): Result<SegmentListResponse> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_RECOMMENDED_SEGMENT)
            , SegmentListResponse::class.java
        )
    }

    /**
     * 获取主页最近的训练计划
     */
    fun getMainHomeTrain(): Result<MutableList<RecentTrainingBean>?> = runCatching {
        // Uses a TypeToken for the same reason as getMainHomeActivities, keeping
        // RecentTrainingBean as the element type.
        GsonUtils.fromJson(
            getString(KEY_MAIN_HOME_TRAIN),
            object : TypeToken<MutableList<RecentTrainingBean>>() {}.type
        )
    }

    /**
     * 获取主页最近的骑行数据等数据列表
     */
    fun getMainRecordList(): Result<String?> = runCatching {
        // Paired with putMainRecordList; the string comes back exactly as it was stored.
        getString(KEY_MAIN_RECORD_LIST)
    }

    /**
     * 获取主页骑行数据统计信息
     */
    fun getMainRecordStatistics(): Result<ActivitySummaryAndMonthInfo?> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_MAIN_RECORD_STATISTICS)
            , ActivitySummaryAndMonthInfo::class.java
        )
    }

    /**
     * 获取我的路书列表
     */
    fun getMyRoadBook(): Result<RoutInfoWrap> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_MY_ROAD_BOOK)
            , RoutInfoWrap::class.java
        )
    }

    /**
     * 获取消息通知列表
     *  @param groupType Int
     */
    fun getNotificationList(groupType: Int): Result<MsgCenterInfo> = runCatching {
        // Must be given the same groupType used with putNotificationList; for example, 2 reads
        // "key_notification_list_2".
        GsonUtils.fromJson(
            getString(KEY_NOTIFICATION_LIST + "_$groupType"),
            MsgCenterInfo::class.java
        )
    }

    /**
     * 获取产品说明书列表
     */
    fun getProductManualList(): Result<MutableList<ProductManual>?> = runCatching {
        GsonUtils.fromJson(
            getString(KEY_PRODUCT_MANUAL_LIST),
            object : TypeToken<MutableList<ProductManual>>() {}.type
        )
    }

    /**
     * 获取推荐的路书列表
     * @return Result<List<RouteInfo>?>
     */
    fun getRecommendRoadBook(): Result<List<RouteInfo>?> = runCatching {
        // Reads a bare JSON array written by putRecommendRoadBook, not a wrapper object.
        GsonUtils.fromJson(
            getString(KEY_RECOMMENDED_ROAD_BOOK),
            object : TypeToken<List<RouteInfo>>() {}.type
        )
    }

    /**
     * 获取路书详情
     */
    fun getRoadBookDetails(routeId: Int): Result<RouteDetailsV2> = runCatching {
        // routeId 15 reads "key_road_book_details_15", the same entry that
        // removeRoadBookDetails(15) deletes.
        GsonUtils.fromJson(
            getString(KEY_ROAD_BOOK_DETAILS + "_$routeId"),
            RouteDetailsV2::class.java
        )
    }

    /**
     * 获取单个 TP 训练计划 缓存
     *  @param id Long
     *  @return Result<TPWorkoutDetail?>
     */
    fun getTPTrainingDetails(id: Long): Result<TPWorkoutDetail?> = runCatching {
        // Here the id comes first: id 42 reads "42_key_tp_training_details", the same string that
        // putTPTrainingDetails and removeTPTrainingDetails build.
        GsonUtils.fromJson(
            getString("${id}_$KEY_TP_TRAINING_DETAILS"),
            TPWorkoutDetail::class.java
        )
    }

    /**
     * 获取单个训练计划 缓存
     *  @param id String
     */
    fun getTrainingDetails(id: String): Result<CustomWorkoutInfo?> = runCatching {
        // A String id "42" forms "42_key_training_details". removeTrainingDetails(42L) builds the
        // same text, because a Long 42 formats as "42".
        GsonUtils.fromJson(
            getString("${id}_$KEY_TRAINING_DETAILS"),
            CustomWorkoutInfo::class.java
        )
    }

    /**
     * 粉丝列表数据是否为null
     */
    val isFollowersListNull get() = getFollowersList().getOrNull() == null

    /**
     * 关注列表数据是否为null
     */
    val isFollowingListNull get() = getFollowingList().getOrNull() == null

    /**
     * 单个 TP 训练计划 缓存是否为null
     *  @param id Long
     */
    fun isTPTrainingDetailsNull(id: Long) = getTPTrainingDetails(id).getOrNull() == null

    /**
     * 存储 年累计里程
     */
    fun putAnnualMileage(dataString: String) {
        // Stored without conversion, so getAnnualMileage returns the same text.
        put(KEY_MAIN_ANNUAL_MILEAGE, dataString)
    }

    /**
     * 存储 当前用户收藏的路书
     */
    fun putCollectedRoadBook(data: RoutInfoWrap) {
        // The object is turned into JSON first. A Gson or write failure here is not caught and
        // reaches the caller.
        put(
            KEY_COLLECTED_ROAD_BOOK,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 装备列表
     * @param data PagerDataPair
     * @param isRetired Int
     */
    fun putEquipmentList(data: PagerDataPair, isRetired: Int) {
        // Writes under the base key plus "_" and isRetired, replacing only the earlier list for
        // the same flag.
        put(
            KEY_EQUIPMENT_LIST + "_$isRetired",
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 粉丝列表
     */
    fun putFollowersList(data: FollowingListResponse) {
        put(
            KEY_FOLLOWERS_LIST,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 关注列表
     */
    fun putFollowingList(data: FollowingListResponse) {
        put(
            KEY_FOLLOWING_LIST,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储主页最近的活动记录
     * @param data MutableList<RecentActivityBean>
     */
    fun putMainHomeActivities(data: MutableList<RecentActivityBean>) {
        // Unlike the plain put methods, this one swallows serialization and write errors. The
        // caller gets no signal when the cache was not updated.
        runCatching {
            val json = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_ACTIVITIES, json)
        }
    }

    /**
     * 存储 Banner 的磁盘缓存
     */
    fun putMainHomeBanner(data: HomeBannerResponse) {
        // Same silent-failure handling as putMainHomeActivities, so an older banner may remain in
        // the cache.
        runCatching {
            val json = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_BANNER, json)
        }
    }

    /**
     * 存储 月度骑行指标 的磁盘缓存
     */
    fun putMainHomeMonthlyCyclingProgress(data: MonthlyCyclingTargetInfo) {
        put(
            KEY_MAIN_HOME_MONTHLY_CYCLING_GOALS,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 主页推荐的路书 的磁盘缓存
     */
    fun putMainHomeRecommendedRoadBook(data: RoutePlanListResponse) {
        put(
            KEY_MAIN_HOME_RECOMMENDED_ROAD_BOOK,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储推荐的 路线列表
     * @param data SegmentListResponse
     */
    fun putMainHomeRecommendedSegment(data: SegmentListResponse) {
        put(
            KEY_MAIN_HOME_RECOMMENDED_SEGMENT
            , GsonUtils.toJson(data)
        )
    }

    /**
     * 存储主页最近的训练计划
     * @param data MutableList<RecentTrainingBean>
     */
    fun putMainHomeTrain(data: MutableList<RecentTrainingBean>) {
        // Same silent-failure handling as putMainHomeActivities.
        runCatching {
            val json = GsonUtils.toJson(data)
            put(KEY_MAIN_HOME_TRAIN, json)
        }
    }

    /**
     * 存储 主页最近的骑行数据等数据列表
     * @param dataString String
     */
    fun putMainRecordList(dataString: String) {
        // Kept as the raw string the caller passes in; nothing here checks its format.
        put(KEY_MAIN_RECORD_LIST, dataString)
    }

    /**
     * 存储 主页骑行数据统计信息
     */
    fun putMainRecordStatistics(data: ActivitySummaryAndMonthInfo) {
        put(
            KEY_MAIN_RECORD_STATISTICS,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 我的路书列表
     */
    fun putMyRoadBook(data: RoutInfoWrap) {
        put(
            KEY_MY_ROAD_BOOK,
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储消息通知列表
     *
     * @param data MsgCenterInfo
     * @param groupType Int
     */
    fun putNotificationList(data: MsgCenterInfo, groupType: Int) {
        // Each group type keeps its own entry, so writing group 1 leaves group 2 untouched.
        put(
            KEY_NOTIFICATION_LIST + "_$groupType",
            GsonUtils.toJson(data)
        )
    }

    /**
     * 存储 产品说明书列表
     */
    fun putProductManualList(data: MutableList<ProductManual>) {
        // Errors are swallowed here as well; a failed write leaves any previous manual list in
        // place.
        runCatching {
            val json = GsonUtils.toJson(data)
            put(KEY_PRODUCT_MANUAL_LIST, json)
        }
    }

    /**
     * 存储推荐的路书列表
     * @param list List<RouteInfo>
     */
    fun putRecommendRoadBook(list: List<RouteInfo>) {
        // Serialized as a JSON array, which getRecommendRoadBook reads back with a TypeToken for
        // List<RouteInfo>.
        put(
            KEY_RECOMMENDED_ROAD_BOOK,
            GsonUtils.toJson(list)
        )
    }

    /**
     * 存储 路书详情
     * @param data RouteDetailsV2
     */
    fun putRoadBookDetails(data: RouteDetailsV2, routeId: Int) {
        // Overwrites only this route's entry.
        put(KEY_ROAD_BOOK_DETAILS + "_$routeId", GsonUtils.toJson(data))
    }

    /**
     * 存储 单个 TP 训练计划
     * @param data TPWorkoutDetail
     * @param id Long
     */
    fun putTPTrainingDetails(data: TPWorkoutDetail, id: Long) {
        // The key puts the id before the base name, matching getTPTrainingDetails and
        // removeTPTrainingDetails.
        put("${id}_$KEY_TP_TRAINING_DETAILS", GsonUtils.toJson(data))
    }

    /**
     * 存储 单个训练计划
     * @param data CustomWorkoutInfo
     * @param id String
     */
    fun putTrainingDetails(data: CustomWorkoutInfo, id: String) {
        // An earlier entry for the same id is replaced; entries for other ids stay as they are.
        put("${id}_$KEY_TRAINING_DETAILS", GsonUtils.toJson(data))
    }

    /**
     * 删除缓存：路书详情
     */
    fun removeRoadBookDetails(routeId: Int) {
        // Drops only this route's details; other routes and lists stay cached.
        remove(KEY_ROAD_BOOK_DETAILS + "_$routeId")
    }

    /**
     * 删除缓存：单个 TP 训练计划
     * @param id Long
     */
    fun removeTPTrainingDetails(id: Long) {
        // After this call, isTPTrainingDetailsNull(id) returns true until the entry is written
        // again.
        remove("${id}_$KEY_TP_TRAINING_DETAILS")
    }

    /**
     * 删除缓存：单个训练计划
     * @param id Long
     */
    fun removeTrainingDetails(id: Long) {
        // Formats the Long into the same key shape that putTrainingDetails builds from its String
        // id.
        remove("${id}_$KEY_TRAINING_DETAILS")
    }
}
