/*
 * Starts map track playback after a short delay and updates the data panel for each point index
 * that mapHelper reports. Every index except 0 recenters the map. On the UI thread, the distance,
 * moving time, speed or pace, and altitude at that index are written to the panel. Index 0 also
 * sets the units and draws the altitude chart once. A MovingPointOverlay marker is stored on
 * mapHelper and the activity along with the current index. When playback finishes, the second
 * callback calls doComplete.
 */
package com.melnevel.globalapp.dynamic

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityDynamicTrackBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * 延迟后开始轨迹回放，每个点更新数据面板，结束时调用 doComplete。
 */
internal suspend fun playSportsTrackDelayed(
    activity: DynamicTrackActivity,
    totalDuration: Int,
    binding: ActivityDynamicTrackBinding,
    isRecording: Boolean,
) {
    // delay is cancellable, so if the coroutine is cancelled during these 200 ms, playback never
    // starts.
    delay(200L)
    // 自动化播放
    activity.mapHelper.trackPlayback(totalDuration, { curIndex: Int, marker: Any ->
        LogUtils.e("index = $curIndex")
        // Index 0 does not move the camera; later indices recenter on their point.
        if (curIndex != 0) {
            // 视角跟着走
            activity.centerInMap(curIndex)
        }

        // All view writes go through runOnUiThread, so they run on the main thread no matter which
        // thread invokes the callback.
        activity.runOnUiThread {
            val viewModel = activity.viewModel
            // 距离
            val sizeForDist = viewModel.distanceList.size
            // Each list is bounds-checked on its own. If distanceList has 100 entries, index 100
            // skips this block and the distance stays at entry 99's value, while the other fields
            // can still update.
            if (curIndex <= sizeForDist - 1) {
                if (curIndex == 0) {
                    // Units are set only at index 0, so they stay unchanged if that index is never
                    // reported.
                    binding.tvDistUnit.text = activity.lengthUnit()
                }
                binding.tvDistance.text = String.format(
                    Locale.ENGLISH, "%.2f",
                    ValueUnitConverter.getDistanceKm(
                        viewModel.distanceList[curIndex].toDouble(), activity.mUnitTypeLength
                    )
                )
            }

            if (curIndex <= viewModel.rideTimeList.size - 1) {
                binding.tvMovingTime.text = DigitalDisplayUtil.secondToTime(
                    viewModel.rideTimeList[curIndex].toInt()
                )
            }

            if (curIndex <= viewModel.speedList.size - 1) {
                val activityType =
                    ActivityExerciseType.findActivityExerciseTypeByValue(viewModel.exerciseType)

                binding.tvAvgSpd.text =
                    if (activityType.isCycle()) {
                        viewModel.speedList[curIndex].getSpeed()
                    } else if (activityType.isRun() || activityType.isWalk()) {
                        // The speed is truncated to an int before the zero test. A speed of 0.7
                        // becomes 0 and shows "--" instead of a pace.
                        if (viewModel.speedList[curIndex].toDouble().toInt() == 0) "--" else {
                            // The pace is computed by convertSpeedToPace, with the metric flag
                            // taken from the current distance unit setting.
                            val paceSeconds = activity.convertSpeedToPace(
                                viewModel.speedList[curIndex].toDouble(),
                                CommonUtils.getUnitType("distance") == UnitType.Metric
                            )
                            paceSeconds.getPace()
                        }
                    } else {
                        "--"
                    }

                if (curIndex == 0) {
                    binding.tvSpdUnit.text =
                        if (activityType.isCycle()) {
                            getSpeedUnit()
                        } else if (activityType.isRun() || activityType.isWalk()) {
                            getPaceUnit()
                        } else {
                            ""
                        }
                }
            }

            if (curIndex <= viewModel.altitudeList.size - 1) {
                if (curIndex == 0) {
                    binding.tvAscentUnit.text = getAltitudeUnit()
                }
                val altitude = viewModel.altitudeList[curIndex].toDouble()
                // During playback this field holds the altitude at the index, not the accumulated
                // ascent. A value of -65535.0 shows "--".
                binding.tvTotalAscent.text =
                    if (altitude == -65535.0) "--" else altitude.getAltitude()
            }

            // The altitude chart is drawn once, at index 0, with the green gradient drawable,
            // white content and totalDuration.
            if (curIndex == 0) {
                // 海拔图
                val drawable: Drawable? = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_green_chart_bottom_to_top
                )
                val chartContentColor = ContextCompat.getColor(activity, R.color.white)
                activity.drawAltitudeChart(
                    activity.binding.altChart,
                    drawable,
                    chartContentColor,
                    totalDuration
                )
            }

            LogUtils.d(" ====== 列表索引 ===== $curIndex")
            // Other marker types skip this block. mAltitudeIndex and mSpeedIndex both follow the
            // current index.
            if (marker is MovingPointOverlay) {
                activity.mapHelper.smoothMarker = (marker)
                activity.mMarket = marker
                activity.mAltitudeIndex = curIndex
                activity.mSpeedIndex = curIndex

                activity.setMaxPoints(curIndex, marker)
            }
        }
    }, {
        // This runs after playback ends and hands final panel filling to doComplete.
        activity.doComplete(binding, isRecording)
    })
}
