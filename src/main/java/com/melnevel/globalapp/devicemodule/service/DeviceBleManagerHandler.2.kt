package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler  {

    var manager: IGPDeviceManager? = null
        private set

    /**
     * Volatile so that callbacks and coroutines on other threads see the latest assignment.
     */
    @Volatile
    var deviceInfo: ScannedDevice? = null
        private set

    private val handlerMainScope: CoroutineScope



    /**
     * 单配件连接后的初始化动作
     */
    private fun afterDeviceReadyFor1deviceOr1Accessories() {
        if (deviceInfo != null) {
            // A null generation counts as 1. Other generations get no setup here.
            when (deviceInfo?.generation ?: 1) {
                1 -> {
                    /**
                     * 获取软件版本
                     */
                    manager?.readSoftwareVersion { _, data ->
                        val value = data.value ?: return@readSoftwareVersion
                        var version = String(value, Charsets.UTF_8)
                        // Drops everything up to and including the first 'V', then one leading
                        // '0', the dots and one more leading '0': "V01.2.3" becomes "123". With no
                        // 'V', indexOf gives -1 and nothing is removed.
                        version = version.removeRange(
                            0,
                            version.indexOf('V') + 1
                        ).toString().removePrefix("0").filter { it != '.' }.removePrefix("0")
                        // toInt() throws inside this callback if anything other than digits
                        // remains, or if nothing remains.
                        firmwareCode = version.toInt()
                        LogUtils.d("refreshIGSDeviceCache--- 1代  firmwareCode= ${firmwareCode}")
                        handlerMainScope.launch {
                            deviceVersionInfoIsSentToServer(firmwareCode)
                        }
                    }
                    refreshIGSDeviceCache {
                        deviceVersionInfoIsSentToServer(firmwareCode)
                    }
                    LogUtils.d("refreshIGSDeviceCache--- 1代")
                }
            }
        }
    }

    /**
     * 4配件连接后的初始化动作
     */
    private fun afterDeviceReadyFor4Accessories() {
        handlerMainScope.launch {
            var appVersion: Int? = null
            var mcuVersion: Int? = null
            firmwareCode = this@DeviceBleManagerHandler.runCatching {
                val versionInfo = manager?.readAccessoriesDeviceInfo()?.await()?.message?.version
                LogUtils.d("refreshIGSDeviceCache--- 高级配件 versionInfo = ${versionInfo}")
                // Only radar tail lights also report the MCU version. For other devices,
                // mcuVersion stays null in the upload.
                if (DeviceConstant.isRadarTailLight(deviceInfo?.deviceName)){     //尾灯将mcu版本也上传
                    checkUpdatesFor4Accessory(
                        bleAppFirmwareVer = versionInfo?.appVersion ?: 0,
                        mcuVer = versionInfo?.mcuVersion
                    )
                    appVersion = versionInfo?.appVersion
                    mcuVersion = versionInfo?.mcuVersion
                    versionInfo?.appVersion
                }else{
                    checkUpdatesFor4Accessory(bleAppFirmwareVer = versionInfo?.appVersion ?: 0)
                    appVersion = versionInfo?.appVersion
                    versionInfo?.appVersion
                }
            }.getOrNull() ?: 100
            refreshIGSDeviceCache {
                deviceVersionInfoIsSentToServer(appVersion, mcuVersion)
            }
            LogUtils.d(
                "refreshIGSDeviceCache--- 高级配件 firmwareCode = ${
                    firmwareCode
                }"
            )
            if (DeviceConstant.isSRmini(deviceInfo?.deviceName))lightManager.checkRadarMcuBroken()//SRM灯mcu故障检测
        }
    }



    companion object {
        fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = ROUTE_PLAN_FILE_TYPE_MAP
    }
}
