/*
 * Converts the hours, minutes and seconds picked in a three-column dialog into one count of
 * seconds. It shows the count formatted in the editor, stores it as a "Second" length on the step
 * and, when present, on the training phase, and then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSTriplePickerDialog
import com.melnevel.globalapp.util.DigitalDisplayUtil

class DurationValueListener(
    private val fragment: StepEditFragment,
    private val step: RepetitionStep,
    private val dialog: IGSTriplePickerDialog
) : IGSTriplePickerDialog.Listener {
    override fun onConfirm(
        firstValue: String,
        secondValue: String,
        thirdValue: String
    ) {
        LogUtils.e("DurationValue---selectedValue1 = $firstValue , selectedValue2 = $secondValue , selectedValue2 = $thirdValue")
        // Hours, minutes and seconds to total seconds
        val value = firstValue.toInt() * 3600 + secondValue.toInt() * 60 + thirdValue.toInt()
        fragment.binding.tvDurationValue.text = DigitalDisplayUtil.getDisplayDuration2(value)
        step.length = Length("Second", value)
        fragment.trainingPhase?.length = Length("Second", value)
        dialog.dismiss()
    }
}
