package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.Composable

/** Content set in onCreate; shows the scan screen scaffold. */
internal class WatchScanContent(
    private val activity: WatchScanActivity,
) {
    /**
     * Delegates entirely to the activity's scaffold and holds no state of its own.
     */
    @Composable
    fun invoke() = activity.WatchScanScreenScaffold()
}
