/*
 * Calls the activity's openWeb when invoked as a callback.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

private class MainContainerOpenWebAction(
    private val activity: DeviceSyncActivity,
) : () -> Unit {
    override fun invoke() = activity.openWeb()
}
