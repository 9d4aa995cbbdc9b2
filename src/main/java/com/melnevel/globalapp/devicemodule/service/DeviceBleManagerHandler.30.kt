package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ASyncActivityFailureInfoRequestBean
import com.melnevel.globalapp.core.AddLiveTrackDataResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.file.WriteTextToFileUtils
import com.melnevel.globalapp.util.map.LatLng
import com.melnevel.globalapp.util.map.PolylineEncoding
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceBleManagerHandler {
    companion object {
        /**
         * Maps each route plan file type to its lowercase file extension.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to "gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to "fit",
        )
    }

    private lateinit var handlerMainScope: CoroutineScope

    private var creekManager: CreekManager? = null

    private lateinit var connectLog: CopyOnWriteArrayList<ConnectStepBean>

    private var connectCallBack: ((StateDuringConnection) -> Unit)? = null

    private lateinit var _deviceConnectStatusState: MutableStateFlow<ConnectStatus?>

    /**
     * These fields are marked volatile so that a write from one thread is visible to reads on
     * others.
     */
    @Volatile
    private var deviceConnectStatus: ConnectStatus? = null

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    @Volatile
    private var firmwareCode: Int = 0

    /**
     * This must be assigned before sendLiveTrackDataToServer runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLiveTrackInformation: LiveTrackInformationData

    private lateinit var mActivityLists: List<ActivityListBean>

    private var mIsSentPauseStatus: Boolean = false

    private var mBaseViewModelSet: Set<BaseViewModel>? = null

    private var disconnectAndReconnectCount: Int = 0

    fun sendLiveTrackDataToServer(liveTrackData: LiveDataSummaryAndTrackingData) {
        val dataSize = liveTrackData.time.size
        if (dataSize == 0) {
            return
        }
        LogUtils.e("dataSize = $dataSize , realTimeTrackSentIndex = ${mLiveTrackInformation.realTimeTrackSentIndex}")
        val realTimeTrackSentIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0
        // An index past the end means the device's list is shorter than what was already sent (for
        // example, 150 sent but only 120 now), so the next upload starts again from 0. An equal
        // index means there is nothing new, so no request is made.
        if (realTimeTrackSentIndex > dataSize) {
            mLiveTrackInformation.realTimeTrackSentIndex = 0
        } else if (realTimeTrackSentIndex == dataSize) {
            return
        }
        // This is read again after the possible reset so that the filters below use 0 in that
        // case.
        val lastSentIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0
        val invalidDataIndexList = getInvalidDataIndexList(liveTrackData.time, liveTrackData.trackSummaryData.startTime)
        if (invalidDataIndexList.isNotEmpty()) {
            // This report is sent in the background, and runCatching discards any failure, so the
            // upload below never waits for it or depends on it.
            handlerMainScope.launch(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(
                        ASyncActivityFailureInfoRequestBean(
                            10,
                            10,
                            "DeviceName = ${getDeviceInfo()?.deviceName} , StartTime = ${liveTrackData.trackSummaryData.startTime} , TimeList = ${liveTrackData.time.joinToString(";") { it }}",
                            UserIdentity().getUserId(), ""
                        )
                    )
                }
            }
        }
        // Every series uses the same start, end and invalid indices, so position i in each
        // filtered list refers to the same sample.
        val filterValidTimeList = liveTrackData.time.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidDistanceList = liveTrackData.distance.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        // 转换GPS数据

        val latLngList = PolylineEncoding.decode(liveTrackData.gpsCoords)
        val gpsLatData = latLngList.map {
            it.lat
        }.toMutableList().filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val gpsLngData = latLngList.map {
            it.lng
        }.toMutableList().filterValidData(lastSentIndex, dataSize, invalidDataIndexList)

        // Latitude and longitude come from the same decoded list and are filtered the same way, so
        // the two lists have equal length and gpsLngData[index] stays in range.
        val gpsCoordsData = PolylineEncoding.encode(gpsLatData.mapIndexed { index, gpsLat ->
            LatLng(gpsLat, gpsLngData[index])
        })
        val filterValidAltList = liveTrackData.alt.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidSpeedList = liveTrackData.speed.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidCadList = liveTrackData.cad.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidHrList = liveTrackData.hr.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidPowerList = liveTrackData.power.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        if (invalidDataIndexList.isNotEmpty()) {
            // The filtered times are checked again, and the report says whether filtering removed
            // every invalid entry.
            val anotherInvalidDataIndexList = getInvalidDataIndexList(filterValidTimeList, liveTrackData.trackSummaryData.startTime)
            handlerMainScope.launch(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(
                        ASyncActivityFailureInfoRequestBean(
                            11,
                            11,
                            "DeviceName = ${getDeviceInfo()?.deviceName} , final result is successful = ${anotherInvalidDataIndexList.isEmpty()}",
                            UserIdentity().getUserId(), ""
                        )
                    )
                }
            }
        }

        // If nothing is left, the sent index is not advanced, so the next call checks the same
        // range again.
        if (filterValidTimeList.isEmpty()) {
            return
        }
        // The server is sent only the new range, for example samples 100 to 119 when 100 were
        // already sent and dataSize is 120.
        NewApiService.create(30L).addTrackRecordAndSummaryData(
            LiveDataSummaryAndTrackingData(
                distance = filterValidDistanceList,
                time = filterValidTimeList,
                alt = filterValidAltList,
                speed = filterValidSpeedList,
                cad = filterValidCadList,
                hr = filterValidHrList,
                power = filterValidPowerList,
                fitId = liveTrackData.fitId,
                manufacturerId = liveTrackData.manufacturerId,
                gpsCoords = gpsCoordsData,
                trackSummaryData = liveTrackData.trackSummaryData
            )
        ).enqueue(object : Callback<AddLiveTrackDataResponse> {
            override fun onResponse(call: Call<AddLiveTrackDataResponse>, response: Response<AddLiveTrackDataResponse>) {
                if (!response.isSuccessful) {
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                    LogUtils.e("addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                } else {
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---response isSuccessful ")
                    // The sent index only advances on an HTTP success with body code 0. Any other
                    // outcome leaves it unchanged, so the same range is sent again next time.
                    if (response.body()?.code == 0) {
                        // Only the first URL the server returns is kept.
                        if (mLiveTrackInformation.realTimeTrackURL == null) {
                            mLiveTrackInformation.realTimeTrackURL = response.body()?.data
                        }
                        // This uses dataSize from when the call was made, not the list's size when
                        // the response arrives.
                        mLiveTrackInformation.realTimeTrackSentIndex = dataSize
                        if (liveTrackData.trackSummaryData.status == 2) {
                            mIsSentPauseStatus = true
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AddLiveTrackDataResponse>, t: Throwable) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---onFailure = $t")
            }

        })

    }

    /**
     * This is synchronized so that concurrent status changes cannot interleave the lookup and the
     * notifications.
     */
    @Synchronized
    fun setActivityFitFileStatus(activityBean: ActivityListBean, status: ActivityFileStatus) {
        activityBean.fileStatus = status
        // Items are matched by activity localTime, not by identity.
        val index = mActivityLists.indexOfFirst {
            it.activity.localTime == activityBean.activity.localTime
        }
        val dataManagementViewModel = mBaseViewModelSet?.find {
            it is DataManagementViewModel
        } as? DataManagementViewModel
        if (dataManagementViewModel != null) {
            // The view model is updated on the main dispatcher, because this method may be called
            // from another thread.
            handlerMainScope.launch(Dispatchers.Main) {
                dataManagementViewModel.updateActivityFitFileStatus(index)
            }
        }
        itemChangeLiveData.postValue(true) // 在后台线程中使用postValue
    }

    private lateinit var allRideModelState: MutableState<List<Config.mode_msg>?>

    private lateinit var itemChangeLiveData: MutableLiveData<Boolean>

    private lateinit var fileNameList: List<String>

    private lateinit var currentCallStatus: CallStatus

    fun setAllRideModelState(value: List<Config.mode_msg>?) {
        allRideModelState.value = value
    }

    fun setConnectCallBack(value: ((StateDuringConnection) -> Unit)?) {
        connectCallBack = value
    }

    fun setConnectLog(value: CopyOnWriteArrayList<ConnectStepBean>) {
        connectLog = value
    }

    fun setCreekManager(value: CreekManager?) {
        creekManager = value
    }

    fun setCurrentCallStatus(value: CallStatus) {
        this@DeviceBleManagerHandler.currentCallStatus = value
    }

    /**
     * The field, the LiveData and the StateFlow all receive the same value. postValue delivers
     * asynchronously, so LiveData observers may see it after StateFlow collectors do.
     */
    fun setDeviceConnectStatus(value: ConnectStatus) {
        deviceConnectStatus = value
        LogUtils.d("设备连接状态----------------- $value")
        getDeviceConnectStatusLiveData().postValue(value)
        _deviceConnectStatusState.update { value }
    }

    fun setDeviceInfo(value: ScannedDevice?) {
        deviceInfo = value
        LogUtils.d("deviceInfo设置  DeviceBleManagerHandler ---${deviceInfo == null}")
        getDeviceInfoLiveData().postValue(value)
    }

    fun setDisconnectAndReconnectCount(count: Int) {
        disconnectAndReconnectCount = count
    }

    fun setFileNameList(value: List<String>) {
        fileNameList = value
    }

    fun setFirmwareCode(value: Int) {
        firmwareCode = value
        getFirmwareCodeLiveData().postValue(value)
    }

}
