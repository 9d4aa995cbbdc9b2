package com.melnevel.globalapp.devicemodule.service

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.bluetooth.BluetoothDevice
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {


    /* 参数-设备 */
    var manager: IGPDeviceManager? = null
        private set

    /**
     * Volatile because the field is read and replaced from different threads.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null


    private var disconnectAndReconnectCount = 0

    /**
     * 通过扫描重连设备
     */
    private fun reconnectByScanning(
        connectDeviceInformation: ScannedDevice, connectFail: ((Int) -> Unit?)? = null
    ) {
        BleScanUtils.getInstance().startScanBle()
        // The listener may receive several batches of results; the scan keeps running until one of
        // them holds the saved address.
        BleScanUtils.getInstance().setOnListener({
            LogUtils.d("一代设备 通过扫描重连 scanResults = $it")
            // 循环以寻找匹配的设备
            val bluetoothDevice =
                it.firstOrNull { result -> result.device.address == connectDeviceInformation.address }?.device
            // 判断是否找到了设备
            if (bluetoothDevice != null) {
                // The scan is stopped before connecting, so a later batch cannot start a second
                // connect to the same device.
                BleScanUtils.getInstance().stopScanBle()
                manager?.connect(bluetoothDevice)
                    ?.retry(3, 200)
                    ?.useAutoConnect(false)
                    ?.done {
                        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                        ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接成功")
                    }
                    ?.fail { _, status ->
                        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=" + status)
                        ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接失败 $status")
                        ConnectDataCollection.reportConnectData(connectLog)
                    }
                    ?.enqueue()
            }
        }) {
            // A scan error stops the scan and reports the collected log as a failed connect.
            BleScanUtils.getInstance().stopScanBle()
            ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接失败 搜索错误")
            ConnectDataCollection.reportConnectData(connectLog)
        }
    }

    private fun refreshIGSDeviceCache(devFirmwareCode: Int? = null, onCompletion: (() -> Unit)? = null) {
        // The launched task uses the captured value, so replacing deviceInfo later does not change
        // the device being refreshed.
        deviceInfo?.also {
            handlerMainScope.launch(Dispatchers.Main) {
                refreshIgsDeviceCacheTask(it, devFirmwareCode, this@DeviceBleManagerHandler, onCompletion)
            }
        }
    }

    /**
     * 清除所有活动的读取中标记
     */
    private fun removeAllIsCurReadData() {
        mActivityLists.forEach {
            it.curReadData = false
        }
        // The homepage progress is recalculated after the flags are cleared, so it reflects the
        // cleared state.
        calculateHomepageProgress()
    }

    private fun removeBond(device: BluetoothDevice?): Boolean {
        //BLUETOOTH_CONNECT
        if (!XXPermissions.isGranted(Utils.getApp(), BLUETOOTH_CONNECT)) {
            LogUtils.d("----断开设备---- 无BLUETOOTH_CONNECT权限")
            return false
        }
        LogUtils.d("-----断开设备---- deviceInfo:${deviceInfo == null}， bondState = ${device?.bondState}")
        if (device == null) {
            return false
        }
        var result = false
        LogUtils.d("----断开设备---- Removing bond information...")
        // An unbonded device counts as success, so callers only see false when there is no
        // permission, no device, or the hidden call fails.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            result = true
            LogUtils.d("----断开设备---- Device is not bonded")
        } else {
            try {
                // removeBond is not public API, so it is reached by reflection; any failure is
                // logged and leaves the result false.
                val method = device.javaClass.getMethod("removeBond")
                LogUtils.d("----断开设备---- device.removeBond() (hidden)")
                result = (method.invoke(device) as Boolean)
            } catch (e: Exception) {
                LogUtils.d("----断开设备---- 删除绑定时发生异常  $e")
            }
        }
        return result
    }

    private fun removeIsCurReadData(syncActivityBean: ActivityListBean) {
        syncActivityBean.curReadData = false
        calculateHomepageProgress()
    }

    private suspend fun requestIsUseCFix() {
        coroutineScope {
            // Both fetches run at once; coroutineScope waits for both, and a failure in one
            // cancels the other and is rethrown.
            val globalConfigDeferred = async { fetchGlobalConfig(this@DeviceBleManagerHandler) }
            val userSettingDeferred = async { fetchUserSetting(this@DeviceBleManagerHandler) }

            awaitAll(globalConfigDeferred, userSettingDeferred)
        }
    }


    private fun restDisconnectAndReconnectCount() {
        disconnectAndReconnectCount = 0
    }

    /** 发送在线星历文件 */
    suspend fun sendAGPS() {
        try {
            val url = "https://online-live1.services.u-blox.com/GetOnlineData.ashx" + "?token=${UserIdentity().getDefaultConfig().agpsToken}"
            // Only the part before the token is logged, so the token never reaches the log.
            LogUtils.e("sendOnlineAGPSUrl---url = ${url.substringBefore("?token=")}")
            NewApiService.create(30L).downloadFileByUrlSuspend(url).also {
                // A failed response returns without sending anything and without logging.
                if (!it.isSuccessful) return@also
                it.body()?.byteStream()?.use { responseStream ->
                    val bytes = responseStream.readBytes()
                    // Byte 10 is read unsigned, then shifted by 2000 - 208; bytes 12 and 13 are
                    // zero-padded to two digits. Example: bytes 10, 12 and 13 of 0xE1 (-31 signed,
                    // so 225), 5 and 9 give "online_20170509.ubx". A body shorter than 14 bytes
                    // throws here, and the outer catch ends the send.
                    val fileName =
                        "online_${(bytes[10].toInt().let { i -> if (i < 0) i + 256 else i } + 2000 - 208).toString()}${
                            if (bytes[12] < 10) "0" + bytes[12] else bytes[12]
                        }${if (bytes[13] < 10) "0" + bytes[13] else bytes[13]}.ubx"
                    LogUtils.e("file name$fileName")
                    // The result is null when manager is null, and the log below then prints null.
                    val isSendSuccess = manager?.writeEphemerisData(
                        WeatherData(
                            ephemerisData = Ephemeris(
                                fileName, bytes, agpsType = Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ONLINE
                            )
                        )
                    )?.await()
                    LogUtils.e("发送OnlineAGPS isSuccess = $isSendSuccess  ,fileName = $fileName")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun reset() {
        LogUtils.d(
            "mActivityLists=${mActivityLists.size},mRouteLists=${mRouteLists.size}," + "mTrainingLists=${mTrainingLists.size}, " + "firstAutoGetActivityListStatus=${firstAutoGetActivityListStatus.name}"
        )

        mIsFirmwareMustBeUpgraded = false
        mIsAppMustBeUpgraded = false

        if (firstAutoGetActivityListStatus != TransmissionStatus.NotStarted) {
            firstAutoGetActivityListStatus = TransmissionStatus.NotStarted
        }
    }


    companion object {
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_TRACE to "trace",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_ROUTE to "route",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_TRAINING to "training",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_EPH to "eph",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_BDS to "bds",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_LOG to "log",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_GSX to "gsx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_FRR to "frr",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_TYPE_GPX to "gpx",
        )
    }
}
