package com.melnevel.blelib.utils

import android.os.Handler
import android.os.Looper

/** One-shot timer on the main thread; starting it again replaces the pending timeout. */
class TimeoutTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun startTimer(timeMillis: Long, onTimeout: () -> Unit) {
        stopTimer()
        val runnable = Runnable {
            pending = null
            onTimeout()
        }
        pending = runnable
        handler.postDelayed(runnable, timeMillis)
    }

    /** @return true when a pending timeout was cancelled */
    fun stopTimer(): Boolean {
        val runnable = pending ?: return false
        handler.removeCallbacks(runnable)
        pending = null
        return true
    }
}
