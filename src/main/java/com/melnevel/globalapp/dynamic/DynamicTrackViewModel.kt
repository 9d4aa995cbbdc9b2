/*
 * Loads one recorded activity's cached summary, laps and track, and turns them into map points and
 * chart data. getCacheData reads the summary first, which sets exerciseType and, for running or
 * walking, loads laps. It then reads the track, and getLocationList thins the points and fills the
 * per-metric lists before it posts listInitComplete. Callers then build chart lists with
 * getAltitudeChartPointList and getSpeedChartPointList, and only after that call
 * findMaxAfterInList. That call needs speedList and heartRateList to be non-empty, and needs
 * allSpeedPointList for running or walking. rideId must be set before getCacheData because it is
 * part of every cache key.
 */
package com.melnevel.globalapp.dynamic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DataHandleUtil
import com.melnevel.globalapp.util.PathSmoothTool2
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

class DynamicTrackViewModel : BaseViewModel() {

    /**
     * Null until getLocationList runs; afterwards it holds the filtered, encrypted and possibly
     * thinned points.
     */
    var locationList: List<Location>? = null
        private set

    /**
     * Appended to the SUMMARY_CACHE_KEY, TRACK_CACHE_KEY and LAP_CACHE_KEY prefixes to build the
     * cache keys.
     */
    var rideId:Int? = null

    internal val sportsDetailCacheManager: SportsDetailCacheManager by lazy {
        SportsDetailCacheManager()
    }

    /**
     * Posted by getCacheData; its exerciseType drives isCyclingSport and isRunningOrWalkSport, and
     * its rideDistance caps chart x values.
     */
    val summaryCacheContent = MutableLiveData<RideActivityDescriptionBean?>()

    //活动专业轨迹点
    @Deprecated("后面会废弃")
    val gpsCoordinatePoints = MutableLiveData(listOf<Array<Double>>())

    /**
     * Accumulated distance of each kept point; used as chart x values and as the end point for
     * axis padding.
     */
    val distanceList = mutableListOf<Double>()

    val rideTimeList = mutableListOf<Int>()

    /**
     * Holds every lap except the last entry of the loaded array.
     */
    val paceList = mutableListOf<ActivityLapBean>()

    //速度集合
    val speedList = mutableListOf<Double>()

    //最大速度的位置
    var maxSpeedIndex by mutableStateOf(0)

    //当前的记录运动类型
    var exerciseType by mutableStateOf(0)

    var maxSpeedFlag by mutableStateOf(false)

    //高度集合
    val altitudeList = mutableListOf<Double>()

    //最大高度的位置
    var maxAltitudeIndex by mutableStateOf(0)

    var maxAltitudeFlag by mutableStateOf(false)

    //心率集合
    val heartRateList = mutableListOf<Int>()

    var maxHeartRateIndex by mutableStateOf(0)

    var maxHeartRateFlag by mutableStateOf(false)

    /**
     * Set to true once getLocationList has refilled the metric lists.
     */
    val listInitComplete = MutableLiveData<Boolean>(false)

    //高度图表
    var allAltitudePointList = mutableListOf<Pair<Double, Double>>()

    // 速度/配速图表--实际上是配速
    var allSpeedPointList = mutableListOf<Pair<Double, Double>>()

    /**
     * Returns seconds per kilometre or per mile from a speed in m/s. For example, 2.5 m/s gives
     * 1000 / 2.5 = 400 s metric, or 3600 / (2.5 × 2.23694 ≈ 5.59 mph) ≈ 644 s imperial. A zero
     * speed would give Infinity, so the caller drops zeros first.
     */
    private fun convertSpeedToPace(speedMetersPerSecond: Double, isMetric: Boolean): Double {
        return if (isMetric) {
            val speedKmH = speedMetersPerSecond
            1000 / speedKmH // 每公里的时间（秒）
        } else {
            val speedMph = speedMetersPerSecond * 2.23694 // 米每秒到英里每小时的转换
            3600 / speedMph
        }
    }

    /**
     * Changes the list in place and returns it. Example: [(120,30),(500,35)] with a last distance
     * of 800 becomes [(0,30),(120,30),(500,35),(800,35)]. xValue must be non-empty whenever the
     * list is non-empty, because last() throws otherwise.
     */
    private fun dealWithXAndYAxisValues(
        xAndYAxisList: MutableList<Pair<Double, Double>>,
        xValue: MutableList<Double>
    ): MutableList<Pair<Double, Double>> {
        if (xAndYAxisList.isEmpty()) return xAndYAxisList
        //首先将0点加上
        if (xAndYAxisList.first().first != 0.0) {
            xAndYAxisList.add(0, Pair(0.0, xAndYAxisList.first().second))
        }
        if (xAndYAxisList.last().first < xValue.last()) {
            // Adds a point at the last recorded distance that repeats the last y value, so the
            // x-axis always reaches the full track length.
            xAndYAxisList.add(Pair(xValue.last(), xAndYAxisList.last().second))
        }
        return xAndYAxisList
    }



    /**
     * Finds the highest speed, altitude and heart rate among the raw points and sets isDelete to
     * false on the first point holding each one. The logged indices are the state fields, which
     * this method does not change.
     */
    private fun findMaxBeforeInList(list: MutableList<Location>) {
        // Null values rank as -65535 and that sentinel is mapped back to null, so an empty list or
        // an all-null metric yields null.
        val maxSpeed = list.maxByOrNull { it.speed ?: -65535.0 }?.speed.takeIf { it != -65535.0 }
        val maxAltitude = list.maxByOrNull { it.altitude ?: -65535.0 }?.altitude.takeIf { it != -65535.0 }
        val maxHeartRate = list.maxByOrNull { it.heartRate ?: -65535 }?.heartRate.takeIf { it != -65535 }

        if (maxSpeed != null) {
            list.find { it.speed == maxSpeed }?.also {
                LogUtils.d("max speed = ${it.speed}")
                it.isDelete = false
            }
        }

        list.find { it.altitude == maxAltitude }?.also {
            LogUtils.d("max altitude = ${it.altitude}")
            it.isDelete = false
        }

        if (maxHeartRate != null) {
            list.find { it.heartRate == maxHeartRate }?.also {
                LogUtils.d("max heart rate = ${it.heartRate}")
                it.isDelete = false
            }
        }

        LogUtils.d("max speed = $maxSpeedIndex  max altitude = $maxAltitudeIndex max heart rate $maxHeartRateIndex")
    }

    /**
     * 过滤掉超过总里程的点
     *
     * @param summaryInfo 总结的数据，用于提取总里程
     * @param list 传入：图标上某个数据集的集合
     * @return 返回：修复后的某个数据集合
     */
    private fun fixDistanceJumpMaximumProblem(
        summaryInfo: RideActivityDescriptionBean?,
        list: MutableList<Pair<Double, Double>>?
    ): MutableList<Pair<Double, Double>> {
        // Keeps only points whose x is at most the summary's rideDistance, so a padded end point
        // past that distance is dropped too. Example: with rideDistance 5000, a point at 4990
        // stays and one at 5010 goes. With no summary or distance the list is returned unchanged;
        // a null list becomes empty.
        var newList = list
        summaryInfo?.rideDistance?.let {
            newList = list?.filter { param ->
                param.first <= it
            }?.toMutableList()
        }
        return newList ?: mutableListOf()
    }

    /**
     * Null until a summary has been posted, so both checks below then return false.
     */
    private fun currentExerciseType(): ActivityExerciseType? {
        return summaryCacheContent.value?.exerciseType?.let { ActivityExerciseType.findActivityExerciseTypeByValue(it) }
    }

    fun isCyclingSport() =
        currentExerciseType()?.isCycle() == true

    fun isRunningOrWalkSport() =
        currentExerciseType()?.isRun() == true || currentExerciseType()?.isWalk() == true

    /**
     * Fills paceList from the cache first, then fetches from the server and overwrites both the
     * cache and the list. Network exceptions propagate to the caller.
     */
    internal suspend fun getLapInformation(rideId: Int) {
        val cacheJsonString = sportsDetailCacheManager.getString("LAP_CACHE_KEY" + rideId)
        cacheJsonString?.let {
            Gson().fromJson(it, Array<ActivityLapBean>::class.java)?.let {
                val listData = it.toList()
                paceList.clear()
                listData.forEachIndexed { index, activityLapBean ->
                    if (index != listData.size - 1) {
                        paceList.add(activityLapBean)
                    }
                }
            }
        }
        val apiService = NewApiService.getInstance()
        val httpResult = apiService.getRideActivityLapsSuspend(rideId.toString())
        // When the response has no data, the cache-derived laps stay in paceList.
        val listData = httpResult.body()?.data ?: return
        // The cache is overwritten with whatever the server returned when data is present.
        sportsDetailCacheManager.put(
            "LAP_CACHE_KEY" + rideId,
            Gson().toJson(listData)
        )
        paceList.clear()
        listData?.forEachIndexed { index, activityLapBean ->
            if (index != listData.size - 1) {
                paceList.add(activityLapBean)
            }
        }
        paceList.forEach {
            LogUtils.d("骑行运动的记圈信息 ===== 配速 ${it.avgPace}")
        }
    }

    /**
     * Each of distance, speed, altitude, time and heart rate must be at least as long as coords,
     * because values are read by the same index.
     */
    internal fun getLocationList(
        rideActivityTrackData: RideActivityTrackDataBean,
        mapInterface: MapViewAbstractLayer
    ) {
        val gpsPointArrayList = rideActivityTrackData.coords
        val distances = rideActivityTrackData.distance
        val speeds = rideActivityTrackData.speed
        val altitudes = rideActivityTrackData.altitude
        val times = rideActivityTrackData.time
        val heartRates = rideActivityTrackData.heartRate

        val tempList = mutableListOf<Location>()
        gpsPointArrayList.forEachIndexed { index, localLocation ->
            val locationTmp = Location(
                localLocation[0],
                localLocation[1],
                altitude = altitudes[index],
                accumulatedDistance = distances[index],
                speed = speeds[index],
                heartRate = heartRates[index],
                rideTime = times[index],
            )
            tempList.add(locationTmp)
        }
        // 抽稀 start
        LogUtils.d("抽稀->前  ${tempList.size}")
        findMaxBeforeInList(tempList)
        val tool = PathSmoothTool2()
        // Drops (0,0) points and those outside the valid latitude and longitude ranges before
        // encrypt is applied through the map layer.
        val multiSegmentCurve = tempList
            .filter {
                (it.latitude != 0.0 || it.longitude != 0.0) &&
                        it.latitude.absoluteValue in 0.0..90.0 && it.longitude.absoluteValue in 0.0..180.0
            }
            .map {
                it.encrypt(mapInterface)
            }
        var newCurve: MutableList<Location>? = null
        // Up to 5000 points are kept as is. From 5001 to 15000 thinning uses intensity 1 and
        // threshold 0.3; above that it uses intensity 2 and threshold 0.4. For example, 12000
        // points fall in the middle bucket.
        when (multiSegmentCurve.size) {
            in 0..5000 -> {
            }

            in 5001..15000 -> {
                tool.setIntensity(1)
                tool.setThreshhold(0.3f)//超过5000的，分阶段做抽稀
                newCurve = tool.pathOptimize(multiSegmentCurve)
            }

            else -> {
                tool.setIntensity(2)
                tool.setThreshhold(0.4f)//超过15000的，分阶段做抽稀
                newCurve = tool.pathOptimize(multiSegmentCurve)
            }
        }

        // newCurve stays null in the smallest bucket, so the filtered curve is used unchanged.
        locationList = newCurve ?: multiSegmentCurve
        // 抽稀 end
        LogUtils.d("抽稀->后 ${locationList?.size}")

        // Cleared so that reloading does not append to old data. Each list skips its own null
        // values, so the lists can differ in length and lose index alignment.
        distanceList.clear()
        speedList.clear()
        rideTimeList.clear()
        altitudeList.clear()
        heartRateList.clear()

        locationList?.forEach {
            LogUtils.d(
                "speed = ${it.speed}" +
                        "  altitude = ${it.altitude}" +
                        " heart rate = ${it.heartRate}" +
                        " index"
            )

            //speed
            it.speed?.let { speed ->
                speedList.add(speed)
            }
            it.accumulatedDistance?.let { distance ->
                distanceList.add(distance)
            }
            it.rideTime?.let { rideTime ->
                rideTimeList.add(rideTime)
            }
            it.altitude?.let { altitude ->
                altitudeList.add(altitude)
            }
            it.heartRate?.let { heartRate ->
                heartRateList.add(heartRate)
            }
        }

        // The one-second delay depends on the raw point count before filtering, not the thinned
        // one. postValue lets this be signalled whatever thread called this method.
        viewModelScope.launch {
            if (tempList.size > 10000) {
                delay(1000)
            }
            listInitComplete.postValue(true)
        }
    }

    /**
     * The index counts the prepended zero point, and ties resolve to the last matching index. For
     * example, y values [10,30,20,30] give 3.
     */
    private fun updateMaxAltitudeIndex() {
        // 高度图标
        if (allAltitudePointList.isNotEmpty()) {
            val maxAltitudePoint = allAltitudePointList.maxByOrNull {
                it.second
            }

            allAltitudePointList.forEachIndexed { index, pair ->
                if (pair.second == maxAltitudePoint!!.second) {
                    maxAltitudeIndex = index
                }
            }
        }
    }

    /**
     * The !! calls throw when speedList or heartRateList is empty. This method reads the
     * exerciseType field, not the summary LiveData.
     */
    fun findMaxAfterInList() {
        val maxSpeed = speedList.maxByOrNull { it }!!
        val type = ActivityExerciseType.findActivityExerciseTypeByValue(exerciseType)
        if (type.isRun() || type.isWalk()) {
            // For pace charts the fastest point has the smallest y. indexOf returns the first
            // equal pair, and the index refers to allSpeedPointList, not speedList.
            allSpeedPointList.minByOrNull { it.second }!!.let {
                maxSpeedIndex = allSpeedPointList.indexOf(it)
                LogUtils.d("最大速度的位置点 为 ===== $maxSpeedIndex")
            }
        } else {
            // For other types the last index holding the top speed in speedList wins.
            speedList.forEachIndexed { index, speed ->
                if (speed == maxSpeed) maxSpeedIndex = index
            }
        }
        val maxHeartRate = heartRateList.maxOrNull()!!
        heartRateList.forEachIndexed { index, heartRate ->
            if (heartRate == maxHeartRate) maxHeartRateIndex = index
        }

        LogUtils.d("max speed = $maxSpeedIndex  max altitude = $maxAltitudeIndex max heart rate $maxHeartRateIndex")
    }

    // 读取缓存的总结、记圈和轨迹数据
    fun getCacheData(mapInterface: MapViewAbstractLayer) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val summaryJsonString = sportsDetailCacheManager.getString("SUMMARY_CACHE_KEY" + rideId)
                    if (summaryJsonString != null) {
                        val summaryContent =
                            Gson().fromJson(summaryJsonString, RideActivityDescriptionBean::class.java)
                        exerciseType = summaryContent.exerciseType
                        val type = ActivityExerciseType.findActivityExerciseTypeByValue(exerciseType)
                        // Laps load only for running or walking. The inner runCatching lets a lap
                        // failure leave track loading untouched.
                        if (type.isRun() || type.isWalk()) {
                            rideId?.let {
                                runCatching { getLapInformation(it) }
                            }
                        }
                        summaryCacheContent.postValue(summaryContent)
                    }
                    val trackJsonString = sportsDetailCacheManager.getString("TRACK_CACHE_KEY" + rideId)
                    if (trackJsonString != null) {
                        val tackCacheContent =
                            Gson().fromJson(trackJsonString, RideActivityTrackDataBean::class.java)
                        getLocationList(tackCacheContent, mapInterface)
                        // Posts the raw, unfiltered coordinates.
                        gpsCoordinatePoints.postValue(tackCacheContent.coords)
                    }
                }
            }
        }
    }

    /**
     * Returns the same list instance, so a later getSpeedChartPointList clears and refills what
     * callers hold.
     */
    fun getCurrentChartPointList(): List<Pair<Double, Double>> {
        return allSpeedPointList
    }

    /**
     * Converts each altitude to an integer in the height unit, pads the axis ends, then caps x at
     * rideDistance, so the cap can remove the padded end point.
     */
    fun getAltitudeChartPointList() {
        allAltitudePointList.clear() // 清空旧数据
        DataHandleUtil.filterInvalidChartData(distanceList, altitudeList).map {
            Pair(it.first, ValueUnitConverter.getAltitudeInteger(it.second, mUnitTypeHeight).toDouble())
        }.toMutableList().let {
            dealWithXAndYAxisValues(it, distanceList)
            allAltitudePointList.addAll(fixDistanceJumpMaximumProblem(summaryCacheContent.value, it))
            LogUtils.e("allAltitudePoint size = ${allAltitudePointList.size}")
            updateMaxAltitudeIndex()
        }
    }

    fun getSpeedChartPointList() {
        allSpeedPointList.clear() // 清空旧数据
        val isMetric = CommonUtils.getUnitType("distance") == UnitType.Metric
        // Reads the summary LiveData value, so it takes the else branch when no summary has been
        // posted yet.
        if (isRunningOrWalkSport()) {
            val speedRawList = DataHandleUtil.filterInvalidChartData(distanceList, speedList)
            // Zero speeds are removed because their pace would be infinite.
            speedRawList.filter {
                it.second != 0.0
            }.map {
                Pair(it.first, convertSpeedToPace(it.second, isMetric))
            }.toMutableList()
                .let {
                    dealWithXAndYAxisValues(it, distanceList)
                    allSpeedPointList.addAll(
                        fixDistanceJumpMaximumProblem(
                            summaryCacheContent.value,
                            it
                        )
                    )
                    LogUtils.d("配速-> allSpeedPoint size = ${allSpeedPointList.size}")
                    LogUtils.d("配速->  mMaxSpeed = ${getMMaxSpeed()}, mMinSpeed = ${getMMinSpeed()}")
                }
        } else {
            // Multiplying by 3.6 turns m/s into km/h before the unit conversion, so 5 m/s becomes
            // 18. This branch is not capped at rideDistance.
            DataHandleUtil.filterInvalidChartData(distanceList, speedList).map {
                Pair(it.first, ValueUnitConverter.getHorizontalSpeed(it.second * 3.6f, mUnitTypeLength))
            }.toMutableList().let {
                dealWithXAndYAxisValues(it, distanceList)
                allSpeedPointList.addAll(it)
                LogUtils.e("allSpeedPoint size = ${allSpeedPointList.size}")
            }
        }
    }

    /**
     * Returns the x of the point with the smallest y, which on a pace chart is the fastest point;
     * returns 0.0 when empty.
     */
    fun getMMaxSpeedDistance(): Double {
        return allSpeedPointList.minByOrNull { it.second }?.first ?: 0.0
    }

    fun getMMaxAltitude(): Double {
        return allAltitudePointList.maxByOrNull { it.second }?.second ?: 0.0
    }

    fun getMMinAltitude(): Double {
        return allAltitudePointList.minByOrNull { it.second }?.second ?: 0.0
    }

    /**
     * On a pace chart the largest y is the slowest pace. Both this and the minimum return 0.0 when
     * the list is empty.
     */
    fun getMMaxSpeed(): Double {
        return allSpeedPointList.maxByOrNull { it.second }?.second ?: 0.0
    }

    fun getMMinSpeed(): Double {
        return allSpeedPointList.minByOrNull { it.second }?.second ?: 0.0
    }
}
