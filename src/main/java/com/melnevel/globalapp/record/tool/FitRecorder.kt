/*
 * Records a sports activity as per-second data points, writes it back to an ACache store keyed by
 * the recorder id after every change, and encodes it as a FIT activity file when the activity is
 * finished. The expected order is createActivity, then startRecording, then any add method, with
 * pauseActivity and startRecording alternating, then finishActivity and finally onUploadSuccess.
 * The add methods throw unless the status is Recording. Each add method updates the newest point
 * when it has the same FIT second, and appends a new point otherwise. finishActivity turns the
 * points, the millisecond pause and start lists and the running totals into file id, activity,
 * session and record messages, and passes the encoded bytes to a callback.
 */
package com.melnevel.globalapp.record.tool

import android.content.Context
import android.util.Log
import com.garmin.fit.ActivityMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.Event
import com.garmin.fit.EventType
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.melnevel.globalapp.util.ACache
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The id selects the cache and is written as the serial number of the encoded file.
 */
class FitRecorder(val context: Context, val id: Int) {

    companion object {
        const val TAG = "Recorder"
        /**
         * The minimum number of FIT seconds between the first and last point that checkValid
         * accepts.
         */
        private const val ACTIVITY_TIME_LIMIT = 5

        /**
         * Each activity type has a minimum for totalDistance and for the average recorded speed;
         * the units are whatever callers pass to addDistance and addSpeed.
         */
        private const val CYCLING_DISTANCE_LIMIT = 100
        private const val CYCLING_SPEED_LIMIT = 0.8

        private const val RUNNING_DISTANCE_LIMIT = 50
        private const val RUNNING_SPEED_LIMIT = 0.5

        private const val WALKING_DISTANCE_LIMIT = 30
        private const val WALKING_SPEED_LIMIT = 0.3

        const val CACHE_NAME = "ACTIVITY_CACHE"
    }

    /**
     * This is a separate cache for each recorder id, so the stored SportData outlives the object
     * and is cleared by onUploadSuccess.
     */
    private val mCache: ACache = ACache.get(context, id.toString())

    // 每秒为1个数据点
    var sportData: SportData? = mCache.getAsObject(CACHE_NAME) as? SportData
    /**
     * If cached data is found, an earlier activity was interrupted, so the recorder resumes as
     * Pause and startRecording can continue it; with no cached data it starts at None.
     */
    var activityStatus: ActivityStatus = if (sportData != null) ActivityStatus.Pause else ActivityStatus.None

    @Throws(ActivityNotRecordingException::class)
    private fun checkIsRecording() {
        // Every add method calls this first, so samples that arrive while Created, Pause, Finish
        // or None raise ActivityNotRecordingException and are not stored.
        if (activityStatus != ActivityStatus.Recording) throw ActivityNotRecordingException()
    }

    private fun fitTime(): Long {
        // Returns whole seconds on the FIT time scale, not milliseconds, so point times can be
        // compared second by second and used directly in FIT DateTime fields.
        return DateTime(Date(System.currentTimeMillis())).timestamp
    }

    private fun checkInOneSecond(sportData: SportData, currentTime: Long): Boolean {
        // True when the newest point has the same FIT second as now. With no points, the fallback
        // 0 does not match a current timestamp, so the first sample appends a point.
        return currentTime - (sportData.points.lastOrNull()?.time ?: 0) == 0.toLong()
    }

    private fun saveCache(sportData: SportData) = mCache.put(CACHE_NAME, sportData)


    @Throws(ActivityNotRecordingException::class)
    fun addAltitude(altitude: Double) {
        checkIsRecording()

        // A new point copies the running totalDistance, so each point carries the cumulative
        // distance up to that second.
        val currentTime = fitTime()
        sportData?.let { sportData ->
            // 小于1秒则不新增数据点
            if (checkInOneSecond(sportData, currentTime)) {
                sportData.points.last().altitude = altitude
            } else {
                sportData.points.add(
                    DataBean(
                        time = currentTime,
                        altitude = altitude,
                        distance = sportData.totalDistance
                    )
                )
            }
            saveCache(sportData)
        }
    }

    @Throws(ActivityNotRecordingException::class)
    fun addCadence(cadence: Int) {
        checkIsRecording()

        val currentTime = fitTime()
        sportData?.let { sportData ->
            if (checkInOneSecond(sportData, currentTime)) {
                sportData.points.last().cadence = cadence
            } else {
                sportData.points.add(
                    DataBean(
                        time = currentTime,
                        altitude = sportData.points.lastOrNull()?.altitude ?: 0.0,
                        cadence = cadence,
                        distance = sportData.totalDistance
                    )
                )
            }
            saveCache(sportData)
        }
    }

    @Throws(ActivityNotRecordingException::class)
    fun addCalorie(calorie: Int) {
        checkIsRecording()

        val currentTime = fitTime()
        sportData?.let { sportData ->
            sportData.totalCalories = sportData.totalCalories + calorie

            if (checkInOneSecond(sportData, currentTime)) {
                sportData.points.last().calorie = sportData.totalCalories
            } else {
                sportData.points.add(DataBean(time = currentTime, altitude = sportData.points.lastOrNull()?.altitude ?: 0.0, calorie = sportData.totalCalories))
            }
            saveCache(sportData)
        }
    }

    @Throws(ActivityNotRecordingException::class)
    fun addCoordinate(point: Pair<Double, Double>) {
        checkIsRecording()

        val currentTime = fitTime()
        sportData?.let { sportData ->
            if (checkInOneSecond(sportData, currentTime)) {
                // Both coordinates are replaced together; first is latitude and second is
                // longitude, which is how finishActivity converts them.
                sportData.points.last().lat = point.first
                sportData.points.last().lng = point.second
            } else {
                sportData.points.add(
                    DataBean(
                        time = currentTime,
                        altitude = sportData.points.lastOrNull()?.altitude ?: 0.0,
                        lat = point.first,
                        lng = point.second,
                        distance = sportData.totalDistance
                    )
                )
            }
            saveCache(sportData)
        }
    }


    @Throws(ActivityNotRecordingException::class)
    fun addDistance(distance: Double) {
        checkIsRecording()

        val currentTime = fitTime()
        sportData?.let { sportData ->
            // 在上一次距离的基础上累加
            sportData.totalDistance = sportData.totalDistance + distance

            if (checkInOneSecond(sportData, currentTime)) {
                // The point holds the cumulative value; for example, a total of 10 followed by
                // adds of 5.5 and 2 within one second leaves that point at 17.5.
                sportData.points.last().distance = sportData.totalDistance
            } else {
                sportData.points.add(DataBean(time = currentTime, altitude = sportData.points.lastOrNull()?.altitude ?: 0.0, distance = sportData.totalDistance))
            }
            saveCache(sportData)
        }
    }

    @Throws(ActivityNotRecordingException::class)
    fun addHeartRate(heartRate: Int) {
        checkIsRecording()

        val currentTime = fitTime()
        sportData?.let { sportData ->
            if (checkInOneSecond(sportData, currentTime)) {
                sportData.points.last().heartRate = heartRate
            } else {
                sportData.points.add(
                    DataBean(
                        time = currentTime,
                        altitude = sportData.points.lastOrNull()?.altitude ?: 0.0,
                        heartRate = heartRate,
                        distance = sportData.totalDistance
                    )
                )
            }
            saveCache(sportData)
        }
    }


    @Throws(ActivityNotRecordingException::class)
    fun addSpeed(speed: Double) {
        checkIsRecording()

        val currentTime = fitTime()
        Log.e(TAG, currentTime.toString())
        sportData?.let { sportData ->
            // 小于1秒则不新增数据点
            if (checkInOneSecond(sportData, currentTime)) {
                sportData.points.last().speed = speed
            } else {
                sportData.points.add(
                    DataBean(
                        time = currentTime,
                        altitude = sportData.points.lastOrNull()?.altitude ?: 0.0,
                        speed = speed,
                        distance = sportData.totalDistance
                    )
                )
            }
            saveCache(sportData)
        }
    }

    fun checkValid(): Boolean {
        // Rejects an activity with no points, one shorter than ACTIVITY_TIME_LIMIT seconds, or one
        // whose average speed or totalDistance is below the limits for its type; any other
        // activity type is rejected.
        sportData?.let { sportData ->
            if (sportData.points.isEmpty()) return false
            val activityTime = (sportData.points.lastOrNull()?.time ?: 0) -
                (sportData.points.firstOrNull()?.time ?: 0)
            // For example, points at 1000 and 1004 give 4 and fail, while 1000 and 1005 give 5 and
            // pass.
            if (activityTime < ACTIVITY_TIME_LIMIT) return false

            // Points without a speed are skipped. If no point has one, average() of the empty
            // array is NaN, and the speed comparisons below then do not reject.
            val averageSpeed = sportData.points.mapNotNull { it.speed }.toDoubleArray().average()

            when (sportData.activityType) {
                ActivityType.Cycling -> {
                    if (averageSpeed < CYCLING_SPEED_LIMIT) return false
                    if ((this@FitRecorder.sportData?.totalDistance
                            ?: 0.toDouble()) < CYCLING_DISTANCE_LIMIT
                    ) return false
                }
                ActivityType.Running -> {
                    if (averageSpeed < RUNNING_SPEED_LIMIT) return false
                    if ((this@FitRecorder.sportData?.totalDistance
                            ?: 0.toDouble()) < RUNNING_DISTANCE_LIMIT
                    ) return false

                }
                ActivityType.Walking -> {
                    if (averageSpeed < WALKING_SPEED_LIMIT) return false
                    if ((this@FitRecorder.sportData?.totalDistance
                            ?: 0.toDouble()) < WALKING_DISTANCE_LIMIT
                    ) return false
                }
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * 新建活动
     */
    fun createActivity(activityType: ActivityType): ActivityStatus {
        // Returns the status from before the call, so the caller sees None only when this call
        // created the activity; in any other state nothing changes.
        val status = activityStatus
        if (status == ActivityStatus.None) {
            val startTime = fitTime()

            // createTime is in FIT seconds and is later used as the file's timeCreated and as the
            // timestamp passed to onFinish.
            val sportData = SportData(createTime = startTime, activityType = activityType)

            saveCache(sportData)
            this.sportData = sportData

            activityStatus = ActivityStatus.Created
        }
        return status
    }

    /**
     * 完成活动
     */
    fun finishActivity(onFinish: (timestamp: Long, fit: ByteArray) -> Unit) {

        // Finish is set whatever the previous status was. startRecording and createActivity both
        // refuse Finish, so only onUploadSuccess returns the recorder to None.
        activityStatus = ActivityStatus.Finish

        sportData?.let { saveCache(it) }

        val fitEncoder = BufferEncoder(Fit.ProtocolVersion.V1_0)

        val fileIdMesg = FileIdMesg().apply {
            setManufacturer(115)
            type = File.ACTIVITY
            product = 2000
            serialNumber = id.toLong()
            // The !! here and the later ones require a current activity with at least one point;
            // without one a NullPointerException is thrown.
            timeCreated = DateTime(sportData!!.createTime)
        }

        val recordMesgList = sportData?.points?.map { dataBean ->
            RecordMesg().apply {
                timestamp = DateTime(dataBean.time)
                if (dataBean.lat != null && dataBean.lng != null) {
                    // Degrees are scaled by 2^31/180 into the signed 32-bit units FIT uses for
                    // positions; for example, 90 degrees becomes 2^30 = 1073741824. Points lacking
                    // either coordinate get no position.
                    positionLat = (dataBean.lat!! * (2.0.pow(31.0) / 180.0)).roundToInt()
                    positionLong = (dataBean.lng!! * (2.0.pow(31.0) / 180.0)).roundToInt()
                }
                dataBean.speed?.let { this.speed = it.toFloat() }
                this.altitude = dataBean.altitude.toFloat()
                dataBean.distance?.let { this.distance = it.toFloat() }
                dataBean.heartRate?.let { this.heartRate = it.toShort() }
                dataBean.cadence?.let { this.cadence = it.toShort() }
            }
        }

        // Each pause lasts until the next start (milliseconds); a pause not followed by a start
        // ends with the last point, so it adds nothing.
        val pausedSeconds = (sportData?.let { data ->
            data.pauseTime.sumOf { paused -> (data.startTime.firstOrNull { it > paused } ?: paused) - paused }
        } ?: 0L) / 1000f

        // Timer time is the span between the first and last point in FIT seconds minus the paused
        // seconds. For example, points at 1000 and 1600 with one pause from 2,000,000 ms to the
        // next start at 2,120,000 ms give 600 - 120 = 480.
        val activityMesg = ActivityMesg().apply {
            timestamp = DateTime(sportData?.points?.lastOrNull()?.time ?: 0)
            numSessions = 1
            event = Event.ACTIVITY
            eventType = EventType.START

            // 活动总耗时
            totalTimerTime =
                (timestamp.timestamp - sportData?.points?.firstOrNull()?.time!!).toFloat() - pausedSeconds
        }

        // Elapsed time includes the pauses while timer time excludes them; moving time is set
        // equal to timer time rather than measured separately.
        val sessionMesg = SessionMesg().apply {

            startTime = DateTime(sportData?.points?.firstOrNull()?.time!!)
            timestamp = DateTime(sportData?.points?.lastOrNull()?.time ?: 0)
            totalElapsedTime = (timestamp.timestamp - startTime.timestamp).toFloat()
            totalTimerTime = totalElapsedTime - pausedSeconds
            totalMovingTime = totalTimerTime
            sport = when (sportData?.activityType) {
                ActivityType.Cycling -> Sport.CYCLING
                ActivityType.Running -> Sport.RUNNING
                ActivityType.Walking -> Sport.WALKING
                else -> Sport.ALL
            }
            event = Event.SESSION
            eventType = EventType.STOP
            totalCalories = sportData?.totalCalories ?: 0

            // The average skips null and zero speeds so stationary samples do not lower it, while
            // maxSpeed takes every recorded speed.
            avgSpeed = sportData?.points
                ?.filter { it.speed != 0.0 && it.speed != null }
                ?.mapNotNull { it.speed }
                ?.toDoubleArray()
                ?.average()
                ?.toFloat()

            maxSpeed = sportData?.points
                ?.mapNotNull { it.speed }
                ?.toDoubleArray()
                ?.maxOrNull()
                ?.toFloat()

            totalDistance = sportData?.totalDistance?.toFloat()

            // The start position comes from the first point with a latitude; its lng is read with
            // !!, which relies on addCoordinate setting both values together.
            sportData?.points?.firstOrNull { it.lat != null }?.let { dataBean ->
                startPositionLat = (dataBean.lat!! * (2.0.pow(31.0) / 180.0)).roundToInt()
                startPositionLong = (dataBean.lng!! * (2.0.pow(31.0) / 180.0)).roundToInt()
            }

            var totalAscent = 0.toDouble()
            var totalDescent = 0.toDouble()

            var previousAltitude = 0.0

            // Ascent and descent add up the rises and drops between consecutive points; for
            // example, altitudes 10, 15, 12 give an ascent of 5 and a descent of 3. A zero step
            // adds 0 to descent, and both totals are truncated by toInt.
            sportData?.points?.forEachIndexed { index, dataBean ->
                if (index == 0) {
                    previousAltitude = dataBean.altitude
                } else {
                    val differenceValue = dataBean.altitude - previousAltitude
                    if (differenceValue > 0) totalAscent += differenceValue
                    else totalDescent += -differenceValue
                    previousAltitude = dataBean.altitude
                }
            }

            this.totalAscent = totalAscent.toInt()
            this.totalDescent = totalDescent.toInt()

        }

        // Writes the file id first, then the activity, the session and all record messages;
        // close() returns the finished bytes, which go to onFinish together with createTime.
        fitEncoder.write(fileIdMesg)
        fitEncoder.write(activityMesg)
        fitEncoder.write(sessionMesg)
        fitEncoder.write(recordMesgList)


        onFinish(sportData?.createTime!!, fitEncoder.close())
    }

    fun onUploadSuccess() {
        // Clearing the cache and returning to None lets createActivity begin a new activity; until
        // this is called, the data stays after finishActivity and it can be encoded again.
        mCache.clear()
        this.sportData = null
        activityStatus = ActivityStatus.None
    }


    /**
     * 暂停活动
     */
    fun pauseActivity() {
        // Pausing only applies while Recording. The millisecond time stored here is paired with
        // the next later startRecording time when finishActivity works out the paused seconds.
        if (activityStatus == ActivityStatus.Recording) {
            activityStatus = ActivityStatus.Pause
            sportData?.let { sportData ->
                sportData.pauseTime.add(System.currentTimeMillis())
                saveCache(sportData)
            }
        }
    }

    fun startRecording() {
        // Each start from Created or Pause stores a millisecond time. The first start, from
        // Created, comes before every pause, so it is never paired with one.
        if (activityStatus == ActivityStatus.Created || activityStatus == ActivityStatus.Pause) {
            activityStatus = ActivityStatus.Recording
            sportData?.let { sportData ->
                sportData.startTime.add(System.currentTimeMillis())
                saveCache(sportData)
            }
        }
    }
}
