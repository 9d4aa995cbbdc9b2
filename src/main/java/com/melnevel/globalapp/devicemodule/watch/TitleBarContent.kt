package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Renders the title bar and takes no parameters of its own, so only the changed flags matter.
 */
internal class TitleBarContent(private val activity: WatchMessageSetActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and label only name this group in a trace; they don't change what is
                // drawn.
                traceEventStart(
                    187783773, changed, -1,
                    "com.melnevel.globalapp.devicemodule.watch.WatchMessageSetActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (WatchMessageSetActivity.kt:68)"
                )
            }
            // Passing 0 leaves TitleBar to work out its own change state, since no parameter
            // states are forwarded.
            activity.TitleBar(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
