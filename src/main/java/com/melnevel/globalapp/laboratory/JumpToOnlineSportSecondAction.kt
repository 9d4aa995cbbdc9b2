/*
 * Another no-argument callback that delegates straight to activity.jumpToOnlineSport.
 */
package com.melnevel.globalapp.laboratory

internal class JumpToOnlineSportSecondAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() = activity.jumpToOnlineSport()
}
