/*
 * Fills the playback panel with final values once replay ends. It shows the download and replay
 * controls unless recording, then writes the last entries of the distance and moving-time lists.
 * It then writes the summary's total ascent and its average speed or pace. Both lists must be
 * non-empty, because last() throws on an empty list. If summaryCacheContent is null, the ascent
 * and speed fields keep whatever text playback left there.
 */
package com.melnevel.globalapp.dynamic

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.databinding.ActivityDynamicTrackBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.util.DigitalDisplayUtil
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * 回放结束后，填入最后一个点的统计数据以及概要中的累计爬升、平均速度。
 */
internal suspend fun doCompleteUpdate(
    activity: DynamicTrackActivity,
    binding: ActivityDynamicTrackBinding,
    isRecording: Boolean,
) {
    // The controls are only made visible here. When recording, their current visibility is left
    // unchanged.
    if (!isRecording) {
        binding.llDownload.visibility = View.VISIBLE
        binding.llReplay.visibility = View.VISIBLE
    }

    // 速度类型
    activity.setSpeedTitle()
    // During playback this field showed the altitude at each point, so its title switches to
    // cumulative climb before the summary total is written.
    activity.binding.ascentTitle.setText(R.string.cumulative_climb)

    // 最后一个点的统计
    delay(20)
    // The distance is converted with mUnitTypeLength and printed in the English locale with two
    // decimals, so the separator is always '.'. For example, a converted 12.346 becomes "12.35".
    binding.tvDistance.text = String.format(
        Locale.ENGLISH, "%.2f",
        ValueUnitConverter.getDistanceKm(
            activity.viewModel.distanceList.last().toDouble(), activity.mUnitTypeLength
        )
    )
    binding.tvDistUnit.text = activity.lengthUnit()

    // 运动时间
    binding.tvMovingTime.text = DigitalDisplayUtil.secondToTime(
        activity.viewModel.rideTimeList.last().toInt()
    )

    val description = activity.viewModel.summaryCacheContent.value
    // 累计爬升
    if (description != null) {
        val totalAscent = description.totalAscent
        // The value -65535 is displayed as "--" instead of being formatted.
        val str = if (totalAscent == -65535) "--" else totalAscent.getAltitude()

        binding.tvTotalAscent.text = str
        binding.tvAscentUnit.text = getAltitudeUnit()
    }

    // 平均速度,均速
    val speedDescription = activity.viewModel.summaryCacheContent.value
    if (speedDescription != null) {
        var avgSpdStr: CharSequence = ""
        val type = ActivityExerciseType.findActivityExerciseTypeByValue(speedDescription.exerciseType)
        // Cycling shows the average speed. Running and walking show paceDetail.avgPace, or "--"
        // when paceDetail or avgPace is null. Any other type gets empty text.
        if (type.isCycle()) {
            avgSpdStr = speedDescription.avgSpeed.getSpeed()
        } else if (type.isRun() || type.isWalk()) {
            val paceStr: String
            val detailBean = speedDescription.paceDetail
            val avgPace = detailBean?.avgPace
            if (avgPace == null) {
                paceStr = "--"
            } else {
                paceStr = avgPace.getPace()
            }
            avgSpdStr = paceStr
        }
        binding.tvAvgSpd.text = avgSpdStr

        // The unit uses the same type checks as the value above, so the number and its unit always
        // describe the same measure.
        binding.tvSpdUnit.text = if (type.isCycle()) {
            getSpeedUnit()
        } else if (type.isRun() || type.isWalk()) {
            getPaceUnit()
        } else {
            ""
        }
    }
}
