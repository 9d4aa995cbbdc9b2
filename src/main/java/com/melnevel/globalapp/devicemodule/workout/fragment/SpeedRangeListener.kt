/*
 * Reads a speed range from a four-column dialog, where each pair of columns gives the whole and
 * fractional parts of one bound. It checks that the lower bound is below the upper, shows the
 * range in the editor, and stores it as a "Speed" target in thousandths on the step and, when
 * present, on the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.dialog.IGSQuadruplePickerDialog
import com.melnevel.globalapp.util.ToastUtil
import java.util.Locale

class SpeedRangeListener(
    private val dialog: IGSQuadruplePickerDialog,
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : IGSQuadruplePickerDialog.Listener {
    override fun onConfirm(
        firstValue: String,
        secondValue: String,
        thirdValue: String,
        fourthValue: String
    ) {
        dialog.dismiss()

        // Joins the whole and fractional parts as text, so "12" and "5" give 12.5. The comparison
        // below is made in the display unit, before any conversion.
        val min = (firstValue + "." + secondValue).toDouble()
        val max = (thirdValue + "." + fourthValue).toDouble()
        if (min >= max) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.invalid_range))
            return
        }
        // The displayed text is built from the raw column strings, not from the converted values
        // stored below.
        fragment.binding.tvTargetValue.text = fragment.splicingSpeedRange(
            firstValue,
            secondValue,
            thirdValue,
            fourthValue
        )
        // Metric speed in m/s, rounded to three decimals before being stored in thousandths
        val convertMin = String.format(
            Locale.ENGLISH,
            "%.3f",
            ValueUnitConverter.setHorizontalSpeedInMetric(min, (fragment.activity as WorkoutDetailActivity).mUnitTypeLength) / 3.6
        ).toDouble()
        val convertMax = String.format(
            Locale.ENGLISH,
            "%.3f",
            ValueUnitConverter.setHorizontalSpeedInMetric(max, (fragment.activity as WorkoutDetailActivity).mUnitTypeLength) / 3.6
        ).toDouble()
        val target = IntensityTarget("Speed", 0, (convertMin * 1000).toInt(), (convertMax * 1000).toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
