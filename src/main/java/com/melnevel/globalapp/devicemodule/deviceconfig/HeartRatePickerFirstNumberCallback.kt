/*
 * Stores the first picker's new value, then rebuilds setValue as IntRange(firstNumber,
 * secondNumber); a first value above the second gives an empty range.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class HeartRatePickerFirstNumberCallback(
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val setValue: MutableState<IntRange>
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        firstNumber.value = v
        setValue.value = IntRange(
            firstNumber.value,
            secondNumber.value
        )
    }
}
