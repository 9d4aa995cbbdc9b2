package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.mutableStateOf
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceBleManagerHandler() {

    private var manager: IGPDeviceManager? = null //蓝牙操作类

    private val handlerMainScope: CoroutineScope = MainScope()

    @Volatile
    var deviceInfo: ScannedDevice? = null
        private set

    var isFirstConnection: Boolean = false
        private set

    @Volatile
    private var deviceConnectStatus: ConnectStatus? = null

    /**
     * 首次自动同步数据表示蓝牙连接成功后同步的数据项
     */
    private var firstAutoGetActivityListStatus: TransmissionStatus = TransmissionStatus.NotStarted

    /**
     * Only DeviceReady counts as connected; null or any other status is false.
     */
    val isConnectStatus get() = deviceConnectStatus == ConnectStatus.DeviceReady


    /**
     * 是否正在同步活动
     */

    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()
    val isSynchronizingActivity: Boolean
        get() {
            var flag = false
            //只要还有一个活动没同步完成，那么还是同步中
            mActivityLists.forEach {
                // Any single item still waiting, downloading or uploading keeps the sync flag set.
                if (it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting || it.fileStatus == ActivityFileStatus.Uploading) {
                    flag = true
                }
            }
            LogUtils.d("是否正在同步活动======= 首次：${firstAutoGetActivityListStatus.name} ,   $flag")
            // Still reports syncing until the first automatic list fetch has finished, even when
            // the list is empty.
            return (firstAutoGetActivityListStatus == TransmissionStatus.NotStarted ||
                    firstAutoGetActivityListStatus == TransmissionStatus.Synchronizing) || flag

        }

    private val isNeedUpdateEphemerisStatusDelegate = mutableStateOf(false)
    val isNeedUpdateEphemerisStatus get() = isNeedUpdateEphemerisStatusDelegate.value

    val isWatchDevice get() = deviceInfo?.deviceType == DeviceType.Watch

    fun isNeedUpdateOfflineAGPS(): Boolean {
        val ephemerisLastUpdateTime =
            LocalCacheManager.instance.getEphemerisLastUpdateTime(deviceInfo?.manufactureData ?: "")
        // -1 means no update time is recorded, which always requires an update.
        if (ephemerisLastUpdateTime != -1L) {
            // Threshold is the effective time minus a 48-hour margin, in ms. With 72 hours it is
            // 24 h = 86,400,000 ms; with none it is negative, so any elapsed time asks for an
            // update.
            return System.currentTimeMillis() - ephemerisLastUpdateTime > ((deviceInfo?.devPbBean?.ephemerisEffectiveTime ?: 0) - 48) * 60 * 60 * 1000
        }
        return true
    }

    private val isNeedRefreshAGPSItemDelegate = mutableStateOf(false)

    var isReconnect: Boolean = false
        private set

    val isNeedRefreshAGPSItem get() = isNeedRefreshAGPSItemDelegate.value

    //当前最大状态
    @Volatile
    private var max: Int = 0

    /**
     * Returns the larger value, e.g. 3.max(5) = 5.
     */
    fun Int.max(x: Int): Int {
        return coerceAtLeast(x)
    }

    suspend fun modifyRideModel(mode: Config.mode_msg) {
        // The mode name is passed through replaceInvalidChar before it is sent.
        val sendMode = mode.toBuilder().setModeName(CommonUtils.replaceInvalidChar(mode.modeName)).build()
        // A failed or thrown modify returns without reloading; with no manager the reload still
        // runs.
        runCatching {  manager?.modifyRidingMode(sendMode)?.await()}.getOrElse { return }
        getRideModel()
    }


    /**
     * @brief 延迟后上传 GoMore 数据，并通知活动列表刷新
     */
    fun notificationActivityListRefreshList() {
        // Upload runs first, then the refresh event, then the segment check, all after a
        // one-second delay.
        handlerMainScope.launch {
            delay(1000)
            getSyncActivityHelper().uploadGoMoreDataToServer(this@DeviceBleManagerHandler)
            EditSportDetailsDataEvent.post(EditSportDetailsDataEvent(0, isActivityList = true))
            checkActivityMatchedSegment()
        }
    }

    /** @brief 仅断开设备连接，结果通过 [disconnectCallBack] 回调 */

    suspend fun onlyDisconnectDevice(disconnectCallBack: ((Boolean) -> Unit)? = null) {
        val manage = manager?:return
        LogUtils.d("----断开设备---- start onlyDisconnectDevice")
        // When not connected, no disconnect is attempted and false is reported.
        if (!manage.isConnected()){
            LogUtils.d("----断开设备---- 失败  未连接--")
            disconnectCallBack?.invoke(false) ?: Unit
            return
        }
        runCatching { disconnectWithTimeout() }.onSuccess {
            // A null result from disconnectWithTimeout is treated as a timeout.
            if (it==null) {
                LogUtils.d("----断开设备---- 失败  超时--")
                disconnectCallBack?.invoke(false) ?: Unit
            }else {
                LogUtils.d("----断开设备---- 成功")
                disconnectCallBack?.invoke(false) ?: Unit
            }
        }.onFailure {
            LogUtils.d("----断开设备---- 失败  status= $it")
            disconnectCallBack?.invoke(false) ?: Unit
            return
        }

    }

}
