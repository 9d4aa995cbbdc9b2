/*
 * Updates the hide-distance label and the shared hideStartEndPointsDistance holder only when the
 * user releases the seek bar, so intermediate progress changes leave both untouched.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.widget.SeekBar
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogSportsSummaryEditBinding
import kotlin.jvm.internal.Ref

class EditDistanceSeekBarListener(
    private val binding: DialogSportsSummaryEditBinding,
    private val activity: SportsDetailActivity,
    private val isMetric: Boolean,
    private val hideStartEndPointsDistance: Ref.IntRef,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress ?: 0
        // Each seek bar step stands for 200 metres
        val distance = progress * 200
        binding.tvHideDistance.text =
            activity.getString(R.string.distance_hide) +
                    if (isMetric) "${distance}m" else "${activity.getFraction(distance)}mile"
        LogUtils.d("onStopTrackingTouch progress = $progress, distance = $distance")
        hideStartEndPointsDistance.element = distance
    }
}
