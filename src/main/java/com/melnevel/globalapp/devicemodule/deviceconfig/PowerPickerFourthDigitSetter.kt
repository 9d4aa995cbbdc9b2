/*
 * Applies a newly picked ones digit to the upper bound of powerRange. The four digit states are
 * combined as first*1000 + second*100 + third*10 + fourth and become range.last, while range.first
 * stays unchanged. No bound or zero checks are made.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerPickerFourthDigitSetter(
    private val fourthNumber: MutableState<Int>,
    private val powerRange: MutableState<IntRange>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        fourthNumber.value = digit
        powerRange.value =
            IntRange(powerRange.value.first,
                firstNumber.value * 1000
                + secondNumber.value * 100
                + thirdNumber.value * 10
                + fourthNumber.value,
            )
    }

}
