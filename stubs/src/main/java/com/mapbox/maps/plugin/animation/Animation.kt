// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/** How a camera animation runs: its duration in milliseconds and a listener of its start and end. */
class MapAnimationOptions private constructor(val duration: Long?, val animatorListener: Animator.AnimatorListener?) {
    class Builder {
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun animatorListener(animatorListener: Animator.AnimatorListener): Builder =
            apply { this.animatorListener = animatorListener }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration, animatorListener)
    }
}

/** Moves the camera smoothly to the target (one second unless the options say otherwise). */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    animateCamera(cameraOptions, animationOptions?.duration ?: 1000L, animationOptions?.animatorListener)
}
