/*
 * Applies a value chosen from a list dialog as either a heart rate or a power target, depending on
 * isHrZone. It shows the value in the editor and stores it on the step and, when present, on the
 * training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep

internal class TargetValueSelectListener(
    private val fragment: StepEditFragment,
    private val isHrZone: Boolean,
    private val step: RepetitionStep
) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(
        materialDialog: MaterialDialog,
        index: Int,
        charSequence: CharSequence
    ) {
        val name = fragment.targetValueList[index]
        fragment.binding.tvTargetValue.text = name
        val intensityTarget = IntensityTarget(
            if (isHrZone) "HeartRate" else "Power",
            name.toInt()
        )
        step.intensityTarget = intensityTarget
        fragment.trainingPhase?.intensityTarget = intensityTarget
    }
}
