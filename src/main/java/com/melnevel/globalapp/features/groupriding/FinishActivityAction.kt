/*
 * Click handler that closes the preview activity by calling its finish().
 */
package com.melnevel.globalapp.features.groupriding

internal class FinishActivityAction(
    private val activity: GroupRidingPreviewActivity,
) : () -> Unit {
    override fun invoke() = activity.finish()
}
