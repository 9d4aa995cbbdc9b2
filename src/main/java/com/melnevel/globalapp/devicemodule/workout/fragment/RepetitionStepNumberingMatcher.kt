/*
 * Predicate that matches steps whose numbering equals the given current numbering.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean

class RepetitionStepNumberingMatcher(private val currentNumbering: Int) :
    (WorkoutEditStepBean) -> Boolean {
    override fun invoke(step: WorkoutEditStepBean): Boolean {
        return step.numbering == currentNumbering
    }
}
