package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecommendDevice
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DeviceBleManagerHandler(
    var igpService: IGPDeviceService? = null,
    var manager: IGPDeviceManager?
) {

    companion object {
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf()
    }

    @Volatile
    var deviceInfo: ScannedDevice? = null
        set(value) {
            // The fetch runs on every non-null assignment, including re-assigning the same device.
            // handlerMainScope must be initialised first, or the lateinit access throws.
            field = value
            if (value != null) {
                getBannerAndRecommendDevice()
            }
        }

    var disconnectAndReconnectCount = 0
        private set

    var connectCallBack: ((StateDuringConnection) -> Unit)? = null
        private set

    /**
     * Copy-on-write lets steps be appended while another thread iterates the log, without locking.
     */
    var connectLog: CopyOnWriteArrayList<ConnectStepBean> = CopyOnWriteArrayList()
        private set
    var creekManager: CreekManager? = null
        private set
    lateinit var handlerMainScope: CoroutineScope

    @Volatile
    var deviceConnectStatus: ConnectStatus? = null
        set(value) {
            // Compares against the LiveData's current value, not the backing field. postValue
            // delivers on the main thread later, so this setter may be called from any thread.
            deviceConnectStatusLiveData.apply {
                if (this.value != value) postValue(value)
            }
            field = value
        }

    lateinit var deviceConnectStatusState: StateFlow<ConnectStatus>
        private set

    val deviceConnectStatusLiveData by lazy {
        MutableLiveData<ConnectStatus>()
    }

    val curReadDataProgressLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Starts as an empty list. It becomes null when the banner request fails.
     */
    private val _bannerInfo: MutableStateFlow<List<SlideshowBean>?> = MutableStateFlow(mutableListOf())
    val bannerInfo: StateFlow<List<SlideshowBean>?> = _bannerInfo
    private val _recommendDeviceList: MutableStateFlow<List<RecommendDevice>?> = MutableStateFlow(mutableListOf())

    var currentCallStatus: CallStatus? = null
        private set

    /**
     * Compose state, so composables reading it recompose when it is replaced.
     */
    var allRideModelState: List<Config.mode_msg> by mutableStateOf(emptyList())
        private set

    suspend fun disconnectDevice(
        removePhoneBond: Boolean,
        disconnectCallBack: ((Boolean) -> Unit)?
    ) {
        LogUtils.d("----断开设备---- 设备类型 ${deviceInfo?.deviceType}")
        // For watches, the callback receives the helper's result. For other devices with a null
        // manager, nothing runs: the callback is never invoked and the device info is kept.
        if (deviceInfo?.deviceType != DeviceType.Watch) {
            manager?.let { m ->
                LogUtils.d("----断开设备---- start removePhoneBond = $removePhoneBond")
                (clearOrRefreshLocalCache())?.also {
                    LogUtils.d("----断开设备---- 清除 or 刷新本地缓存 = $it")
                }
                // Without a live connection, the link is closed and cleared straight away. The
                // timed disconnect is skipped.
                if (!m.isConnected()) {
                    LogUtils.d("----断开设备---- 失败  未连接--")
                    m.close()
                    disconnectCallBack?.invoke(false)
                    clearDeviceInfo()
                    return
                }
                // A null result means the disconnect timed out. In that case, and when it throws,
                // the link is force-closed.
                kotlin.runCatching {
                    disconnectWithTimeout()
                }.onSuccess { sus ->
                    when (sus) {
                        null -> {
                            LogUtils.d("----断开设备---- 失败  超时--")
                            m.close()
                            disconnectCallBack?.invoke(false)
                        }

                        else -> {
                            LogUtils.d("----断开设备---- 成功")
                            disconnectCallBack?.invoke(false)
                        }
                    }
                }.onFailure { e ->
                    LogUtils.d("----断开设备---- 失败  status= $e")
                    m.close()
                    disconnectCallBack?.invoke(false)
                }
                // Runs after every outcome of the disconnect attempt, whether it succeeded, timed
                // out or failed.
                clearDeviceInfo()
            }
        } else {
            // 手表走单独的断开流程
            val sus = WatchConnectHelper.getInstance().disconnectWatch(this)
            disconnectCallBack?.invoke(sus)
        }
    }

    /**
     * Unlike disconnectDevice, this keeps deviceInfo. If manager is null, nothing happens, and the
     * handler is not removed from the service.
     */
    suspend fun disconnectDeviceNotClearData() {
        manager?.let { m ->
            LogUtils.d("----断开设备---- start 不清除设备信息")
            if (!m.isConnected()) {
                LogUtils.d("----断开设备---- 失败  未连接--")
                m.close()
            } else {
                kotlin.runCatching {
                    disconnectWithTimeout()
                }.onSuccess { sus ->
                    when (sus) {
                        null -> {
                            LogUtils.d("----断开设备---- 失败  超时--")
                            m.close()
                        }

                        else -> LogUtils.d("----断开设备---- 成功")
                    }
                }.onFailure { e ->
                    LogUtils.d("----断开设备---- 失败  status= $e")
                    m.close()
                }
            }
            // Removal happens whatever the disconnect outcome was.
            igpService?.onlyRemoveBleManagerHandler(this)
        }
    }

    fun fetchDeviceData() {
        // Syncing starts only when the device reports the data management module.
        if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, this)) {
            LogUtils.d("fetchDeviceData 获取设备数据")
            startSyncing()
        }
    }

    fun getBannerAndRecommendDevice() {
        handlerMainScope.launch {
            // 并发请求轮播图与推荐设备，失败时写入 null
            kotlin.runCatching {
                // Both requests run concurrently. Each failure nulls only its own flow.
                val bannerListTask = async { bannerList(this@DeviceBleManagerHandler) }
                val deviceListTask = async { deviceList(this@DeviceBleManagerHandler) }
                _bannerInfo.emit(bannerListTask.await().getOrNull())
                _recommendDeviceList.emit(deviceListTask.await().getOrNull())
            }
        }
    }

    val deviceInfoLiveData by lazy {
        MutableLiveData<ScannedDevice>()
    }

    val deviceMaxActivityFileNum: Int by lazy { 0 }
}
