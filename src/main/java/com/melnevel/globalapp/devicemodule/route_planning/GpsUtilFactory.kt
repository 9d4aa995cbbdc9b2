/*
 * Zero-argument factory that builds a new GPSUtil on the application context on each call.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.GPSUtil

/**
 * 工具类实例化
 */
object GpsUtilFactory :
    () -> GPSUtil {
    override fun invoke(): GPSUtil {
        return GPSUtil(Utils.getApp())
    }
}
