/*
 * Validates a custom heart rate range picked in a two-column dialog. When the lower value is below
 * the upper, it shows the range in the step editor and stores it as a "HeartRateCustom" intensity
 * target on the step and, when present, on the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class HeartRateCustomRangeListener(
    private val dialog: IGSDoublePickerDialog,
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : IGSDoublePickerDialog.Listener {
    override fun onConfirm(
        firstValue: String,
        secondValue: String
    ) {
        dialog.dismiss()

        val min = firstValue.toInt()
        val max = secondValue.toInt()
        // Equal bounds count as invalid, and because the dialog was already dismissed, the user
        // has to reopen it after the toast.
        if (min >= max) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.invalid_range))
            return
        }
        fragment.binding.tvTargetValue.text =
            firstValue + " - " + secondValue
        val target = IntensityTarget("HeartRateCustom", 0, firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
