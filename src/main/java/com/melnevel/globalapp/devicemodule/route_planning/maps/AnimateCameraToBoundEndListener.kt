/*
 * Runs an optional callback only when a camera animation ends without being cancelled, and always
 * turns map scrolling back on at the end.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.animation.Animator
import com.mapbox.maps.plugin.gestures.gestures

internal class AnimateCameraToBoundEndListener(
    private val onFinish: (() -> Unit)?,
    private val owner: MapboxMapImplement,
) : Animator.AnimatorListener {
    /**
     * Android calls onAnimationCancel before onAnimationEnd, so this flag skips onFinish for a
     * cancelled run; onAnimationStart clears it.
     */
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onFinish?.invoke()
        owner.mapView.gestures.scrollEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
