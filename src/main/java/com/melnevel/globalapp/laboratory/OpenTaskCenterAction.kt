/*
 * A callback that launches TaskCenterActivity through its start helper, with the laboratory
 * activity as the caller.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.features.my.task_center.TaskCenterActivity

internal class OpenTaskCenterAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        TaskCenterActivity.start(activity)
    }
}
