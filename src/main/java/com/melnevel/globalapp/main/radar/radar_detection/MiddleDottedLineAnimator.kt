package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

// Steps the target value from -24 up to 8 every 40 ms, wrapping around forever.
internal class MiddleDottedLineAnimator(
    private val targetValue: MutableState<Float>,
) {
    suspend fun run() {
        var i = -24
        while (true) {
            // Runs until the calling coroutine is cancelled.
            delay(40)
            targetValue.value = i.toFloat()
            LogUtils.d("targetValue-- = ${targetValue.value}")
            i++
            while (i >= 9) {
                i = -24
            }
        }
    }
}
