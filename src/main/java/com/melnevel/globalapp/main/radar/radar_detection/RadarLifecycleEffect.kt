/*
 * Serves as the body of a Compose DisposableEffect. It registers an activity lifecycle observer
 * that runs the resume or pause callback, and removes that observer when the effect is disposed.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RadarLifecycleEffect(
    private val activity: RadarRealTimeDetectionActivity,
    private val currentOnResume: State<() -> Unit>,
    private val currentOnPause: State<() -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Reading the State when the event fires calls the newest callback, not the
                    // one held when the effect started.
                    currentOnResume.value.invoke()
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    currentOnPause.value.invoke()
                }
            }
        }

        activity.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                // Removing the observer on dispose stops callbacks from firing after the effect
                // leaves composition.
                activity.lifecycle.removeObserver(observer)
            }
        }
    }
}
