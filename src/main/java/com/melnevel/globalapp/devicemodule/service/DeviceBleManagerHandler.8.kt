package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GetFirmwareUpdateInfoResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.GetShareUrlRequestBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.helper.SyncActivityHelper
import com.melnevel.globalapp.more.tool.LogDebugInfo
import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection
import com.melnevel.globalapp.util.fit.FitFileParserHelper
import com.swallowsonny.convertextlibrary.toHexString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceBleManagerHandler private constructor() {
    companion object {

        /**
         * Built from every enum constant, so each file type has an entry keyed to its fileName.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> =
            enumValues<RoutePlan.ROUTE_PLAN_FILE_TYPE>().associateWith { it.fileName }

    }


    /**
     * Must be assigned before getShareUrl runs, or launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlerMainScope: CoroutineScope

    /**
     * 当前连接的设备信息数据
     */

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var manager: IGPDeviceManager? = null

    /**
     * 上传日志的总数
     */
    var uploadCount: Int = 0

    /**
     * 上传日志的文档名称
     * */
    private var fileNameList: MutableList<String> = mutableListOf()

    /**
     * 上传日志的文档名称
     * */
    private var originalFileNameList: MutableList<String> = mutableListOf()

    /**
     * 解析数据逻辑
     */
    private val fitFileParserHelper: FitFileParserHelper by lazy { FitFileParserHelper() }

    /**
     * Read once on first access. Later changes in the cache are not seen by this instance.
     */
    private val userIdentity by lazy { LocalCacheManager.getInstance().getUserIdentity() }

    /**
     *  同步码表活动逻辑
     */
    internal val syncActivityHelper: SyncActivityHelper by lazy { SyncActivityHelper() }

    /**
     * 轮径设置的状态回调值
     */
    private val wheelSizeState: Int by mutableStateOf(0)

    /**
     * 当设置活动文件已满时提示删除设备_ act _文件
     */
    private val promptForDeletionWhenTheDeviceActiveFileIsFull: Boolean by lazy { false }

    /**
     * 共享视图逻辑
     */
    private var mBaseViewModelSet: Set<BaseViewModel>? = null

    /**
     * 上传调试日志到web
     */
    internal fun insertDeviceLogToWeb(){


        val insertDebugLog = NewApiService.create().insertDebugLog(
            LogDebugInfo(
                versionName = com.melnevel.globalapp.util.Utils.getVerName(Utils.getApp()),
                systemVersion = com.melnevel.globalapp.util.Utils.getSystemVersion(),
                phoneModel = com.melnevel.globalapp.util.Utils.getSystemModel(),
                connectionType = "WiFi",
                multipartFiles = "",
                DeviceId = deviceInfo?.deviceName,
                fileNameList = fileNameList,
                originalFileNameList = originalFileNameList,
                deviceProtocolVersion = deviceInfo?.firmwareCode?.toString()
            )
        )
        // Both outcomes reset the count and clear both name lists, so a batch is dropped after one
        // attempt whether or not the upload succeeded. Nothing here retries it.
        insertDebugLog.enqueue(object : Callback<ResultData<Boolean>> {
            override fun onResponse(call: Call<ResultData<Boolean>>, response: Response<ResultData<Boolean>>) {
                uploadCount = 0
                fileNameList.clear()
                originalFileNameList.clear()
            }

            override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                uploadCount = 0
                fileNameList.clear()
                originalFileNameList.clear()
            }
        })

    }

    /**
     * 读取本地缓存中是否开启自动同步活动记录
     */
     private val isAutoSyncActivity: Boolean
        get() = LocalCacheManager.getInstance().getIsAutoSyncFromSp(key_is_auto_sync)


    /**
     * 检查固件更新
     */
    private suspend fun getFirmwareUpdateInfo(
        mcuVersion: Int? = null,
        appVersion: Int? = null,
        bootVersion: Int? = null,
        deviceId: String? = null
    ): List<GetFirmwareUpdateInfoResponse> {
        return withContext(Dispatchers.IO) {
            // The non-null assertion throws when no device info or name is present. The exception
            // propagates out of withContext to the caller.
            val getFirmwareUpdateInfo = NewApiService.create().getFirmwareUpdateInfo(
                deviceModel = getDeviceInfo()?.deviceName!!,
                manufactureData = getDeviceInfo()?.manufactureData,
                mcuVersion = mcuVersion,
                appVersion = appVersion,
                bootVersion = bootVersion,
                deviceId = deviceId
            )
            getFirmwareUpdateInfo.data
        }
    }

    /**
     * 从共享视图中查找广播视图模型
     */
    private fun getBroadcastViewModel(): BroadcastViewModel? {
        // Returns the first BroadcastViewModel found, or null when the set is unset or holds none.
        return mBaseViewModelSet?.find { it is BroadcastViewModel }
                as BroadcastViewModel?
    }
    /**
     * 从起始时间获取非法数据
     */
    private fun getInvalidDataIndexList(timeList: List<String>, startTime: String): List<Int> {

        val startTimestamp = DateUtils.timeStringToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss")
        val invalidDataIndexList = mutableListOf<Int>()
        LogUtils.e("\uD83D\uDE80 StartTime string = $startTime")
        LogUtils.e("TimeList string = $timeList")
        LogUtils.e("StartTime long = $startTimestamp")

        timeList.forEachIndexed { index, s ->
            LogUtils.e("TimeList long = ${DateUtils.timeStringToTimestamp(s, "yyyy-MM-dd HH:mm:ss")}")
            // Only entries strictly earlier than the start time count as invalid; an equal
            // timestamp is kept. With start 10:00:00 and entries 09:59:59 and 10:00:00, only index
            // 0 is returned.
            if (startTimestamp > DateUtils.timeStringToTimestamp(s, "yyyy-MM-dd HH:mm:ss")) {
                invalidDataIndexList.add(index)
            }
        }
        return invalidDataIndexList

    }

    /**
     * 发送配对码到设备
     */
    private suspend fun getPairingCode(pairingCode: String): Result<Boolean?> {
        // Exceptions from the send or await become a failed Result. A null manager yields a
        // successful Result holding null.
        return kotlin.runCatching {
            manager?.sendPairingCodeToDevice(
                Utils.getApp().getString(R.string.pairing_code), pairingCode,
                com.melnevel.globalapp.util.Utils.convertTimeToSpecifiedFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
            )?.setOnCheckDataBytes {
                LogUtils.d("--连接相关-- 获取配对码 CheckDataBytes = ${it?.toHexString()}")
                CommandStatusCodeDataCollection.reportData(getDeviceInfo(), "发送配对码到设备", it)
            }?.await()
        }
    }

    /**
     * 获取实时轨迹的分享链接
     */
    private fun getShareUrl() {
        handlerMainScope.launch {
            try {
                // The assertion on manufactureData throws inside the try, so a missing value is
                // only printed. It never reaches the caller.
                val shareUrl = NewApiService.create().getShareUrl(
                    GetShareUrlRequestBean(
                        mLiveTrackInformation.fitId.toString(),
                        getDeviceInfo()?.manufactureData!!
                    )
                ).data
                // An empty or null URL leaves the previous realTimeTrackURL in place.
                if (!shareUrl.isNullOrEmpty()) {
                    mLiveTrackInformation.realTimeTrackURL = shareUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
