/*
 * Sends a weather operation through the handler's watch helper and returns that result, logging it
 * first. A null result becomes false.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Weather
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

suspend fun doSetWeather(
    handler: DeviceBleManagerHandler,
    model: Weather.protocol_weather_operate
): Boolean {
    LogUtils.d("天气请求 ==== handler $handler")
    return handler.watchManagerHelper.setWeather(model)
        .also {
            LogUtils.d(" 天气请求结果 ======= $it")
        } ?: false
}
