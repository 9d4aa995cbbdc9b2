/*
 * Loads one ride's summary and its per-point track data. It first tries a local string cache and
 * otherwise goes to the network: it fetches the summary, downloads the FIT file named by its
 * fitUrl, decodes it, and reshapes the decoded waypoint lists into a RideActivityTrackDataBean.
 * Missing-sample markers from the decoder are rewritten as -65535, so every numeric series uses
 * the same marker.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail

import com.google.gson.Gson
import com.melnevel.fitwrapper.FitDecoder
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.core.NewApiService

class RideInfoHelper {

    companion object {
        /**
         * Each key is joined to the ride id by string concatenation, so ride 42 looks up
         * "SUMMARY_CACHE_KEY42".
         */
        private const val SUMMARY_CACHE_KEY = "SUMMARY_CACHE_KEY"
        private const val TRACK_CACHE_KEY = "TRACK_CACHE_KEY"
        private const val LAP_CACHE_KEY = "LAP_CACHE_KEY"
    }

    /**
     * Built on first use, so a helper that is never asked for a ride never creates the cache
     * manager.
     */
    private val sportsDetailCacheManager by lazy {
        SportsDetailCacheManager()
    }

    /**
     * Returns the summary together with the track data. It throws RuntimeException when the
     * summary response has no body or data, or when the summary has no fitUrl.
     */
    suspend fun requestRideInfo(rideId: Int): Pair<RideActivityDescriptionBean, RideActivityTrackDataBean> {
        val rideDescriptionBeanCache = sportsDetailCacheManager.getString(SUMMARY_CACHE_KEY + rideId)
            ?.let {
                Gson().let { gson ->
                    return@let gson.fromJson(it, RideActivityDescriptionBean::class.java)
                }
            }
        val rideTrackCache = sportsDetailCacheManager.getString(TRACK_CACHE_KEY + rideId)
            ?.let {
                Gson().let { gson ->
                    return@let gson.fromJson(it, RideActivityTrackDataBean::class.java)
                }
            }
        // A cached result is returned only when both entries are present. If only one is cached,
        // both are fetched again and the cached one is ignored.
        if (rideDescriptionBeanCache != null && rideTrackCache != null) {
            return Pair(rideDescriptionBeanCache, rideTrackCache)
        }
        val service = NewApiService.create()

        val description = service
            .getActivitySummarySuspendV2(rideId)
            .body()
            ?.data
            ?: throw RuntimeException("fitUrl 不可为空")
        // The summary is used only to get fitUrl, which the second service downloads.
        val fitUrl = description.fitUrl ?: throw RuntimeException("fitUrl 不可为空")

        val fitService = NewApiService.getInstance30()

        val fitBytes = fitService.downloadFileByUrlSuspend(fitUrl)
            .body()
            ?.bytes()
        // apply runs startDecode before decodeResult is read, so the waypoint lists are filled
        // before the mapping below.
        val fitDecoder = FitDecoder(fitBytes)
            .apply { startDecode() }
            .decodeResult

        // 轨迹数据
        val trackData = RideActivityTrackDataBean().also { activityTrackDataBean ->
            activityTrackDataBean.coords = fitDecoder.waypoints.coords.map { coord ->
                arrayOf(coord.lat, coord.lon)
            }
            // Times are truncated to Int.
            activityTrackDataBean.time = fitDecoder.waypoints.times.map { it.toInt() }
            // Float.MAX_VALUE marks a missing reading: [12.5, MAX_VALUE] becomes [12.5, -65535.0].
            // Speed and altitude follow the same rule.
            activityTrackDataBean.distance = fitDecoder.waypoints.distances.map { dis ->
                if (dis == Float.MAX_VALUE) {
                    return@map -65535.0
                }
                return@map dis.toDouble()
            }
            activityTrackDataBean.speed = fitDecoder.waypoints.speed.map { speed ->
                if (speed == Float.MAX_VALUE) {
                    return@map -65535.0
                }
                return@map speed.toDouble()
            }
            activityTrackDataBean.altitude = fitDecoder.waypoints.altitudes.map { altitude ->
                if (altitude == Float.MAX_VALUE) {
                    return@map -65535.0
                }
                return@map altitude.toDouble()
            }
            // Temperature is converted directly with no sentinel check.
            activityTrackDataBean.temperature =
                fitDecoder.waypoints.temperature.map { it.toInt() }
            activityTrackDataBean.cadence = fitDecoder.waypoints.cadence.map { cadence ->
                if (cadence.toInt() == Short.MAX_VALUE.toInt()) {
                    return@map -65535
                }
                return@map cadence.toInt()
            }
            // Power uses Int.MAX_VALUE as its missing marker.
            activityTrackDataBean.power = fitDecoder.waypoints.power.map { (if (it == Int.MAX_VALUE) -65535 else it) }

            activityTrackDataBean.heartRate = fitDecoder.waypoints.heartRate.map { heartRate ->
                if (heartRate.toInt() == Short.MAX_VALUE.toInt()) {
                    return@map -65535
                }
                return@map heartRate.toInt()
            }
            // zip pairs left and right values by index, so each list is as long as the shorter
            // side. For example, 5 left and 4 right values give 4 pairs.
            activityTrackDataBean.powerPhaseStart =
                fitDecoder.waypoints.leftPowerPhaseStart.zip(fitDecoder.waypoints.rightPowerPhaseStart)
                    .map { (left, right) ->
                        arrayOf(left.toDouble(), right.toDouble())
                    }
            activityTrackDataBean.powerPhaseEnd =
                fitDecoder.waypoints.leftPowerPhaseEnd.zip(fitDecoder.waypoints.rightPowerPhaseEnd)
                    .map { (left, right) ->
                        arrayOf(left.toDouble(), right.toDouble())
                    }
            activityTrackDataBean.powerPhasePeakStart =
                fitDecoder.waypoints.leftPowerPhaseStartPeak.zip(fitDecoder.waypoints.rightPowerPhaseStartPeak)
                    .map { (left, right) ->
                        arrayOf(left.toDouble(), right.toDouble())
                    }
            activityTrackDataBean.powerPhasePeakEnd =
                fitDecoder.waypoints.leftPowerPhaseEndPeak.zip(fitDecoder.waypoints.rightPowerPhaseEndPeak)
                    .map { (left, right) ->
                        arrayOf(left.toDouble(), right.toDouble())
                    }
            activityTrackDataBean.pco =
                fitDecoder.waypoints.leftPCO.zip(fitDecoder.waypoints.rightPCO)
                    .map { (left, right) ->
                        arrayOf(left.toDouble(), right.toDouble())
                    }
        }
        // The fetched result is not written to the cache here.
        return Pair(description, trackData)
    }


}
