package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.common.LogUtils

/**
 * Requests a single location fix for the search; location updates are stopped if it fails.
 */
internal suspend fun RoadBookSearchActivity.locateForSearch() {
    LogUtils.d("路书搜索获取定位 start ")
    runCatching {
        val locationInfo = gpsUtil.getSingleLocationIn10Seconds()
        // A null or unsuccessful fix only logs. Latitude and longitude keep their previous values,
        // and location is not stopped.
        if (locationInfo != null && locationInfo.isSuccess) {
            val lat = locationInfo.lat
            val lon = locationInfo.lon
            LogUtils.d("路书搜索获取定位成功 lat = $lat , lon = $lon ")
            latitude = lat
            longitude = lon
        } else {
            LogUtils.d("路书搜索获取定位失败--- ")
        }
    }.onFailure {
        // Runs only when the call throws.
        gpsUtil.stopLocation()
    }
}
