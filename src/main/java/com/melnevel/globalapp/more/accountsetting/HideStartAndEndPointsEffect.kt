/*
 * Suspend effect that writes the hide distance into both the float progress state and the integer
 * finished value, so the two match.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.runtime.MutableState

private class HideStartAndEndPointsEffect(
    private val hideDistance: Int,
    private val progress: MutableState<Float>,
    private val finishedValue: MutableState<Int>,
) {
    suspend operator fun invoke() {
        // A distance of 200 gives progress 200.0 and a finished value of 200.
        progress.value = hideDistance.toFloat()
        finishedValue.value = hideDistance
    }
}
