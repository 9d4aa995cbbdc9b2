/*
 * Finishes the given DeviceSyncActivity when invoked as a callback.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

private class MainContainerFinishAction(
    private val activity: DeviceSyncActivity,
) : () -> Unit {
    override fun invoke() = activity.finish()
}
