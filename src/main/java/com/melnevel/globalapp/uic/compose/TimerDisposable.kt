/*
 * DisposableEffect cleanup that cancels the timer when the effect is disposed, discarding any
 * tasks still scheduled on it.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

class TimerDisposable(private val timer: Timer) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
