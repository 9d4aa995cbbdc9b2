/*
 * Outer composable body of the segment screen. Unless it is skipping, it wraps
 * SegmentContentLambda in ProvideWindowInsets so the inner Box content can read window insets.
 * Trace events bracket the work whenever tracing is active.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda

import com.google.accompanist.insets.ProvideWindowInsets

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SegmentInsetsContent(
    private val activity: SegmentActivity,
) : Lambda(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -284908187,
                    changed,
                    -1,
                    "com.melnevel.globalapp.segment.SegmentActivity.onCreate.<anonymous> (SegmentActivity.kt:159)",
                )
            }
            // Insets are left unconsumed and inset animations are off, while the inner lambda is
            // remembered under its own key so the same instance is reused across recompositions.
            ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false, content = composableLambda(
                composer,
                -604110017,
                true,
                SegmentContentLambda(activity),
            ), composer, 384, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
