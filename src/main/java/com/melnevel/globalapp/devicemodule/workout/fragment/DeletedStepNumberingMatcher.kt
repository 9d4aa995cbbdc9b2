/*
 * Predicate that is true for any step whose numbering equals the removed item's numbering.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean

class DeletedStepNumberingMatcher(private val removedItemNumbering: Int) :
    (WorkoutEditStepBean) -> Boolean {
    override fun invoke(stepBean: WorkoutEditStepBean): Boolean {
        return stepBean.numbering == removedItemNumbering
    }
}
