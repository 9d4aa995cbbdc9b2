package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.TimeUtils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.GetUrlByTypeUtil

class DeviceBleManagerHandler {

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var manager: IGPDeviceManager? = null

    // Downloads the offline AGPS files and writes them to the device one by one
    private suspend fun sendOfflineAGPS(
        onProgress: ((Int) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null,
    ) {
        try {
            // Read the volatile field once so the name, manufacture data and firmware code all
            // come from the same device.
            val device = deviceInfo
            val offlineAGPSUrlList = GetUrlByTypeUtil.getOfflineAGPSUrl(
                deviceName = device?.deviceName,
                manufactureData = device?.manufactureData,
                firmwareCode = device?.firmwareCode
            )
            // A null or empty list returns without calling onResult.
            if (offlineAGPSUrlList.isNullOrEmpty()) {
                return
            }

            LogUtils.e("sendOfflineAGPS---url = $offlineAGPSUrlList")

            var index = -1
            val isSuccessArray = mutableListOf<Boolean?>()

            // The `return` in this inline lambda leaves sendOfflineAGPS itself, so an item without
            // fileUrl ends the run with no onResult and no status flags.
            offlineAGPSUrlList.forEachIndexed { i, item ->
                val offlineAGPSUrl = item.fileUrl ?: return

                NewApiService.create(readTimeoutSec = 30)
                    .downloadFileByUrlSuspend(offlineAGPSUrl).let {
                        // A failed response or a null body skips this file, and nothing is added
                        // to isSuccessArray for it.
                        if (it.isSuccessful) it.body()?.byteStream() else null
                    }?.use { stream ->
                        val bytes = stream.readBytes()
                        val fileName = item.fileName ?: "offline_${
                            TimeUtils.date2String(
                                TimeUtils.getNowDate(),
                                "yyyyMMdd"
                            )
                        }.ubx"
                        LogUtils.d("offlineAGPSUrl = $offlineAGPSUrl, fileName = $fileName")
                        // This stays null when manager is null or the write gives no deferred, and
                        // all() below counts null as failure.
                        var isSuccess: Boolean? = null
                        manager?.let {
                            isSuccess = it.writeEphemerisData(
                                WeatherData(
                                    ephemerisData = Ephemeris(
                                        fileName,
                                        bytes,
                                        Back.GPS_TYPE.enum_GPS_TYPE_GPS,
                                        Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ANO_OFFLINE,
                                    )
                                )
                            ) { progress ->
                                // 这里的 progress 是 0~1
                                index = i
                                // The callback reports 0 to 1, so 0.42 becomes 42.
                                val fileProgress = (progress * 100f).toInt()
                                // r：第 reqPktIndex 个文件 （从 0 开始）;
                                // fileProgress：文件传输进度;
                                //通过【总进度】 = ((这个包前面所有包的【所有包总大小】+ 当前包传输的大小) / 所有大小) * 100;
                                //传多包时数据量每个包的大小 = 115200*19* r ,如果r == offlineAGPSUrlList.size-1,就用当前包所有字节数
                                val allBytes = 115200 * 19;
                                val totalProgress =
                                    (((allBytes * (index + 1) + allBytes * index) + (allBytes * fileProgress / 100)) * 100) / (allBytes * offlineAGPSUrlList.size);
                                LogUtils.e("totalProgress = $totalProgress")
                                onProgress?.invoke(totalProgress)
                            }?.await()
                        }
                        isSuccessArray.add(isSuccess)
                        LogUtils.e("发送整包OfflineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
                    }
            }

            val isSuccessAll = isSuccessArray.all { it == true }
            if (isSuccessAll) {
                // The update time is saved only when every recorded write returned true.
                LocalCacheManager.getInstance().saveEphemerisLastUpdateTime(
                    deviceInfo?.manufactureData ?: "", System.currentTimeMillis()
                )
            }
            // Both flags are set whether or not the writes succeeded.
            setNeedUpdateEphemerisStatus(true)
            //update 本地的升级包状态
            setNeedRefreshAGPSItem(true)
            onResult?.invoke(isSuccessAll)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult?.invoke(false)
        }
    }

}
