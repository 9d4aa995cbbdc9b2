/*
 * Bridges Flutter pages to a device's Wi-Fi delegate, reached over BLE through
 * MelnevelApp.igpDeviceService, and reports outcomes to Flutter as FlutterBoost events:
 * "wifiConnectStateEvent", "wifiDeleteStateEvent" and "readWifiListStateEvent". Command methods
 * launch on the shared scope, await a delegate call and map the result into a small map. The
 * connection result arrives later through the listener that wiFiConnectedPageInit installs and
 * wiFiConnectedPageDestroy clears. readWiFiList turns device scanning on and polls the lists;
 * stopReadWiFiList ends the polling, and closeDeviceWifiModel turns scanning off.
 */
package com.melnevel.globalapp.util.helper

import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.blelib.DeviceReturnStatus
import com.melnevel.blelib.bean.Wifi
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BGOneWifiHelper {

    /**
     * encryptionType is used as an index into Wifi.WIFI_ENCRYPT_TYPE.values(), so 1 picks
     * values()[1] and null passes null. The lookup runs inside runCatching, so an out-of-range
     * index takes the failure path.
     */
    fun deviceConnectWiFi(ssid: String, password: String, encryptionType: Int? = null, isHidden: Boolean = false,) {
        LogUtils.d("deviceConnectWiFi init  ====== ssid $ssid  password *** encryptionType $encryptionType isHidden : $isHidden")
        scope.launch {
            runCatching {
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate
                    ?.deviceConnectWiFi(
                        ssid,
                        password,
                        encryptionType?.let { Wifi.WIFI_ENCRYPT_TYPE.values()[it] },
                        isHidden,
                    )?.await()
            }.onSuccess {
                // Success only means the command was sent and awaited. A missing service or
                // delegate also lands here with null, and then no event reaches Flutter.
                LogUtils.d("deviceConnectWiFi 命令成功 Wi-Fi是否连接成功 设备会发送通知 onWifiConnectStatusListener}")
            }.onFailure {
                // Any exception, including a bad encryption index, is reported to Flutter as
                // wifiConnectState false.
                val valueMap = HashMap<String, Any?>()
                valueMap["wifiConnectState"] = false
                FlutterBoost.instance().sendEventToFlutter("wifiConnectStateEvent", valueMap) //刷新数据
                LogUtils.d("deviceConnectWiFi error  ====== ${it.message}")
            }
        }
    }

    fun wiFiConnectedPageInit() {
        LogUtils.d("wiFiConnectedPageInit init ")
        // Replaces any earlier listener. wifiConnectState is true only for
        // WifiConnectionSucceeded, and wifiWrongPassWord is true only for WifiWrongPassword. Any
        // other status sends both as false. Nothing is installed if the delegate is absent at call
        // time.
        MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate?.onWifiConnectStatusListener = {
                val valueMap = HashMap<String, Any?>()
                val success = it == DeviceReturnStatus.WifiConnectionSucceeded
                valueMap["wifiConnectState"] = success
                valueMap["wifiWrongPassWord"] = it == DeviceReturnStatus.WifiWrongPassword
                FlutterBoost.instance().sendEventToFlutter("wifiConnectStateEvent", valueMap) //刷新数据
                LogUtils.d("deviceConnectWiFi 设备通知 success ====== code $it}")
            }
    }

    fun wiFiConnectedPageDestroy() {
        LogUtils.d("wiFiConnectedPageDestroy Destroy ")
        // Stops status events after the page closes. A connect command already launched keeps
        // running.
        MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate?.onWifiConnectStatusListener = null
    }


    fun deleteWiFi(ssid: String) {
        LogUtils.d("deleteWiFi init  ====== ssid $ssid ")
        scope.launch {
            runCatching {
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate
                    ?.deleteWiFi(ssid)?.retry(0)?.await()
            }.onSuccess {
                val valueMap = HashMap<String, Any?>()
                // The awaited result is forwarded as is. A missing delegate chain makes it null
                // rather than false.
                valueMap["deleteWiFiState"] = it
                FlutterBoost.instance().sendEventToFlutter("wifiDeleteStateEvent", valueMap) //刷新数据
                LogUtils.d("deleteWiFi success ====== code $it}")
            }.onFailure {
                val valueMap = HashMap<String, Any?>()
                // On failure false is sent under deleteWiFiState.
                valueMap["deleteWiFiState"] = false
                FlutterBoost.instance().sendEventToFlutter("wifiDeleteStateEvent", valueMap) //刷新数据
                LogUtils.d("deleteWiFi error  ${it.message}}")
            }
        }
    }


    /**
     * The two reads fail independently, and a failed read leaves its entry null while the other
     * entry is still sent. A missing delegate yields an empty list instead, so Flutter sees an
     * empty list rather than null.
     */
    private suspend fun doReadWiFiList(bleManagerHandler: DeviceBleManagerHandler) {
        //读取Wi-Fi列表
        val readWiFiList = runCatching {
            bleManagerHandler.manager?.newWiFiDelegate?.readWiFiList()?.retry(0)?.await() ?: emptyList()
        }
        //读取已保存的Wi-Fi列表
        val readSavedWiFiList = runCatching {
            bleManagerHandler.manager?.newWiFiDelegate?.readSavedWiFiList()?.retry(0)?.await() ?: emptyList()
        }

        val valueMap = HashMap<String, Any?>()

        valueMap["readWiFiList"] = readWiFiList.getOrNull()?.let { writeListToByteArray(it) }
        valueMap["readSavedWiFiList"] = readSavedWiFiList.getOrNull()?.let { writeListToByteArray(it) }

        FlutterBoost.instance().sendEventToFlutter("readWifiListStateEvent", valueMap) //刷新数据

    }

    /**
     * If one toByteArray call throws, the loop stops and only the entries converted so far are
     * returned, so the result can be shorter than the input.
     */
    private fun writeListToByteArray(list: List<Wifi.wifi_data_message>): MutableList<ByteArray> {
        val tempList = ArrayList<ByteArray>()
        try {
            for (wifi_data_message in list) {
                tempList.add(wifi_data_message.toByteArray())
            }
        } catch (e: Exception) {
            LogUtils.d("readWiFiList writeListToByteArray Exception: " + e.message)
        }
        LogUtils.d("readWiFiList writeListToByteArray : size  ====== ${tempList.size}")
        return tempList
    }

    /**
     * MainScope runs launches on the main dispatcher under a SupervisorJob, so one failed launch
     * does not cancel the others.
     */
    val scope: CoroutineScope = MainScope()

    /**
     * Holds the polling job, so that a later readWiFiList or stopReadWiFiList can cancel it.
     */
    private var readJob: Job? = null

    fun stopReadWiFiList() {
        // Cancels only the read job. Later launches on scope, including deviceConnectWiFi,
        // deleteWiFi and closeDeviceWifiModel, still run.
        readJob?.cancel()
    }

    fun readWiFiList() {
        // Cancelling first keeps at most one polling loop alive.
        readJob?.cancel()
        readJob = scope.launch {
            //打开设备wifi搜索
            runCatching {
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate
                    ?.onOrOffDeviceWiFiSearch(true)?.retry(0)?.await()
            }.onSuccess {
                //查询wifi设备搜索列表
                LogUtils.d("readWiFiList onOrOffDeviceWiFiSearch 结果: $it")
                // The first read comes right after search is enabled. Later reads come at about
                // 1.5 s, 5.5 s, 9.5 s and so on.
                MelnevelApp.igpDeviceService?.bleManagerHandler?.apply {
                    this.let {
                        doReadWiFiList(it)
                    }
                }

            }.onFailure {
                LogUtils.d("readWiFiList onOrOffDeviceWiFiSearch 结果: false")
                // If enabling search fails, the job ends without reading or polling.
                return@launch
            }
            delay(1500)
            MelnevelApp.igpDeviceService?.bleManagerHandler?.apply {
                this.let {
                    doReadWiFiList(it)
                }
            }
            // Polls every 4000 ms until stopReadWiFiList, or a new readWiFiList, cancels this job.
            while (isActive) {
                delay(4000)
                MelnevelApp.igpDeviceService?.bleManagerHandler?.apply {
                    this.let {
                        doReadWiFiList(it)
                    }
                }
            }
        }
    }

    /**
     * Launches separately from readJob, so polling keeps running unless stopReadWiFiList is also
     * called.
     */
    fun closeDeviceWifiModel() {
        scope.launch {
            //关闭设备wifi搜索
            val result = runCatching {
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.newWiFiDelegate
                    ?.onOrOffDeviceWiFiSearch(false)?.retry(0)?.await()
            }
            // The result is only logged. No event is sent to Flutter.
            if (result.isSuccess) {
                LogUtils.d("stopReadWiFiList onOrOffDeviceWiFiSearch 结果: ${result.getOrNull()}")
            }
            if (result.isFailure) {
                LogUtils.d("stopReadWiFiList onOrOffDeviceWiFiSearch 结果: false")
            }
        }
    }
}
