package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class NotificationSettingsContent(private val activity: WatchMessageSetActivity) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Changes go to a local copy, so the flags the caller passed are left as they were.
        var dirty = changed
        // Record whether the padding argument changed
        if ((dirty and 0xe) == 0) {
            // Bits 0xe hold the padding state: 4 means changed, 2 means same. With changed = 0 and
            // padding unchanged, dirty becomes 2.
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Skipping needs the masked bits to equal 18 exactly and the composer to allow skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and label only identify this group in a trace and have no effect on
                // layout.
                traceEventStart(
                    931761942, dirty, -1,
                    "com.melnevel.globalapp.devicemodule.watch.WatchMessageSetActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (WatchMessageSetActivity.kt:70)"
                )
            }
            // Only the padding bits (dirty and 0xe) are forwarded, so the screen sees no other
            // change state.
            activity.NotificationSettingsScreen(padding, composer, dirty and 0xe)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
