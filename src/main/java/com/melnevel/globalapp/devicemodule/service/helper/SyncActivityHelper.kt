/*
 * Gates Wi-Fi work on device capability and name, then talks to the device over BLE and to the
 * backend. checkDeviceIsWifiSyncingActivity asks the device whether an activity Wi-Fi sync is
 * running. sendUrlToDevice reads the CPU UUID, fetches a URL config from the server and pushes it
 * to the device, at most once per 24 hours per device address. clearLocalSendWifiUrlTime deletes
 * that per-address timestamp so the next send is not throttled. uploadGoMoreDataToServer reads
 * GoMore data, uploads it to OSS and submits the returned file name to the server, with failures
 * logged rather than rethrown.
 */
package com.melnevel.globalapp.devicemodule.service.helper

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadGoMoreDataRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.file.WriteTextToFileUtils

/**
 * Has no fields, so every instance from create behaves the same and callers need not share one.
 */
class SyncActivityHelper private constructor(){
    companion object{
        fun create(): SyncActivityHelper {
            return SyncActivityHelper()
        }
    }

    /**
     * Returns true only when the device passes the Wi-Fi gate and at least one reported
     * transmission event has the activity sync type. A missing manager or delegate makes the chain
     * null, and a thrown error returns false directly, so both give false.
     */
    suspend fun checkDeviceIsWifiSyncingActivity(devBleHandler: DeviceBleManagerHandler): Boolean {
        val deviceName = devBleHandler.deviceInfo?.deviceName ?: ""
        val supportWifi = devBleHandler.deviceInfo?.isCompatible(DeviceInformation.FunctionType.WIFI_MODULE) ?: false
        val not620 = DeviceConstant.isIGS620(devBleHandler.deviceInfo?.deviceName).not()
        val notC250 = deviceName != "iGET C250"
        val not7604 = deviceName != "NewTitanium"
        // This four-part gate is repeated in all three Wi-Fi methods and must be changed in step.
        // Example: a device that isIGS620 accepts has not620 false, so the method returns false
        // before any BLE traffic.
        if(!supportWifi || !not620 || !notC250 || !not7604) {
            return false
        }
        val isWifiSyncing = runCatching {
            devBleHandler.manager?.newWiFiDelegate?.readDeviceWiFiTransmissionEventStatus()?.await()?.any {
                it.syncType == Wifi.WIFI_SYNC_TYPE.enum_WIFI_SYNC_TYPE_ACTIVITY
            }
        }.getOrElse {
            return false
        }
        LogUtils.d("读取活动fit文件  isWifiSyncing = $isWifiSyncing")
        return isWifiSyncing == true
    }

    /**
     * A null handler or a device failing the gate leaves the cached time untouched.
     */
    fun clearLocalSendWifiUrlTime(devBleHandler: DeviceBleManagerHandler?) {
        devBleHandler ?: return
        val deviceName = devBleHandler.deviceInfo?.deviceName ?: ""
        val supportWifi = devBleHandler.deviceInfo?.isCompatible(DeviceInformation.FunctionType.WIFI_MODULE) ?: false
        val not620 = DeviceConstant.isIGS620(devBleHandler.deviceInfo?.deviceName).not()
        val notC250 = deviceName != "iGET C250"
        val not7604 = deviceName != "NewTitanium"
        if(!supportWifi || !not620 || !notC250 || !not7604) {
            return
        }
        val address = devBleHandler.deviceInfo?.address ?: ""
        // With the time cleared, the next sendUrlToDevice call skips its once-per-day check and
        // sends again.
        LocalCacheManager.getInstance().clearSendWifiUrlTime(address)
        WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 清除本地时间")
    }
    suspend fun sendUrlToDevice(devBleHandler: DeviceBleManagerHandler) {
        val deviceName = devBleHandler.deviceInfo?.deviceName ?: ""
        val supportWifi = devBleHandler.deviceInfo?.isCompatible(DeviceInformation.FunctionType.WIFI_MODULE) ?: false
        val not620 = DeviceConstant.isIGS620(devBleHandler.deviceInfo?.deviceName).not()
        val notC250 = deviceName != "iGET C250"
        val not7604 = deviceName != "NewTitanium"
        val address = devBleHandler.deviceInfo?.address ?: ""
        // Written before the gate, so unsupported devices also leave a trace line in the send-url
        // file.
        WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> supportWifi = $supportWifi, not620 = $not620, address = $address")
        if(!supportWifi || !not620 || !notC250 || !not7604) {
            return
        }
        val sendWifiUrlTime = LocalCacheManager.getInstance().getSendWifiUrlTime(address)
        // A stored value of -1L is treated as no previous send. Example: last send at T and a call
        // at T plus 3 hours gives 10,800,000 ms, below 86,400,000, so it returns early.
        if (sendWifiUrlTime != -1L && System.currentTimeMillis() - sendWifiUrlTime < 24 * 60 * 60 * 1000) {
            LogUtils.d("下发url给设备-> 一天仅下发一次")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 一天仅下发一次")
            return
        }
        val cpuUUidResult = runCatching {
            devBleHandler.manager?.newWiFiDelegate?.readCpuUUID()?.retry(0)?.await()
        }
        if(cpuUUidResult.isSuccess){
            LogUtils.d("下发url给设备-> 读取cpu uuid成功 ${cpuUUidResult.getOrNull() }")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 读取cpu uuid成功 ${cpuUUidResult.getOrNull() }")
        }
        cpuUUidResult.exceptionOrNull()?.let {
            LogUtils.d("下发url给设备-> 读取cpu uuid失败 ${it.message }")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 读取cpu uuid失败 ${it.message }")
        }
        // A failed read, or a null result from a missing manager or delegate, stops here before
        // any server call.
        val cpuUuid = cpuUUidResult.getOrNull() ?: return
        val newApiService = NewApiService.getInstance()
        val result = runCatching {
            newApiService.getDeviceWiFiConfig(cpuUuid).data
        }
        if(result.isSuccess){
            LogUtils.d("下发url给设备-> 从服务器获取url成功 ${result.getOrNull()}")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 从服务器获取url成功 ${result.getOrNull()}")
        }
        result.exceptionOrNull()?.let {
            LogUtils.d("下发url给设备-> 从服务器获取url失败 ${it.message }")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 从服务器获取url失败 ${it.message }")
        }
        val urlConfig = result.getOrNull() ?: return
        // All three config fields must be present; any null ends the method silently after the
        // success log above.
        val encrptedMemberId = urlConfig.encrptedMemberId ?: return
        val baseUrl = urlConfig.baseUrl ?: return
        val summaryListUrl = urlConfig.summaryListUrl ?: return
        // The user id comes from a fresh UserIdentity and the language from the accept_language
        // string resource.
        val sendResult = runCatching {
            devBleHandler.manager?.newWiFiDelegate?.sendUrlToDevice(
                UserIdentity().userId,
                encrptedMemberId,
                baseUrl,
                summaryListUrl,
                Utils.getApp().applicationContext.getString(R.string.accept_language)

            )?.retry(1)?.await()
        }
        if(sendResult.isSuccess){
            LogUtils.d("下发url给设备-> 发送url信息到设备成功")
            // The timestamp is saved only on this success path, so a failed send keeps the old
            // value and the next call tries again.
            LocalCacheManager.getInstance().saveSendWifiUrlTime(address, System.currentTimeMillis())
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 发送url信息到设备成功")
        }
        sendResult.exceptionOrNull()?.let {
            LogUtils.d("下发url给设备-> 发送url信息到设备失败 ${it.message }")
            WriteTextToFileUtils.writeTextToFileForSendUrl("下发url给设备-> 发送url信息到设备失败 ${it.message }")
        }
    }


    /**
     * 从设备读取go more数据，上传到OSS后把文件地址提交给服务器
     */
    suspend fun uploadGoMoreDataToServer(devBleHandler: DeviceBleManagerHandler) {
        // A null deviceInfo counts as not supported.
        val isGoMoreFunctionCompatible = devBleHandler.deviceInfo?.isCompatible(
            DeviceInformation.FunctionType.GO_MORE_FUNCTION) ?: false
        LogUtils.d("go more数据-> 是否支持go more = $isGoMoreFunctionCompatible")
        if(!isGoMoreFunctionCompatible){
            return
        }
        val result = runCatching {
            // Any null in this chain becomes an exception inside runCatching, so it reaches the
            // failure log instead of escaping.
            val goMoreData = devBleHandler.manager?.trainPlanDelegate?.readGoMoreData()?.retry(1)?.await() ?: throw Exception("go more数据为空")
            LogUtils.d("go more数据-> 读取数据  goMoreData = $goMoreData")
            val byteArray = goMoreData.toByteArray()
            // A null file name from the OSS upload is turned into a failure, and the server is
            // never called.
            val fileName = OssUtil.uploadFileToOSSWithTimeout(uploadData = byteArray) ?: throw Exception("go more数据 上传失败")
            val request = UploadGoMoreDataRequestBean(fileName)
            val response = NewApiService.getInstance().uploadGoMoreData(request)
            // The response body is not inspected; success here only means no step threw.
            response
        }
        if(result.isSuccess){
            LogUtils.d("go more数据-> 上传 数据成功")
        }
        result.exceptionOrNull()?.let {
            LogUtils.d("go more数据-> 上传 数据失败 ${it.message }")
        }
    }
}
