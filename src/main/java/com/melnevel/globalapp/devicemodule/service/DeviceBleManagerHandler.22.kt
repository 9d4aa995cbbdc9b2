package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AddOrUpdateDeviceConnectRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    // 当前连接的设备
    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var manager: IGPDeviceManager? = null

    private var mBaseViewModelSet: Set<BaseViewModel>? = null

    internal lateinit var handlerMainScope: CoroutineScope

    /**
     * 配置用户信息附件,进行同步
     */
    suspend fun configureUserInformationAccessory() {
        // Any failure is swallowed here, including the null assertion when user details are
        // missing; without a manager nothing is written.
        runCatching {
            val userDetailsInfo = getUserDetailsInfo()!!
            val manager = manager ?: return@runCatching null
            writeAccessoriesHeartRateZone(
                melneVelPeripheralManager = manager, value = PeripheralHr
                    .peripheral_hr_data_zone
                    .newBuilder()
                    .addAllValue(
                        when (userDetailsInfo.member.heartRateComputeMode) {
                            // Mode 0 sends the heart-rate zones, mode 1 the reserve zones and any
                            // other mode the lactate-threshold zones; only each zone's start goes
                            // out, then 0xFE is appended as the last value.
                            0 -> userDetailsInfo.heartRate
                            1 -> userDetailsInfo.heartRateReserve
                            else -> userDetailsInfo.heartRateLactateThreshold
                        }.map { it.start }
                    )
                    .addValue(0xFE.toLong())
                    .build()
            )?.await()
        }
    }

    private val mActivityLists = mutableListOf<ActivityListBean>()

    private val itemChangeLiveData = MutableLiveData<Boolean>()

    @Synchronized
    fun deleteActivityItem(activityBean: ActivityListBean) {
        // Only the first equal item is removed; an absent item is a no-op.
        mActivityLists.remove(activityBean)

        mBaseViewModelSet
            ?.find {
                it is DataManagementViewModel
            }
            ?.let {
                it as DataManagementViewModel

                // The view model update is launched on Main, so it runs after this synchronized
                // block has returned; the lock covers only the list removal.
                handlerMainScope.launch(Dispatchers.Main) {
                    it.deleteActivityItemCoroutine()
                }
            }

        // postValue is used so this method can be called from any thread.
        itemChangeLiveData.postValue(true)
    }

    suspend fun deleteRideModel(mode: Config.mode_msg) {
        // Failures are swallowed; with no manager the block still succeeds with null, so riding
        // modes are reread.
        kotlin.runCatching {
            manager?.deleteRidingMode(mode)?.await()
        }
            .onSuccess {
                // 删除成功后重新读取骑行模式
                getRideModel()
            }
    }

    fun deviceVersionInfoIsSentToServer(
        bleAppVer: Int?,
        mcuVer: Int?,
        bleBootVer: Int?,
        isCreekWatch: Boolean
    ) {
        handlerMainScope.launch {
            // This is read before the null check below, so the log can show a null SN.
            val deviceID = getDeviceInfo()?.snNumber
            LogUtils.d("设备信息保存到后台  sn = $deviceID ")

            val deviceInfo = getDeviceInfo() ?: return@launch
            val deviceWatchName = deviceInfo.deviceName
            // Radar tail lights and RalmeTro devices never send manufacturer data.
            val manufacturerData =
                if (DeviceConstant.isRadarTailLight(deviceWatchName) || DeviceConstant.isRalmeTroDevice(
                        deviceWatchName
                    )
                ) null
                else deviceInfo.manufactureData
            val userLatStr = LocalCacheManager.getInstance().userLat
            // A stored "0.0" means no location and is sent as null.
            val userLat = if (userLatStr == "0.0") null else userLatStr.toDouble()
            val userLngStr = LocalCacheManager.getInstance().userLng
            val userLng = if (userLngStr == "0.0") null else userLngStr.toDouble()
            val address = deviceInfo.address ?: "111"
            val addOrUpdateDeviceConnectRequestBean =
                AddOrUpdateDeviceConnectRequestBean(
                    deviceWatchName,
                    manufacturerData,
                    address,
                    deviceID,
                    mcuVer,
                    bleAppVer,
                    bleBootVer,
                    userLat,
                    userLng
                )

            // Upload failures are only logged, never retried.
            runCatching {
                val newApiService = NewApiService.create()
                newApiService.addOrUpdateDeviceConnect(addOrUpdateDeviceConnectRequestBean)
            }.onSuccess {
                LogUtils.d("设备信息保存到后台  success  $it")
            }.onFailure {
                LogUtils.d("设备信息保存到后台  Failure  $it")
            }
        }
    }

}
