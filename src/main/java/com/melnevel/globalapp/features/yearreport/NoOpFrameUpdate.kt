/*
 * A frame-update callback that leaves the frame unchanged.
 */
package com.melnevel.globalapp.features.yearreport

import android.widget.FrameLayout

object NoOpFrameUpdate : (FrameLayout) -> Unit {
    override fun invoke(frameLayout: FrameLayout) {
        // No-op
    }
}
