/*
 * Applies an intensity type chosen from a list dialog. It sets the step's intensity class from a
 * lookup map and may also rename the step to the chosen label, writing each change to the step
 * and, when present, to the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants

internal class IntensityTypeSelectListener(
    private val fragment: StepEditFragment,
    private val step: RepetitionStep,
    private val currentIntensityType: String
) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(
        materialDialog: MaterialDialog,
        index: Int,
        charSequence: CharSequence
    ) {
        val name = fragment.intensityTypeList!![index]
        fragment.binding.tvIntensityType.text = name
        // Finds the map key whose localized string equals the label. The first match wins, and if
        // none matches, the intensity class keeps its previous value.
        for ((k, v) in WorkoutConstants.intensityTypeMap) {
            if (name == fragment.getString(v)) {
                step.intensityClass = k
                fragment.trainingPhase?.intensityClass = k
                break
            }
        }
        // Only follow the type in the name while the user has not renamed the step
        if (currentIntensityType == fragment.binding.etName.text.toString()) {
            // The visible length counter is set from the new label so it matches the text placed
            // in the name field.
            fragment.binding.tvCurrentNameLength.text = name.length.toString()
            fragment.binding.etName.setText(name)
            step.name = name
            fragment.trainingPhase?.name = name
        }
    }
}
