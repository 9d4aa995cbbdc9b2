/*
 * Finds the first connected watch and pushes weather, then online ephemeris, then offline
 * ephemeris to it, in that order. It records the update time only when all three succeed.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 *
 * 后台向手表同步天气和星历数据
 */
suspend fun doWatchBackgroundUpdate(coroutineScope: CoroutineScope) {

    // Returns with no work when no watch is connected, so the stored update time stays unchanged.
    val handler = MelnevelApp.igpDeviceService?.allBleManagerHandler?.firstOrNull { handler ->
        handler.isWatchDevice() && handler.isConnectStatus
    } ?: return

    // 发送天气
    var weatherResult = false
    // When the weather flag is off, weatherResult stays false, so the update time is not recorded
    // on that run.
    if (WatchUtil.weather) {
        weatherResult = WatchUtil.setWeather(handler)
    }
    LogUtils.d("天气下发请求 -----offline result $weatherResult ")


    // 处理 在线星历
    val onlineResult = handler.watchManagerHelper.setOnlineEphemeris(coroutineScope)
    LogUtils.d("在线星历请求 -----offline result $onlineResult ")

    // 处理 离线星历
    val offlineResult = handler.watchManagerHelper.setOfflineEphemeris(coroutineScope)
    LogUtils.d("离线星历请求 -----offline result $offlineResult ")

    // 三个结果都成功才记录更新时间
    if (weatherResult != false && onlineResult != false && offlineResult != false) {
        /**
         * 根据结果修改,记录时间
         */
        WatchUtil.watchUpdateTime = System.currentTimeMillis()

    }
}
