/*
 * Applies a duration type chosen from a list dialog to the step being edited. The chosen label is
 * compared with localized strings to pick time, distance or calories, and each of these gets a
 * default length shown in the editor. Any other label makes the step open-ended. Every branch
 * writes the same values to the step and, when present, to the training phase, so the two agree.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil

internal class DurationTypeSelectListener(
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(
        materialDialog: MaterialDialog,
        index: Int,
        charSequence: CharSequence
    ) {
        // Throws if durationTypeList was never set, and the dialog's index must refer to this same
        // list.
        val name = fragment.durationTypeList!![index]
        fragment.binding.tvDurationType.text = name
        if (name == fragment.getString(R.string.time)) {
            fragment.binding.rlDurationValue.visibility = View.VISIBLE
            // The default is 10 * 60 = 600 seconds, the same value stored as the length below.
            fragment.binding.tvDurationValue.text = DigitalDisplayUtil.getDisplayDuration2(10 * 60)
            fragment.binding.tvDurationValueUnit.text = ""
            step.length = Length("Second", 10 * 60)
            step.openDuration = false
            fragment.trainingPhase?.length = Length("Second", 10 * 60)
            fragment.trainingPhase?.openDuration = false
        } else if (name == fragment.getString(R.string.distance)) {
            fragment.binding.rlDurationValue.visibility = View.VISIBLE
            // The default of 5 km is stored as 5000 meters but displayed in the unit system of the
            // hosting activity. That activity must be a WorkoutDetailActivity, or the cast throws.
            fragment.binding.tvDurationValue.text =
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                    5 * 1000.0,
                    (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                )
            fragment.binding.tvDurationValueUnit.text = (fragment.activity as WorkoutDetailActivity).lengthUnit()
            step.length = Length("Meter", 5 * 1000)
            step.openDuration = false
            fragment.trainingPhase?.length = Length("Meter", 5 * 1000)
            fragment.trainingPhase?.openDuration = false
        } else if (name == fragment.getString(R.string.calories)) {
            fragment.binding.rlDurationValue.visibility = View.VISIBLE
            fragment.binding.tvDurationValue.text = "100"
            fragment.binding.tvDurationValueUnit.text = "Kcal"
            step.length = Length("Kcal", 100)
            step.openDuration = false
            fragment.trainingPhase?.length = Length("Kcal", 100)
            fragment.trainingPhase?.openDuration = false
        } else {
            // An open duration hides the value row and clears the length, so no value from an
            // earlier type remains.
            fragment.binding.rlDurationValue.visibility = View.GONE
            step.length = null
            step.openDuration = true
            fragment.trainingPhase?.length = null
            fragment.trainingPhase?.openDuration = true
        }
    }
}
