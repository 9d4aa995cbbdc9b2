/*
 * Applies a newly picked ones digit to the lower bound of powerRange with no limit or zero checks.
 * It stores the digit, rebuilds first*1000 + second*100 + third*10 + fourth from the shared states
 * and keeps the upper bound as it was.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerPickerFourthDigitChanged(
    private val fourthNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
    private val powerRange: MutableState<IntRange>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        fourthNumber.value = digit
        powerRange.value =
            IntRange(
                firstNumber.value * 1000
                        + secondNumber.value * 100
                        + thirdNumber.value  * 10
                        + fourthNumber.value,
                powerRange.value.last,
            )
    }

}
