/*
 * Composable entry that renders the activity's PermissionSettingsContent and skips when the
 * composer reports nothing changed.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class SettingsContentHost(
    private val activity: PermissionSettingsActivity,
) {
    @Composable
    operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        var composer = composer
        var changed = changed
        // When changed masked with 0x0b equals 2 and the composer is skipping, the group is
        // skipped and the method returns before any tracing starts; otherwise the content is
        // composed.
        changed =
            (if (changed and 0x0b != 2 || !composer.skipping) changed else {
                composer.skipToGroupEnd()
                return
            })
        if (isTraceInProgress()) {
            traceEventStart(
                -2118263178,
                changed,
                -1,
                "com.melnevel.globalapp.broadcast.activity.PermissionSettingsActivity.onCreate.<anonymous>.<anonymous> (PermissionSettingsActivity.kt:81)"
            )
        }
        // PermissionSettingsContent is called as a member extension on the stored activity.
        activity.PermissionSettingsContent()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
