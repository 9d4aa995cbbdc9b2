/*
 * Base ViewModel for device screens that shares Bluetooth state with the app-wide device service
 * and gives unit labels. When the service's BLE manager handler exists at construction time,
 * connectStatus and deviceInfo are that handler's own LiveData objects. Otherwise they are fresh
 * local ones. Each instance registers itself with the service during init. Request results arrive
 * through setRequestStatus, which updates isRequesting and requestStatus together. The companion
 * holds network and dialog flags that are static, so every instance sees the same values.
 */
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType

open class BaseViewModel : ViewModel() {

    /**
     * Created on first access with no locking, so first use should happen on one thread.
     */
    val newApiService: NewApiService by lazy(LazyThreadSafetyMode.NONE) { NewApiService.getInstance() }

    ///////************************************* ble status ********************************************/////////

    val requestStatus = MutableLiveData<Pair<WriteCommand, Boolean>>()

    /**
     * Starts false and setRequestStatus sets it back to false once a command's result is known.
     */
    val isRequesting = MutableLiveData(false)

    val connectStatus: MutableLiveData<ConnectStatus>

    /**
     * Uses postValue, so it can be called from a background thread. isRequesting is posted before
     * the result, so the loading flag clears in the same pass that delivers the command outcome.
     */
    fun setRequestStatus(command: WriteCommand, isSuccess: Boolean) {
        LogUtils.e("command = $command   isSuccess = $isSuccess")
        isRequesting.postValue(false)
        requestStatus.postValue(command to isSuccess)
    }


    //////************************ device method *******************************///////

    val igpDeviceService: IGPDeviceService?
        get() = MelnevelApp.igpDeviceService

    /**
     * Read again on every access; it is null when the service or its handler is missing.
     */
    val currBleManagerHandler: DeviceBleManagerHandler?
        get() = igpDeviceService?.bleManagerHandler

    /**
     * @description: lazy 是kotlin中的关键字，用于属性委托，表示延迟加载，只有第一次访问的时候初始化。
     * If you're sure that the delegate will be accessed only from a single thread, you can use the [LazyThreadSafetyMode.NONE] mode to avoid the synchronization overhead.
     */
    val mUserIdentity by lazy(LazyThreadSafetyMode.NONE) { UserIdentity() }
    /**
     * A null encrypted id becomes an empty string. The value is fixed at first access.
     */
    val mUidEncrypted by lazy(LazyThreadSafetyMode.NONE) { mUserIdentity.userIdEncrypted ?: "" }

    val deviceInfo: MutableLiveData<ScannedDevice>


    /**
     * Cached at first read, unlike lengthUnit and heightUnit, which query CommonUtils on every
     * call.
     */
    val mUnitTypeLength by lazy(LazyThreadSafetyMode.NONE) { CommonUtils.getUnitType("distance") }
    val mUnitTypeHeight by lazy(LazyThreadSafetyMode.NONE) { CommonUtils.getUnitType("altitude") }

    /**
     * 公/英制 长度公共单位
     */
    fun lengthUnit(): String {
        // Any unit type other than Metric gives "Mile", and the same rule holds for speedUnit.
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) "Km" else "Mile"
    }

    /**
     * 公/英制 速度公共单位
     */
    fun speedUnit(): String {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km/h" else "mile/h"
    }

    /**
     * 公/英制 高度公共单位
     */
    fun heightUnit(): String {
        return if (CommonUtils.getUnitType("altitude") == UnitType.Metric) "m" else "ft"
    }

    private fun setViewModel() {
        // Does nothing when no device service exists.
        igpDeviceService?.addVieModel(this)
    }

    init {
        // With a handler present, this ViewModel holds the handler's LiveData object itself, so
        // values posted there reach every ViewModel that shares it. Without a handler, the status
        // defaults to DeviceDisconnected.
        connectStatus = currBleManagerHandler?.deviceConnectStatusLiveData ?: MutableLiveData(ConnectStatus.DeviceDisconnected)
        deviceInfo = currBleManagerHandler?.deviceInfoLiveData ?: MutableLiveData()
        setViewModel()
    }

    /**
     * These fields live for the whole process and are shared across all instances.
     */
    companion object {
        var networkStatus: MutableLiveData<NetworkStatus> = MutableLiveData(NetworkStatus.Connected)
        var mainPageNetworkStatus: MutableLiveData<NetworkStatus> = MutableLiveData(NetworkStatus.Connected)
        var errorTimesCounter = 0
        var isShowForceDeleteDialog = MutableLiveData(false)
    }


}
