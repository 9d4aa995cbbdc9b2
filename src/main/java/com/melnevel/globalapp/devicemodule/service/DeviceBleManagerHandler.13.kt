package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// This file shows part of the class DeviceBleManagerHandler. This part covers reading the
// serial number of a device, starting live tracking and reconnecting to a device.
// Members used here and declared in other parts of the class:
//   private fun getBroadcastViewModel(): BroadcastViewModel?
//   private fun reconnectByScanning(connectDeviceInformation: ScannedDevice, connectFail: ((Int) -> Unit)?)
//   fun setDeviceConnectStatus(value: ConnectStatus)
//   fun setDeviceInfo(value: ScannedDevice)
//   fun startLiveTrack()
class DeviceBleManagerHandler {

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var isReconnect: Boolean = false

    private var manager: IGPDeviceManager? = null

    private var mIsInLiveTracking: Boolean? = null //直播模式

    private var connectLog: CopyOnWriteArrayList<ConnectStepBean> = CopyOnWriteArrayList()

    private lateinit var handlerMainScope: CoroutineScope

    internal suspend fun readSNNumber(
        deviceType: DeviceType,
        generation: Int,
        supportFunctionList: List<DeviceInformation.FunctionType>
    ): String? {
        try {
            LogUtils.d("读取SN码  deviceType = $deviceType, generation = $generation, supportFunctionList = $supportFunctionList")
            // Unsupported types or missing function flags return null without sending any command
            // to the device.
            if (!isSnReadSupported(deviceType, supportFunctionList)) {
                return null
            }
            val sn = when (deviceType) {
                DeviceType.CycleComputer -> {
                    // A null manager yields a null SN rather than an error.
                    manager?.readSerialNumber()?.retry(0)?.await()
                }

                DeviceType.Accessory -> {
                    readAccessorySN(this, generation)
                }

                else -> {
                    null
                }
            }
            return sn
        } catch (e: CommandError) {
            LogUtils.d("读取SN码失败  ${e.errorType}")
            return null
        }
    }

    private fun isSnReadSupported(
        type: DeviceType, list: List<DeviceInformation.FunctionType>
    ): Boolean {
        return when (type) {
            DeviceType.CycleComputer -> {
                list.contains(DeviceInformation.FunctionType.READ_SN_FUNCTION)
            }

            DeviceType.Accessory -> {
                list.contains(DeviceInformation.FunctionType.ACCESSORY_READ_SN_FUNCTION)
            }

            else -> {
                // Types other than cycle computers and accessories, watches included, never have
                // their SN read.
                false
            }
        }
    }

    private suspend fun readAccessorySN(thisRef: DeviceBleManagerHandler, generation: Int): String? {
        return if (generation != 1) {
            thisRef.manager?.accessoriesFactoryDelegate?.readAccessoriesSN()?.retry(0)?.await()
        } else {
            // 1代配件的SN取自设备名中"-"之后的部分
            runCatching {
                val devName = thisRef.manager?.readDeviceNameSuspend()
                // substringAfter returns the whole name when it has no "-", so "XY-1234" gives
                // "1234" and "XY1234" gives "XY1234".
                val devSN = devName?.substringAfter("-")
                LogUtils.d("读取SN码 1代配件读sn devSN = $devSN, devName = $devName")
                devSN
            }.getOrNull()
        }
    }

    private fun readyToStartLiveTrack() {
        startLiveTrack()
        // The flag is set after startLiveTrack, so the posted value is always true.
        mIsInLiveTracking = true
        getBroadcastViewModel()?.isInLiveTracking?.postValue(mIsInLiveTracking)
    }

    private fun reconnect(
        connectDeviceInformation: ScannedDevice,
        connectFail: ((Int) -> Unit)? = null,
    ) {
        // The flag stays set even when the permission check below returns early.
        isReconnect = true
        LogUtils.d("--连接相关-- reconnect, ----重新连接设备----" + " reconnect, 调用连接方法, manager=${manager}, iGPDeviceType=${manager?.iGPDeviceType?.generation}, pbData=${deviceInfo?.pbData} ")
        LogUtils.d("重新连接 重新创建  old = $manager    devPbBean= ${connectDeviceInformation.devPbBean}")
        LogUtils.d("重新连接 重新创建  curr = $manager    devPbBean = ${connectDeviceInformation.devPbBean}")
        // This must run before the deviceInfo check below, so the watch branch tests the device
        // being reconnected rather than the previous one.
        setDeviceInfo(connectDeviceInformation)

        // 1代配件且已有扫描与定位权限时，通过扫描重连
        val isIgpAccessory1 = manager?.iGPDeviceType?.generation == 1
        var hasPermission: Boolean
        if (Build.VERSION.SDK_INT >= 31) {
            val hasConnectPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.BLUETOOTH_CONNECT)
            val hasScanPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.BLUETOOTH_SCAN)
            val fineLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_FINE_LOCATION)
            LogUtils.d("--连接相关-- hasConnectPermission = $hasConnectPermission, hasScanPermission=$hasScanPermission,fineLocationPermission=${fineLocationPermission}")
            // This early return marks the device disconnected and reports the log, but never
            // invokes connectFail.
            if (!hasConnectPermission) {
                setDeviceConnectStatus(ConnectStatus.DeviceDisconnected)
                ConnectDataCollection.addLog(
                    this,
                    ConnectStepName.IsBluetoothTurnedOn,
                    "失败 无BLUETOOTH_CONNECT权限"
                )
                ConnectDataCollection.reportConnectData(connectLog)
                return
            }
            // On API 31+ a missing BLUETOOTH_CONNECT aborts the reconnect, but missing scan or
            // fine-location permission only disables the scanning path.
            hasPermission = hasScanPermission && fineLocationPermission

        } else {
            val coarseLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_COARSE_LOCATION)
            val fineLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_FINE_LOCATION)
            LogUtils.d("--连接相关-- coarseLocationPermission = $coarseLocationPermission, fineLocationPermission=$fineLocationPermission")
            hasPermission = coarseLocationPermission && fineLocationPermission
        }

        // Generation-1 accessories reconnect by scanning only when scan permissions are granted;
        // otherwise they fall through to the watch or direct-address paths below.
        if (isIgpAccessory1 && hasPermission) {
            reconnectByScanning(connectDeviceInformation, connectFail)
        } else {
            if (deviceInfo?.deviceType == DeviceType.Watch) {
                // handlerMainScope is lateinit, so reaching this before it is assigned throws.
                handlerMainScope.launch {
                    WatchConnectHelper.instance.reconnect(
                        this@DeviceBleManagerHandler,
                        connectDeviceInformation.address ?: ""
                    )
                }
            } else {
                val connectManager =
                    Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                connectManager.adapter.getRemoteDevice(connectDeviceInformation.address)
                    .let { device ->
                        manager?.connect(device)?.retry(3, 200)
                            ?.useAutoConnect(false)
                            ?.let {
                                it.done {
                                    LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                                    ConnectDataCollection.addLog(
                                        this,
                                        ConnectStepName.Connect,
                                        "连接成功"
                                    )
                                }?.fail { device, status ->
                                        onReconnectFailed(connectFail, device, status)
                                    }
                                    ?.enqueue()
                            }
                    }
            }
        }
    }

    private fun onReconnectFailed(
        connectFail: ((Int) -> Unit)?,
        device: BluetoothDevice,
        status: Int,
    ) {
        // The caller's callback runs before the failure is logged and the connect data is
        // reported.
        connectFail?.invoke(status)
        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=$status")
        val gpsStatus = if (LocationUtil.isGpsEnabled()) "手机定位已开启" else "手机定位已关闭"
        ConnectDataCollection.addLog(
            this, ConnectStepName.Connect, "连接失败 $status, $gpsStatus"
        )
        ConnectDataCollection.reportConnectData(connectLog)
    }
}
