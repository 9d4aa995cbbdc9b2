package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * Holds per-connection state; the volatile fields are written from suspend checks and may be read
 * on other threads.
 */
class DeviceBleManagerHandler {
    private var manager : IGPDeviceManager? = null
    @Volatile
    private var deviceInfo : ScannedDevice? = null
    @Volatile
    private var mIsAppMustBeUpgraded:Boolean = false //APP是否需要强制更新。
    @Volatile
    private var firmwareCode:Int = 0


    companion object{
        fun getROUTE_PLAN_FILE_TYPE_MAP(): Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = ROUTE_PLAN_FILE_TYPE_MAP

    }

    /**
     * 检查升级---2/4代
     */
    private suspend fun checkUpdatesFor2And4(
        bleAppFirmwareVer: Int,
        mcuVer: Int? = null
    ) {
        LogUtils.e("checkUpdatesFor2And4 = $firmwareCode , bleAppFirmwareVer = $bleAppFirmwareVer")

        val generation = manager?.iGPDeviceType?.generation
        // Only generation 2 and 4 devices check MCU and BLE updates; a null generation skips it,
        // but the app-version check below still runs.
        if (generation == 4 || generation == 2) {
            checkMcuAndBleUpdate(bleAppFirmwareVer,mcuVer)
        }

        try {
            val apiService = NewApiService.create()
            // A null deviceInfo makes the !! throw, which the outer catch logs as Failure, leaving
            // the flag as it was.
            val result1 = apiService.getMinAppVerByFirmwareSuspend(
                type = 0,
                lang = ScanUtil.getLangParam(this),
                deviceName = deviceInfo?.deviceName!!,
                updateFileVerCode = firmwareCode
            )
            // A null body or a status other than 200 leaves the flag unchanged.
            result1.body()?.let { response ->
                LogUtils.d("检查更新 igpSport是否需要更新 $response")
                if (response.status == 200) {
                    // For example, installed version code 120 against "125" gives 120 < 125, so
                    // the upgrade is forced; a non-numeric value throws and ends in the outer
                    // catch.
                    if (Util.getVersionCode(Utils.getApp()) < response.data.android.toInt()) {
                        setMIsAppMustBeUpgraded(true)
                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        // The type 1 check runs only when the type 0 check did not force an
                        // upgrade.
                        try {
                            val apiService2 = NewApiService.create()
                            val result2 = apiService2.getMinAppVerByFirmwareSuspend(
                                type = 1,
                                lang = ScanUtil.getLangParam(this),
                                deviceName = deviceInfo?.deviceName!!,
                                updateFileVerCode = bleAppFirmwareVer
                            )
                            result2.body()?.let { result ->
                                val data = result.data
                                LogUtils.d("检查更新 2 igpSport是否需要件更新 $data")
                                // This assigns true or false, so it can clear the flag.
                                setMIsAppMustBeUpgraded(Util.getVersionCode(Utils.getApp()) < data.android.toInt())
                                LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                            }
                            LogUtils.d("检查更新 2 igpSport是否需要更新 Success")
                        } catch (t:Throwable) {
                            LogUtils.d("检查更新 2 igpSport是否需要更新 Failure")
                        }
                    }

                }
            }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (t:Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }

    /**
     * 检查升级,是否需要强制升级APP
     */
    private suspend fun checkUpdatesFor3(
        bleAppVer: Int,
        bleBootVer: Int
    ) {
        // This runs outside the try, so its exceptions reach the caller.
        checkBleAndBootUpdate(bleAppVer,bleBootVer)

        try {
            val apiService = NewApiService.create()
            val result = apiService.getMinAppVerByFirmwareSuspend(
                type = 1,
                lang = ScanUtil.getLangParam(this),
                deviceName = deviceInfo?.deviceName!!,
                updateFileVerCode = bleAppVer
            )
            result.body()?.let { response ->
                LogUtils.d("检查更新 igpSport是否需要更新 $response")
                if (response.status == 200) {
                    if (Util.getVersionCode(Utils.getApp()) < response.data.android.toInt()) {
                        setMIsAppMustBeUpgraded(true)
                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        try {
                            val apiService2 = NewApiService.create()
                            val result2 = apiService2.getMinAppVerByFirmwareSuspend(
                                type = 2,
                                lang = ScanUtil.getLangParam(this),
                                deviceName = deviceInfo?.deviceName!!,
                                updateFileVerCode = bleBootVer
                            )
                            result2.body()?.let { result ->
                                try {
                                    LogUtils.d("检查更新 2 igpSport是否需要件更新 $result")
                                    setMIsAppMustBeUpgraded(Util.getVersionCode(Utils.getApp()) < result.data.android.toInt())
                                    LogUtils.d("检查更新 2 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                } catch (e: NumberFormatException) {
                                    LogUtils.e("data.Android 后台返回空字符串，导致强转Int崩溃")
                                }
                            }
                        } catch (t:Throwable) {
                            // A failed boot version check is ignored
                        }
                    }

                }
            }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (t:Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }
}
