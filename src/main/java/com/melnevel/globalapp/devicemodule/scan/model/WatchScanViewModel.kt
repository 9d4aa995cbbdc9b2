/*
 * Runs a watch scan through CreekManager and publishes the results as Compose state. Each batch of
 * devices is kept only when the device name contains some entry of searchFilters and the RSSI is
 * non-null. Kept devices get their nickname from a local cache and are sorted strongest signal
 * first. A coroutine then fetches missing nicknames from newApiService, so they appear only in
 * later batches. The binding flow calls popWatchPinCodeBox, then passes the returned handler and
 * device to inputPinCodeBindDevice.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.util.Base64

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceInfo
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WatchScanViewModel : BaseViewModel(){

    sealed interface ScanResultInterface {

        object Failed : ScanResultInterface

        data class Success(
            val results: List<ScanDeviceModel>,
        ) : ScanResultInterface
    }

    /**
     * Matching is a plain substring test on the device name; while this list is empty, no device
     * passes and every batch publishes an empty Success.
     */
    val searchFilters = mutableListOf<String>()

    var isScanning by mutableStateOf(false)
    /**
     * Null until the first batch arrives. Each devices callback replaces it with the whole
     * filtered list of that batch, not merged with earlier ones.
     */
    var scanResult by mutableStateOf<ScanResultInterface?>(null)

    /**
     * Keyed by device id. A lookup that fails or yields null is stored as an empty string, so
     * containsKey stays true and that device is never queried again.
     */
    private val nicknameMap = mutableMapOf<String, String>()

    fun startScan() {
        isScanning = true
        CreekManager.sInstance.scan(
            30,
            devices = {
                it.forEach { scanModel ->
                    val id = scanModel.device?.id
                    val name = scanModel.device?.name
                    val type = scanModel.firmwareId
                    val rssi = scanModel.rssi
                    LogUtils.d("watch Scan-> devices: id = $id、name = $name 、type = $type、rssi = $rssi、 ")
                }
                val list = it.filter { device ->
                    searchFilters.any { filter ->
                        device.device?.name?.contains(
                            filter
                        ) == true
                    }
                }.toMutableList().filter { device ->
                    device.rssi != null
                }
                list.forEach { device ->
                    val uuid = device.device?.id ?: ""
                    // Devices whose lookup has not finished yet get an empty nickname in this
                    // batch.
                    device.deviceNickname = nicknameMap[uuid] ?: ""
                }
                val sortedList = list.sortedByDescending { device ->
                    device.rssi
                }

                scanResult = ScanResultInterface.Success(sortedList)

                // 补充查询尚未缓存的设备昵称
                viewModelScope.launch {
                    // Iterates the filtered list, not sortedList, and runs the lookups one after
                    // another inside this single coroutine.
                    list.forEach { device ->
                        val uuid = device.device?.id ?: return@forEach
                        if (!nicknameMap.containsKey(uuid)) {
                            nicknameMap[uuid] = runCatching {
                                val deviceName = device.device?.name ?: ""
                                // The greedy pattern removes everything from the first "(" to the
                                // last ")", so "Watch X(AB12)" becomes "Watch X"; this stripped
                                // model is what the server lookup is keyed on.
                                val deviceModel = deviceName.replace("\\(.*\\)".toRegex(), "")
                                newApiService.getDeviceInfoSuspend(
                                    manufactureData = device.macAddress,
                                    name = deviceModel
                                ).data.nickName
                            }.getOrNull() ?: ""
                        }
                    }
                }
            },
            endScan = {
                isScanning = false
                LogUtils.d("watch Scan-> endScan")
            }
        )
    }

    /**
     * Clears the flag here as well as in endScan, so the UI stops showing a scan right away.
     */
    fun stopScan() {

        CreekManager.sInstance.stopScan()

        isScanning = false
    }

    /**
     * 请求设备信息
     */
    suspend fun requestDeviceDetailsInfo(manufactureData: String, devName: String):Flow<DeviceInfo>  = flow {
        val deviceModel = devName.replace("\\(.*\\)".toRegex(), "")
        val deviceInfoSuspend =
            newApiService.getDeviceInfoSuspend(manufactureData, deviceModel)
        emit(deviceInfoSuspend.data)
    }

    /**
     * Returns null only when the request throws or the body, its data or its inner data is null.
     * Base64 decoding and protobuf parsing sit outside runCatching, so malformed data throws to
     * the caller.
     */
    suspend fun popWatchPinCodeBox(
        address:String, devName:String?
    ):Triple<Boolean, DeviceBleManagerHandler, ScannedDevice>? {
        val deviceModel = devName?.replace("\\(.*\\)".toRegex(), "") ?: ""
        val pbResult = runCatching {
            newApiService.getDeviceDetailsInfoSuspend(address, deviceModel, "0").body()?.data?.data
        }
        pbResult.onSuccess {
            LogUtils.d("获取详细PB数据 pbBase64Str = $it")
        }
        pbResult.onFailure {
            LogUtils.d("获取详细PB数据 pbBase64Str = ${it.message}")
        }
        val pbBase64Str = pbResult.getOrNull() ?: return null
        val decodeToString = Base64.decode(pbBase64Str, Base64.DEFAULT)
        val deviceInfo = DeviceInformation.DeviceInfo.parseFrom(decodeToString)

        val deviceName = deviceInfo.devCustomName

        // Takes the URL of the first image of type BIG, or an empty string if there is none; the
        // DFU URL below is picked the same way.
        val bigImgUrl =
            deviceInfo.deviceImageList.firstOrNull { it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG }?.url
                ?: ""
        val upgradePkgUrl =
            deviceInfo.deviceImageList.firstOrNull { it?.imageType == DeviceInformation.DeviceImage.ImageType.DFU }?.url
                ?: ""
        val generation = deviceInfo.generation
        val accessory = deviceInfo.isAccessory
        val isShowRecommendDevice = deviceInfo.isShowRecommendDevice
        val connectionMode = deviceInfo.connectionMode
        val type = DeviceType.Watch
        // deviceName holds the stripped model, and deviceNickname holds the custom name from the
        // server data. rssi is 0 because no scan reading exists on this path.
        val scannedDevice = ScannedDevice(
            isAccessory = accessory,
            deviceType = type,
            deviceName = deviceModel,
            generation = generation,
            deviceNickname = deviceName,
            address = address,
            rssi = 0,
            bigImageUrl = bigImgUrl,
            dfuImageUrl = upgradePkgUrl,
            pbData = pbBase64Str,
            connectionMode = connectionMode,
            isShowRecommendDevice = isShowRecommendDevice
        )
        // Created here and returned in the Triple, so the caller can hand this same handler to
        // inputPinCodeBindDevice.
        val dbm = DeviceBleManagerHandler(null)
        val watchConnectHelper = WatchConnectHelper.getInstance()
        return Triple(watchConnectHelper.popWatchPinCodeBox(
            dbm, scannedDevice
        ), dbm, scannedDevice)
    }

    /**
     * Delegates to the shared WatchConnectHelper with the handler and device returned by
     * popWatchPinCodeBox.
     */
    suspend fun inputPinCodeBindDevice(
        dbmHandler : DeviceBleManagerHandler,
        connectDeviceInformation : ScannedDevice,
        pinCode : String
    ) = WatchConnectHelper.getInstance().inputPinCodeBindDevice(dbmHandler, connectDeviceInformation, pinCode)

}
