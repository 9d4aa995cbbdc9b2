/*
 * Runs the activity's share flow with the given permission list once the permission notice is
 * accepted.
 */
package com.melnevel.globalapp.segment

internal class ShareAfterPermissionAction(
    private val activity: SegmentDetailActivity,
    private val permissions: List<String>
) : () -> Unit {
    override fun invoke() {
        activity.doShareClick(permissions)
    }
}
