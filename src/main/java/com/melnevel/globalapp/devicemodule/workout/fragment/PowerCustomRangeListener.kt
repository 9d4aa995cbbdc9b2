/*
 * Validates a custom power range picked in a two-column dialog. When the lower value is below the
 * upper, it shows the range in the editor and stores it as a "PowerCustom" intensity target on the
 * step and, when present, on the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class PowerCustomRangeListener(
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
        // Equal bounds are rejected, for example 200 and 200. The dialog is already closed at this
        // point.
        if (min >= max) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.invalid_range))
            return
        }
        fragment.binding.tvTargetValue.text =
            firstValue + " - " + secondValue
        val target = IntensityTarget("PowerCustom", 0, firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
