/*
 * Counts countdownState down by one each second and clears isCountingDownState when it hits zero.
 * If the flag is cleared from outside, the loop stops after the current tick.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PhoneCodeCountdown(
    private val isCountingDownState: MutableState<Boolean>,
    private val countdownState: MutableState<Int>
) {
    suspend operator fun invoke() {
        while (isCountingDownState.value && countdownState.value > 0) {
            delay(1000L)
            countdownState.value = countdownState.value - 1
            if (countdownState.value == 0) {
                isCountingDownState.value = false
            }
        }
    }
}
