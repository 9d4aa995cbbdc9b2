/*
 * Callback that asks the activity to fetch the laboratory status again each time it is invoked.
 */
package com.melnevel.globalapp.laboratory

/** 刷新实验室状态的回调。 */
internal class RefreshLaboratoryStatusAction(
    private val activity: LaboratoryActivity,
) : () -> Unit {
    override fun invoke() {
        activity.getLaboratoryStatus()
    }
}
