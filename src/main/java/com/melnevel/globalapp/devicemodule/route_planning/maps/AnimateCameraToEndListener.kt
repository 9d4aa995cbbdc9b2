/*
 * Runs an optional callback and turns map scrolling back on when a camera animation ends. It
 * tracks no cancellation, so onFinish also runs after a cancelled animation.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.animation.Animator
import com.mapbox.maps.plugin.gestures.gestures

class AnimateCameraToEndListener(
    private val onFinish: (() -> Unit)?,
    private val owner: MapboxMapImplement,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onFinish?.invoke()
        owner.mapView.gestures.scrollEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
