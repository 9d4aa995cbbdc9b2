/*
 * A no-argument action that forwards to the activity's jumpToOnlineSport method.
 */
package com.melnevel.globalapp.laboratory

internal class JumpToOnlineSportAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() = activity.jumpToOnlineSport()
}
