/*
 * Stores the second picker's new value, then rebuilds setValue from firstNumber to secondNumber,
 * so the first picker's current value stays the range start.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class HeartRatePickerSecondNumberCallback(
    private val secondNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val setValue: MutableState<IntRange>
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        secondNumber.value = v
        setValue.value = IntRange(
            firstNumber.value,
            secondNumber.value
        )
    }
}
