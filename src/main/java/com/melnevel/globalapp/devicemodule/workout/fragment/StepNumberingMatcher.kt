/*
 * Predicate that is true for every step whose numbering equals the given number.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean

class StepNumberingMatcher(private val numbering: Int) : (WorkoutEditStepBean) -> Boolean {
    override fun invoke(step: WorkoutEditStepBean): Boolean {
        return step.numbering == numbering
    }
}
