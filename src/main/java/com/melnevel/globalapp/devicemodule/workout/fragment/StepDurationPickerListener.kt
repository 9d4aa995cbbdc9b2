/*
 * Writes a distance picked in a two-column dialog back into the step editor. The columns become a
 * two-decimal label, are converted to metric kilometres with the activity's length unit, and are
 * stored as whole meters on both the step and the training phase. The dialog then closes.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog

/**
 * Applies the distance picked in the duration dialog to the step and the training phase.
 */
class StepDurationPickerListener(
    private val fragment:StepEditFragment,
    private val step: RepetitionStep,
    private val dialog: IGSDoublePickerDialog
) :
    IGSDoublePickerDialog.Listener {
        override fun onConfirm(firstValue: String, secondValue: String) {
            LogUtils.e("Distance---selectedValue1 = $firstValue , selectedValue2 = $secondValue")
            // The second column is zero-padded, so "5" and "7" show as "5.07".
            fragment.binding.tvDurationValue.text =
                "${firstValue.toInt()}.${
                    String.format(
                        "%02d",
                        secondValue.toInt()
                    )
                }"
            // The same padded string, for example "5.07", is parsed to a double and converted with
            // the activity's current length unit.
            val distanceKmInMetric =
                ValueUnitConverter.setDistanceKmInMetric(
                    "$firstValue.${secondValue.toInt().toString().padStart(2, '0')}".toDouble(),
                    (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                )
            // toInt truncates any fraction of a meter.
            step.length = Length(
                "Meter",
                (distanceKmInMetric * 1000).toInt()
            )
            // The phase gets its own Length from a repeated conversion, and nothing is written
            // when trainingPhase is null.
            fragment.trainingPhase?.length = Length(
                "Meter",
                (ValueUnitConverter.setDistanceKmInMetric(
                    "$firstValue.${secondValue.toInt().toString().padStart(2, '0')}".toDouble(),
                    (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                ) * 1000).toInt()
            )
            dialog.dismiss()
        }
    }
