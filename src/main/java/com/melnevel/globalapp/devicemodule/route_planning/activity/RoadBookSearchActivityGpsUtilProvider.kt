/*
 * Singleton factory that builds a new GPSUtil from the application context on each call.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.GPSUtil

internal object RoadBookSearchActivityGpsUtilProvider : () -> GPSUtil {
    override fun invoke(): GPSUtil {
        return GPSUtil(Utils.getApp())
    }
}
