package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.bean.NewLiveTrackSummaryData
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.file.WriteTextToFileUtils
import com.melnevel.globalapp.util.map.LatLng
import com.melnevel.globalapp.util.map.PolylineEncoding

class DeviceBleManagerHandler private constructor(
    context: Context, bleDevice: BluetoothDevice, runMode: Int, lat: Double, lng: Double
) {
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var mCurrentFitId: Int? = null
    private val mLiveTrackInformation: LiveTrackInformationData = LiveTrackInformationData()
    private var manager: IGPDeviceManager? = null
    private var mIsSentPauseStatus: Boolean = false

    // 是否处于实时追踪中
    private var mIsInLiveTracking: Boolean? = null

    private fun readDeviceStatus(msg: DevStatus.dev_status_msg) {
        val startTimeText = FitUtil.convertFitTimeToString(
            msg.devCyclingStatusMsg.cyclingStartTime,
            "yyyy-MM-dd HH:mm:ss"
        )
        LogUtils.e("实时追踪-> readDeviceStatus msg = $msg , startTime = $startTimeText")
        // 此时msg可以获取开始骑行时间
        val fitId = msg.devCyclingStatusMsg.cyclingStartTime
        // Track selection runs only when the device's ride start time changes. Repeated frames of
        // the same ride go straight to the caching below.
        if (mCurrentFitId == null || mCurrentFitId != fitId) {
            mCurrentFitId = fitId
            val cacheFitId = mLiveTrackInformation.fitId
            LogUtils.e("实时追踪-> readDeviceStatus---cacheFitId is null ${cacheFitId == null}")
            if (mLiveTrackInformation.isAutomaticallyOpen == true) {
                if (cacheFitId == null) {
                    // A start time of 0 is treated as no active ride, so automatic tracking is not
                    // started.
                    if (mCurrentFitId == 0) {
                        mIsInLiveTracking = false
                        getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
                        // This return skips caching, so nothing is stored while no track is
                        // active.
                        return
                    }
                    // 这是一条新记录，开启一条新的实时追踪
                    UserIdentity().clearLiveTrackCache()
                    mLiveTrackInformation.fitId = fitId
                    LogUtils.d("实时追踪-> 码表处于记录状态，自动开始实时追踪")
                    readyToStartLiveTrack()
                } else {
                    // 若是为0
                    if (mCurrentFitId == 0) {
                        stopLiveTrack()
                        return
                    }
                    // fitId与当前开始骑行时间不一致
                    if (cacheFitId != mCurrentFitId) {
                        // 和正在进行中的不是同一条实时追踪，自动停止上一条实时追踪，并开启一条新的实时追踪
                        stopLiveTrack()
                        // After stopping the old track, the status is read again and fed back in.
                        // mCurrentFitId already holds this start time, so if the re-read returns
                        // the same one, the recursive call skips this selection block and only
                        // caches data.
                        val obs = manager?.readDeviceStatus()
                        obs?.enqueue { _, devStatusMsg, error ->
                            if (error?.errorType == CommandErrorType.OK) {
                                WriteTextToFileUtils.writeTextToFile("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 = $devStatusMsg")
                                if (devStatusMsg != null) {
                                    LogUtils.e("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 = $devStatusMsg")
                                    readDeviceStatus(devStatusMsg)
                                }

                            } else {
                                WriteTextToFileUtils.writeTextToFile("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 error = $error")
                            }
                        }
                        // Returning here means this frame is not cached. Caching for the new ride
                        // happens through the re-read callback instead.
                        return
                    } else {
                        // 和正在进行中的是同一条实时追踪，不需要操作，记录此次ID
                        mLiveTrackInformation.fitId = fitId
                        LogUtils.d("实时追踪-> 还是同一条记录，进入地图页，继续发数据")
                        readyToStartLiveTrack()
                    }
                }
            } else {
                if (cacheFitId == null) {
                    mIsInLiveTracking = false
                    getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
                    return
                }
                // 与开始骑行的ID不同有两种情况：当前停止了开启新的，如果没开启自动停止
                // 若不是自动开始的，遇到不一致的，直接结束实时追踪
                if (cacheFitId != mCurrentFitId) {
                    stopLiveTrack()
                    return
                } else {
                    // 若是此ID，发送数据
                    mLiveTrackInformation.fitId = fitId
                    LogUtils.d("实时追踪-> (手动) 还是同一条记录，进入地图页，继续发数据")
                    readyToStartLiveTrack()
                }

            }
        }
        val curStatus = msg.devCyclingStatusMsg.devCyclingStatus
        if (curStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE
            && mIsSentPauseStatus
        ) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> 暂停状态只发送一次")
            return
        }
        // Any frame that gets past the pause check clears the flag, so a later pause is reported
        // again.
        if (mIsSentPauseStatus) {
            mIsSentPauseStatus = false
        }
        // 缓存数据
        if (msg.rtDataMsg == null) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data rtDataMsg == null")
            return
        }
        if (msg.devGpsMsg == null) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data devGpsMsg == null")
            return
        } else {
            // A zero in either latitude or longitude drops the whole frame.
            if (msg.devGpsMsg.latitude == 0.0 || msg.devGpsMsg.longitude == 0.0) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data latitude == 0.0 || longitude == 0.0")
                return
            }
            // 无效坐标
            if (msg.devGpsMsg.latitude == 2.147483648E9 &&
                msg.devGpsMsg.longitude == 2.147483648E9
            ) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data latitude == INVALID_LAT && longitude == INVALID_LNG")
                return
            }
        }


        var distanceArray: MutableList<Double> = mutableListOf()
        var timeArray: MutableList<String> = mutableListOf()
        var altArray: MutableList<Double> = mutableListOf()
        var speedArray: MutableList<Double> = mutableListOf()
        var cadArray: MutableList<Int> = mutableListOf()
        var hrArray: MutableList<Int> = mutableListOf()
        var powerArray: MutableList<Int> = mutableListOf()
        var latArray: MutableList<Double> = mutableListOf()
        var lngArray: MutableList<Double> = mutableListOf()
        val rtData = msg.rtDataMsg

        // The summary uses the same scaling as the point arrays, for example realTimeSpeed 25000
        // gives speed 25.
        val distance = (rtData.ridingDistance / 100).toString()
        val time = (rtData.ridingTime / 1000).toString()
        val alt = rtData.totalHeight.toString()
        val grade = (rtData.curSlope / 100).toString()
        val speed = (rtData.realTimeSpeed / 1000).toString()
        val avgSpeed = (rtData.avgSpeed / 1000).toString()
        val maxSpeed = (rtData.maxSpeed / 1000).toString()
        val hr = rtData.realTimeHrm.toString()
        val avgHR = rtData.avgHrm.toString()
        val maxHR = rtData.maxHrm.toString()
        val cadence = rtData.realTimeCad.toString()
        val avgCad = rtData.avgCad.toString()
        val maxCad = rtData.maxCad.toString()
        val power = rtData.realTimePower.toString()
        val avgPower = rtData.avgPower.toString()
        val maxPower = rtData.maxPower.toString()
        val currentTime = Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        // With no cached summary, the ride start falls back to the current time.
        val startTime =
            UserIdentity().liveTrackData?.trackSummaryData?.startTime ?: Utils.getCurrentTimeByFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
        // States sent out are 1 for riding, 2 for paused and -1 for anything else.
        val sportState = when (curStatus) {
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_NORMAL -> {
                1
            }
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE -> {
                2
            }
            else -> {
                -1
            }
        }
        val trackData = NewLiveTrackSummaryData(
            distance,
            time,
            alt,
            grade,
            speed,
            avgSpeed,
            maxSpeed,
            hr,
            avgHR,
            maxHR,
            cadence,
            avgCad,
            maxCad,
            power,
            avgPower,
            maxPower,
            "$currentTime",
            "$startTime",
            sportState
        )
        val identity = UserIdentity()
        // Cached history is reused only when every series is non-empty and all have the same
        // length as distance. Otherwise it is dropped, and the cache restarts from this single
        // point.
        identity.liveTrackData?.run {
            if (gpsCoords.isNotEmpty()) {
                val lastTrackPoints = PolylineEncoding.decode(gpsCoords)
                val lastLatArray = lastTrackPoints.map { it.lat }
                val lastLngArray = lastTrackPoints.map { it.lng }
                val isNotEmptyTotalTrack =
                    !this.distance.isNullOrEmpty() && !this.time.isNullOrEmpty() && !this.alt.isNullOrEmpty() &&
                            !this.speed.isNullOrEmpty() && !this.cad.isNullOrEmpty() && !this.hr.isNullOrEmpty() &&
                            !this.power.isNullOrEmpty() && lastLatArray.isNotEmpty() && lastLngArray.isNotEmpty()
                if (isNotEmptyTotalTrack) {
                    val size = this.distance.size
                    val isSameSize =
                        this.time.size == size && this.alt.size == size && this.speed.size == size
                                && this.cad.size == size && this.hr.size == size && this.power.size == size
                                && lastLatArray.size == size && lastLngArray.size == size

                    if (isSameSize) {
                        // These are the cached lists themselves, so the adds below append to them.
                        // Lat and lng are rebuilt from the decoded polyline.
                        distanceArray = this.distance
                        timeArray = this.time
                        altArray = this.alt
                        speedArray = this.speed
                        cadArray = this.cad
                        hrArray = this.hr
                        powerArray = this.power
                        latArray = lastLatArray.toMutableList()
                        lngArray = lastLngArray.toMutableList()
                    }
                }
            }
        }


        msg.rtDataMsg?.apply {
            // 保存六要素等数据
            distanceArray.add(if (ridingDistance <= 0) 0.0 else ridingDistance / 100.0)
            // Point timestamps use phone wall-clock time, not device time.
            timeArray.add(
                Utils.getCurrentTimeByFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            // The point altitude comes from curHeight, while the summary altitude uses
            // totalHeight.
            altArray.add(curHeight / 100.0)
            speedArray.add(realTimeSpeed / 1000.0)
            cadArray.add(realTimeCad)
            hrArray.add(realTimeHrm)
            powerArray.add(realTimePower)
            latArray.add(msg.devGpsMsg.latitude)
            lngArray.add(msg.devGpsMsg.longitude)
        }
        LogUtils.e("latArray = $latArray , lngArray = $lngArray")
        if (latArray.isNotEmpty() && lngArray.isNotEmpty() && latArray.size == lngArray.size) {
            // Points are dropped by index using timeArray and the start time, so timeArray must
            // stay aligned with latArray.
            val invalidDataIndexList = getInvalidDataIndexList(timeArray, trackData.startTime)
            getBroadcastViewModel()?.run {
                gpsCoordinatePoints?.postValue(latArray.mapIndexed { index, it -> arrayOf(it, lngArray[index]) }
                    .filterIndexed { index, _ ->
                        index !in invalidDataIndexList
                    }
                )
            }
        }

        // The stored fit ID is the device's ride start time as text.
        val fitID: String = msg.devCyclingStatusMsg.cyclingStartTime.toString()
        val deviceNo = deviceInfo?.manufactureData ?: ""
        // This indexes lngArray by latArray's positions. Both lists always grow together, one
        // entry per frame.
        val coordinates = latArray.mapIndexed { index, d -> LatLng(d, lngArray[index]) }
        val trackPoints = PolylineEncoding.encode(coordinates)
        val liveTrackDataByCache = LiveDataSummaryAndTrackingData(
            distanceArray,
            timeArray,
            altArray,
            speedArray,
            cadArray,
            hrArray,
            powerArray,
            fitID,
            deviceNo,
            trackPoints,
            trackData
        )
        // The cache is overwritten on every frame. The next frame decodes and extends it.
        identity.setLiveTrackData(liveTrackDataByCache)
    }
}
