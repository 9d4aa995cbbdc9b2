package com.melnevel.globalapp.devicemodule.service

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WeatherErrorType
import com.melnevel.blelib.bean.AirPressure
import com.melnevel.blelib.bean.CurrentWeather
import com.melnevel.blelib.bean.DayWeather
import com.melnevel.blelib.bean.HourWeather
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GetWeatherForecastRequestBean
import com.melnevel.globalapp.core.NewApiService
import java.io.InterruptedIOException

class DeviceBleManagerHandler {
    companion object {
        /**
         * Maps each route plan file type to its file extension.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> =
            hashMapOf(
                Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.TYPE_FIT_COURSE, "fit"),
                Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.TYPE_IGC, "igc"),
                Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.TYPE_GPX, "gpx"),
                Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.TYPE_TCX, "tcx"),
            )

    }

    private var manager: IGPDeviceManager? = null

    // 由每日预报首日填入，用作实况天气的最高温/最低温
    @Volatile private var max: Int = 0
    @Volatile private var min: Int = 0

    suspend fun requestWeatherInfoAndSenToDevice() {
        try {
            // Below Android M, location permission is granted at install time, so the check is
            // only made from M onwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!XXPermissions.isGranted(
                        Utils.getApp(),
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                ) {
                    LogUtils.d("请求天气 -> 无定位权限")
                    return
                }
            }
            // Without a stored position there are no coordinates to query, so nothing is
            // requested.
            if (LocalCacheManager.getInstance().isNotObtainedUserLocation()) {
                LogUtils.d("请求天气 -> 未获取到用户位置")
                return
            }
            val longitude = LocalCacheManager.getInstance().userLng.toDouble()
            val latitude = LocalCacheManager.getInstance().userLat.toDouble()

            LogUtils.d("请求天气 -> longitude = $longitude , latitude = $latitude")

            // Each step ends in getOrThrow, so any failed request or conversion skips the
            // remaining steps and lands in the outer catch. The forecast step must stay ahead of
            // the current-weather step because it fills max and min.
            val forecastList = kotlin.runCatching {
                val list = NewApiService.getInstance()
                    .getWeatherForecastSuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    )
                    .data
                    .take(3)
                    .map {
                        DayWeather(
                            WeatherCode = it.condCode.toInt(),
                            maxTemp = it.tmpMax.toInt(),
                            minTemp = it.tmpMin.toInt(),
                            rainProbability = it.pop.toInt(),
                            utcDate = it.date
                        )
                    }
                // These fields must be set before the current-weather step, which reads them. On
                // an empty forecast first() throws, and getOrThrow passes that to the outer catch.
                this@DeviceBleManagerHandler.max = list.first().maxTemp
                this@DeviceBleManagerHandler.min = list.first().minTemp
                list
            }.onSuccess {
                LogUtils.d("请求天气 -> 3-7天天气预报 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 3-7天天气预报 onFailure $it")
            }.getOrThrow()

            val hourlyList = kotlin.runCatching {
                NewApiService.getInstance()
                    .getWeatherHourlySuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    )
                    .data
                    .take(4)
                    .map {
                        HourWeather(
                            weatherCode = it.condCode.toInt(),
                            temperature = it.tmp.toInt(),
                            rainProbability = it.pop.toInt(),
                            utcTime = it.utcTime,
                            windDirection = it.windDeg,
                            windSpeed = it.windSpd
                        )
                    }
            }.onSuccess {
                LogUtils.d("请求天气 -> 逐时天气预报 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 逐时天气预报 onFailure $it")
            }.getOrThrow()

            // maxTemp and minTemp come from the first forecast day, not from this response.
            val weather = kotlin.runCatching {
                val response = NewApiService.getInstance()
                    .getWeatherNowSuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    ).data
                CurrentWeather(
                    WeatherCode = response.condCode.toInt(),
                    temperature = response.tmp.toInt(),
                    maxTemp = this.max,
                    minTemp = this.min,
                    utcTime = response.utcTime,
                    windDirection = response.windDeg,
                    windSpeed = response.windSpd
                )
            }.onSuccess {
                LogUtils.d("请求天气 -> 实况天气 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 实况天气 onFailure $it")
            }.getOrThrow()

            // An empty list stops the flow before anything is sent to the device.
            if (forecastList.isEmpty()) {
                LogUtils.d("请求天气 -> 天气信息为空")
                return
            }
            if (hourlyList.isEmpty()) {
                LogUtils.d("请求天气 -> 天气信息为空")
                return
            }

            val weatherData = WeatherData(forecastList, hourlyList, weather, AirPressure(1000))

            // A failed send is only logged and does not abort. The flow still logs success
            // afterwards, and also when manager is null and nothing is sent.
            kotlin.runCatching {
                manager?.sendWeatherInformation(weatherData)
                    ?.retry(0)
                    ?.await()
            }.onSuccess {
                LogUtils.d("请求天气 -> 下发天气成功")
            }.onFailure {
                LogUtils.d("请求天气 -> 下发天气失败")
            }

            LogUtils.d("请求天气 -> 流程成功")
        } catch (e: Throwable) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so read and connect
            // timeouts count as NetworkTimeout. Every other throwable, including parse errors,
            // counts as NetworkError.
            val weatherErrorType = if (e is InterruptedIOException) {
                WeatherErrorType.NetworkTimeout
            } else {
                WeatherErrorType.NetworkError
            }
            LogUtils.d("请求天气 -> 流程失败")
        }
    }

    /**
     * Only stores the group ID and update interval in the local cache.
     */
    fun saveGroupTrackInformation(groupID: String, interval: Int) {
        LocalCacheManager.getInstance().saveGroupID(groupID)
        LocalCacheManager.getInstance().saveGroupUpdateInterval(interval)
    }
}
