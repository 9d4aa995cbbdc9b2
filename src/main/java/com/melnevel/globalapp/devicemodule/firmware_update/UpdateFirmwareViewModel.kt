/*
 * Checks whether a connected BLE device, accessory or watch has newer firmware on the backend, and
 * drives the steps that put a downloaded image onto it. Each check reads the installed versions
 * over BLE through the lazily resolved mBleManagerHandler. It then queries the backend with those
 * versions and compares them with the entries for firmwareType 0 (MCU) and 1 (BLE app). The result
 * is emitted as an UpdateStatusBean and also stored in updateStatusBean. All Flow-returning
 * functions are cold, so their BLE work only runs when collected. mDeviceAddress and devName must
 * be assigned before the first handler access and the first backend query.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.accessoriesEnterDfu
import com.melnevel.blelib.ktx.accessoriesMcuUpgradeEnd
import com.melnevel.blelib.ktx.accessoriesMcuUpgradeStart
import com.melnevel.blelib.ktx.accessoriesSendMcuFirmware
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetFirmwareUpdateInfoResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class UpdateFirmwareViewModel : BaseViewModel() {
    /**
     * Holds the result of the latest check: every check function overwrites it with the bean it
     * emits, so it reflects whichever check was collected last.
     */
    var updateStatusBean: UpdateStatusBean? = null

    var checkFlag = 0


    var clickTime = 0L
    var clickCount = 0

    /**
     * When set, it selects the handler by address, but it is read only once, the first time
     * mBleManagerHandler is accessed, so it must be assigned before then.
     */
    var mDeviceAddress: String? = null

    var devName: String? = null

    /**
     * Resolved lazily and cached: a null address falls back to currBleManagerHandler, and a later
     * change to mDeviceAddress does not re-resolve. The handler can be null; the callers below use
     * safe calls, so a missing handler yields null results.
     */
    val mBleManagerHandler by lazy {
        if (mDeviceAddress != null) {
            MelnevelApp.igpDeviceService
                ?.getBleManagerHandlerByAddress(mDeviceAddress!!)
        } else {
            currBleManagerHandler
        }
    }

    /**
     * Cached on first access; false when no handler is found.
     */
    val isWatchDevice by lazy {
        mBleManagerHandler?.isWatchDevice() ?: false
    }

    /**
     * 是否是GoodIx设备
     */
    val isRalmeTroDevice by lazy {
        DeviceConstant.isRalmeTroDevice(mBleManagerHandler?.deviceInfo?.deviceName)
    }

    private suspend fun getFirmwareUpdateInfo(
        mcuVersion: Int? = null,
        appVersion: Int? = null, bootVersion: Int? = null, deviceId: String? = null
    ): List<GetFirmwareUpdateInfoResponse>? = withContext(Dispatchers.IO) {
        // devName is required: the !! throws NullPointerException when it is unset, and that error
        // surfaces through the calling flow. A null data field in the response makes every caller
        // throw its backend error.
        val name = devName!!
        NewApiService.create().getFirmwareUpdateInfo(
            mBleManagerHandler?.deviceInfo?.manufactureData, name,
            mcuVersion, appVersion, bootVersion, deviceId
        ).data
    }

    /**
     * 检查1代配件固件更新  只需要检查appVersion
     */
    suspend fun checkFor1AccessoryFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        try {
            // 读取当前版本appVersion
            val softwareVersion = mBleManagerHandler?.manager?.readSoftwareVersion()?.value?.run {
                // Turns a version string into an integer by dropping a leading V, a leading zero
                // and all dots. For example, V01.0.5 becomes 01.0.5, then 1.0.5, then 105, and
                // V1.2.3 becomes 123. Any other non-digit character makes toInt throw, which the
                // catch below rethrows.
                String(this).removePrefix("V").removePrefix("0")
                    .filter { char -> char != '.' }.removePrefix("0").toInt()
            } ?: run {
                throw RuntimeException("获取设备版本号为null")
            }

            getFirmwareUpdateInfo(appVersion = softwareVersion)?.let { info ->
                //后台配置的最新版本
                val bleLastUpdate = info.find { it.firmwareType == 1 }
                // With no firmwareType 1 entry the target defaults to 0, so any non-negative
                // installed version reports no update.
                if (softwareVersion < (bleLastUpdate?.version ?: 0)) {
                    updateStatusBean = UpdateStatusBean(
                        bleNeedUpdate = true,
                        bleVer = bleLastUpdate?.versionName,
                        bleUpdateLog = bleLastUpdate?.versionLog ?: "",
                        bleUrl = bleLastUpdate?.firmwareUrl,
                    )
                    emit(updateStatusBean!!)
                } else {
                    updateStatusBean = UpdateStatusBean()
                    emit(updateStatusBean!!)
                }
            } ?: run {
                throw Exception("后台返回异常")
            }

        } catch (ex: Exception) {
            // Every failure, including the null-version and backend errors above, is rethrown as a
            // plain Exception carrying only the message. Collectors therefore never see the
            // original exception type.
            throw Exception(ex.message)
        }
    }


    /**
     * 检查4代配件固件更新  只需要检查appVersion
     */
    suspend fun checkFor4AccessoryFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        // 读取当前版本appVersion
        val softwareVersion =
            mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion
                ?: run {
                    throw RuntimeException("获取设备版本号为null")
                }

        // Same comparison as the first-generation check, but the version arrives from the
        // accessory info already as an integer. With no catch here, errors reach the collector
        // with their own types.
        getFirmwareUpdateInfo(appVersion = softwareVersion)?.let { info ->
            //后台配置的最新版本
            val bleLastUpdate = info.find { it.firmwareType == 1 }
            if (softwareVersion < (bleLastUpdate?.version ?: 0)) {
                updateStatusBean = UpdateStatusBean(
                    bleNeedUpdate = true,
                    bleVer = bleLastUpdate?.versionName,
                    bleUpdateLog = bleLastUpdate?.versionLog ?: "",
                    bleUrl = bleLastUpdate?.firmwareUrl,
                )
                emit(updateStatusBean!!)
            } else {
                updateStatusBean = UpdateStatusBean()
                emit(updateStatusBean!!)
            }
        } ?: run {
            throw Exception("后台返回异常")
        }
    }

    suspend fun checkFor4AccessoryMcuOrBleFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        val softwareVersion =
            mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion
        // Each field comes from its own readAccessoriesDeviceInfo call. If either one is null, the
        // whole check throws the version error in the final else.
        val mcuVersion =
            mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.mcuVersion
        if (softwareVersion != null && mcuVersion != null) {
            getFirmwareUpdateInfo(
                mcuVersion = mcuVersion,
                appVersion = softwareVersion
            )?.let { info ->
                //后台配置的最新版本
                val mcuLastUpdate = info.firstOrNull { it.firmwareType == 0 }
                val bleLastUpdate = info.find { it.firmwareType == 1 }

                // Unlike checkForFirmwareUpdates, the MCU and BLE comparisons are independent
                // here, so one bean can carry both flags. A missing entry leaves its half at the
                // defaults.
                var mUpdateBean = UpdateStatusBean()
                if (mcuLastUpdate != null && mcuVersion < mcuLastUpdate.version) {
                    val version = mcuLastUpdate.versionName
                    val versionLog = mcuLastUpdate.versionLog
                    mUpdateBean =
                        mUpdateBean.copy(
                            mcuNeedUpdate = true,
                            mcuVer = version,
                            mcuUpdateLog = versionLog ?: "",
                            mcuUrl = mcuLastUpdate.firmwareUrl
                        )
                    LogUtils.d("SR30 -> MCU版本有更新")
                }
                if (bleLastUpdate != null && softwareVersion < bleLastUpdate.version) {
                    val version = bleLastUpdate.versionName
                    val versionLog = bleLastUpdate.versionLog
                    mUpdateBean =
                        mUpdateBean.copy(
                            bleNeedUpdate = true,
                            bleVer = version,
                            bleUpdateLog = versionLog ?: "",
                            bleUrl = bleLastUpdate.firmwareUrl
                        )
                    LogUtils.d("SR30 -> BLE APP有更新")
                }
                LogUtils.d("SR30 -> updateBean = $mUpdateBean")
                updateStatusBean = mUpdateBean
                emit(mUpdateBean)
            } ?: run {
                throw Exception("后台返回异常")
            }
        } else throw RuntimeException("获取设备版本号为null")
    }

    /**
     * 检查普通设备固件更新  需要检查mcuVersion和appVersion
     */
    suspend fun checkForFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        try {
            // 获取固件版本信息  mcuVersion 与 appVersion
            val info =
                mBleManagerHandler?.manager?.readFirmwareVersion(0)?.await()?.value.let {
                    // The raw bytes are parsed as a firmware_data_message protobuf that carries
                    // both the MCU and the BLE version.
                    Firmware.firmware_data_message.parseFrom(it)
                }

            val mcuVersion = info.mcuFirmwareVer
            val appVersion = info.bleFirmwareVer

            LogUtils.d("mcuFirmwareVer  $mcuVersion")
            LogUtils.d("bleAppFirmwareVer  $appVersion")
            LogUtils.d("firmwareSize  ${info.firmwareSize}")
            LogUtils.d("url  ${info.url}")
            LogUtils.d("process  ${info.process}")

            getFirmwareUpdateInfo(mcuVersion = mcuVersion, appVersion = appVersion)?.let { info ->
                //后台配置的最新版本
                val mcuLastUpdate = info.find { it.firmwareType == 0 }
                val bleLastUpdate = info.find { it.firmwareType == 1 }
                // MCU takes precedence. Installed mcu 3 and app 5 against server 4 and 6 yields
                // only mcuNeedUpdate. The BLE update is reported only by a check made after the
                // MCU is current.
                if (mcuVersion < (mcuLastUpdate?.version ?: 0)) {
                    updateStatusBean = UpdateStatusBean(
                        mcuNeedUpdate = true,
                        mcuVer = mcuLastUpdate?.versionName,
                        mcuUpdateLog = mcuLastUpdate?.versionLog ?: "",
                        mcuUrl = mcuLastUpdate?.firmwareUrl,
                    )
                    emit(updateStatusBean!!)
                } else if (appVersion < (bleLastUpdate?.version ?: 0)) {
                    updateStatusBean = UpdateStatusBean(
                        bleNeedUpdate = true,
                        bleVer = bleLastUpdate?.versionName,
                        bleUpdateLog = bleLastUpdate?.versionLog ?: "",
                        bleUrl = bleLastUpdate?.firmwareUrl,
                    )
                    emit(updateStatusBean!!)
                } else {
                    updateStatusBean = UpdateStatusBean()
                    emit(updateStatusBean!!)
                }
            } ?: run {
                throw Exception("后台返回异常")
            }

        } catch (ex: CommandError) {
            throw Exception(ex.message)
        } catch (ex: Exception) {
            throw Exception(ex.message)
        }
    }

    suspend fun checkForWatchFirmwareUpdates(): Flow<UpdateStatusBean> = flow {
        // Watches are read through watchManagerHelper, and a null at any of these steps throws the
        // same device-info error.
        val watchDeviceInformation = mBleManagerHandler?.watchManagerHelper?.getDeviceInformation()
            ?: throw Exception("获取设备信息失败")

        val firmwareHelper = mBleManagerHandler?.watchManagerHelper
            ?: throw Exception("获取设备信息失败")

        // getFirmwareVersion returns a pair, destructured as the app version first and the MCU
        // version second.
        val (appVersion, mcuVersion) = firmwareHelper.getFirmwareVersion()
            ?: throw Exception("获取设备信息失败")

        LogUtils.d("手表版本 appVer（固件） = ${appVersion} , mcuFirmwareVer（固件+字库） = $mcuVersion")
        LogUtils.d(
            "手表版本 str appVer（固件）= ${watchDeviceInformation.majorVersion_}.${watchDeviceInformation.minorVersion_}.${watchDeviceInformation.microVersion_} " +
                    ",mcuFirmwareVer（固件+字库）= ${watchDeviceInformation.fontMajorVersion_}.${watchDeviceInformation.fontMinorVersion_}.${watchDeviceInformation.fontMicroVersion_}"
        )


        // Unlike the other checks, this query also passes the watch's deviceId, converted to a
        // string.
        getFirmwareUpdateInfo(
            mcuVersion = mcuVersion,
            appVersion = appVersion,
            deviceId = watchDeviceInformation.deviceId.toString()
        )?.let { info ->
            //后台配置的最新版本
            val mcuLastUpdate = info.find { it.firmwareType == 0 }
            val bleLastUpdate = info.find { it.firmwareType == 1 }
            // Same MCU-first choice as checkForFirmwareUpdates, but the branches only set the bean
            // and a single emit follows them.
            if (mcuVersion < (mcuLastUpdate?.version ?: 0)) {
                updateStatusBean = UpdateStatusBean(
                    mcuNeedUpdate = true,
                    mcuVer = mcuLastUpdate?.versionName,
                    mcuUpdateLog = mcuLastUpdate?.versionLog ?: "",
                    mcuUrl = mcuLastUpdate?.firmwareUrl,
                )
            } else if (appVersion < (bleLastUpdate?.version ?: 0)) {
                updateStatusBean = UpdateStatusBean(
                    bleNeedUpdate = true,
                    bleVer = bleLastUpdate?.versionName,
                    bleUpdateLog = bleLastUpdate?.versionLog ?: "",
                    bleUrl = bleLastUpdate?.firmwareUrl,
                )
            } else {
                updateStatusBean = UpdateStatusBean()
            }
            emit(updateStatusBean!!)

        } ?: run {
            throw Exception("后台返回异常")
        }
    }

    /**
     * Runs downloadFirmwareFile on Dispatchers.IO with viewModelScope's context elements, its job
     * included, added to the context.
     */
    suspend fun downloadFirmware(url: String) = withContext(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        downloadFirmwareFile(url)
    }

    suspend fun enterDfu(): Flow<Byte?> = flow {
        // Generation and accessory flag come from mBleManagerHandler, the same handler the
        // command is sent through. A missing handler emits null.
        val generation = mBleManagerHandler?.manager?.iGPDeviceType?.generation
        val isAccessory = mBleManagerHandler?.deviceInfo?.isAccessory
        // Only generation-4 accessories use the accessory DFU command. Every other device,
        // including one whose generation is null, takes sendEnterDFU.
        val enterDfuResult = if (generation == 4 && isAccessory == true) {
            mBleManagerHandler?.manager?.accessoriesEnterDfu()
        } else {
            mBleManagerHandler?.manager?.sendEnterDFU()
        }?.await()
        emit(enterDfuResult)
    }

    /**
     * 4代配件是否是低电量
     */
    suspend fun isLowBatteryFor4Accessory() = try {
        val powerPercent: Int? =
            mBleManagerHandler?.manager?.readAccessoriesDeviceInfo()?.await()?.message?.power?.percent
        // The threshold is inclusive: 20 percent counts as low and 21 does not. A null percent is
        // treated as 0 and so reports low.
        LogUtils.d("4代配件是否是低电量  $powerPercent")
        (powerPercent ?: 0) <= 20
    } catch (ex: Exception) {
        //读取电量失败时默认返回低电量
        true
    }

    /**
     * 雷达灯是否开启
     */
    suspend fun isRadarTurnedOn(): Boolean {
        // A device without a light manager reports the radar as off.
        if (mBleManagerHandler?.lightManager == null)
            return false
        return mBleManagerHandler?.lightManager?.isRadarLightOpen() == true
    }

    /**
     * 是否不是低电量
     */
    suspend fun notLowBattery(): Boolean = try {
        val powerPercent: Int? =
            mBleManagerHandler?.manager?.readBatteryInformation()?.await()?.powerPercent
        LogUtils.d("不是低电量吗 powerPercent =$powerPercent")
        // Requires strictly more than 20 percent, so 20 returns false and 21 returns true. A null
        // reading or an exception also returns false, the opposite default from
        // isLowBatteryFor4Accessory.
        powerPercent?.run { 20 < this } == true
    } catch (ex: Exception) {
        false
    }

    suspend fun send4AccessoryMcuFirmwareToDevice(
        file: File,
        onProgress: (progress: Int) -> Unit
    ): Flow<Byte> = flow {
        // Starts at -1 so the first progress value, even 0, is always forwarded. Repeats are
        // filtered out, so onProgress fires once per distinct value.
        var progress = -1
        //1.mcu升级开始
        val mcuUpgradeStartResult =
            mBleManagerHandler?.manager?.accessoriesMcuUpgradeStart(file.length())?.await()
        //2.发送mcu固件数据包
        val sendMcuFirmwareResult =
            mBleManagerHandler?.manager?.accessoriesSendMcuFirmware(file.readBytes()) { newProgress ->
                if (progress != newProgress) {
                    progress = newProgress
                    onProgress.invoke(progress)
                }
            }?.await()
        //3.mcu升级结束
        val mcuUpgradeEndResult =
            mBleManagerHandler?.manager?.accessoriesMcuUpgradeEnd()?.await()
        LogUtils.d("mcuUpgradeStartResult = $mcuUpgradeStartResult, sendMcuFirmwareResult = $sendMcuFirmwareResult, mcuUpgradeEndResult = $mcuUpgradeEndResult")
        // Success needs all three results to equal STATUS_SUCCESS. A null result from a missing
        // handler counts as failure.
        if (mcuUpgradeStartResult == STATUS_SUCCESS && sendMcuFirmwareResult == STATUS_SUCCESS && mcuUpgradeEndResult == STATUS_SUCCESS) {
            emit(STATUS_SUCCESS)
        } else {
            emit(STATUS_FAIL)
        }
    }

    /**
     * 发送升级文件到用户的设备，并返回升级的状态 status 0成功 1失败 3低电量
     */
    suspend fun sendFirmwareToDevice(
        file: File,
        onProgress: (progress: Int) -> Unit
    ): Flow<Byte> = flow {
        // Same progress deduplication as send4AccessoryMcuFirmwareToDevice.
        var progress = -1
        //1、将固件下发到码表
        val sendStatus =
            mBleManagerHandler?.manager?.sendFirmwareFileToDevice(file) { newProgress ->
                if (progress != newProgress) {
                    progress = newProgress
                    onProgress.invoke(progress)
                }
            }?.await()
        val isSuccess = sendStatus == STATUS_SUCCESS
        LogUtils.d("将固件下发到码表  isSuccess =  $isSuccess")
        if (!isSuccess) {
            emit(STATUS_FAIL)
            return@flow
        }
        //2、通知码表重启，码表程序开始升级
        val rebootResult = mBleManagerHandler?.manager?.rebootDevice()?.await()
        LogUtils.d("通知码表重启 status =  $rebootResult")
        // Only the reboot reply can produce STATUS_LOW_POWER. Any reply other than 0 or 3,
        // including null, becomes STATUS_FAIL.
        if (rebootResult == STATUS_SUCCESS) {
            emit(STATUS_SUCCESS)
        } else if (rebootResult == STATUS_LOW_POWER) {
            //代表低电量
            emit(STATUS_LOW_POWER)
        } else {
            emit(STATUS_FAIL)
        }
    }

    /**
     *  下发开启雷达灯
     */
    fun turnOnRadar(): Flow<Boolean> = flow {
        // Builds a smart-config message that sets the radar option on and sends it through
        // accessoriesLight2Delegate. status is null when the handler or delegate is missing.
        val status = mBleManagerHandler?.manager?.accessoriesLight2Delegate?.run {
            val blt_smt_cfg: PeripheralLightApp.blt_smt_cfg =
                PeripheralLightApp.blt_smt_cfg.newBuilder()
                    .setConfig(PeripheralLightApp.BLE_LIGHT_CONFIG_SUP.BLCS_RADAR)
                    .setStatus(PeripheralLightApp.BLT_SMT_CFG_STATUS.BSCS_CFG_ON)
                    .build()

            setSmartConfig(blt_smt_cfg)?.await()
        }
        LogUtils.d("开启雷达  $status")
        // Only a true reply counts as success; null becomes false.
        emit(status == true)
    }

    /**
     * A default-constructed bean means no update for either part. The url fields are val while the
     * others are var, so a url can only be set through the constructor or copy.
     */
    data class UpdateStatusBean(
        var mcuNeedUpdate: Boolean = false,
        var mcuVer: String? = null,
        var mcuUpdateLog: String = "",
        val mcuUrl: String? = null,

        var bleNeedUpdate: Boolean = false,
        var bleVer: String? = null,
        var bleUpdateLog: String = "",
        val bleUrl: String? = null,
    )

    /**
     * Status bytes that the send flows compare against device command results and emit to the
     * caller.
     */
    companion object {
        const val STATUS_SUCCESS: Byte = 0
        const val STATUS_FAIL: Byte = 1
        const val STATUS_LOW_POWER: Byte = 3
    }
}
