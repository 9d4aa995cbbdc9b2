/*
 * Applies a newly picked tens digit to the lower bound of powerRange. When the thousands, hundreds
 * and tens digits all equal their maxima, the ones digit is forced to maxFourthNum - 1. An
 * all-zero value then becomes limitRange.first, and the rebuilt lower bound is stored with the
 * upper bound kept.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerPickerThirdDigitChanged(
    private val maxFirstNum: Int,
    private val maxSecondNum: Int,
    private val maxThirdNum: Int,
    private val maxFourthNum: Int,
    private val limitRange: IntRange,
    private val thirdNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>,
    private val powerRange: MutableState<IntRange>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        thirdNumber.value = digit

        if (firstNumber.value == maxFirstNum
            && secondNumber.value == maxSecondNum) {
            if (digit == maxThirdNum) {
                // Example with maxima 3, 5, 2 and 7: picking 2 after 3 and 5 yields 3526.
                fourthNumber.value = maxFourthNum - 1
            }
        }

        if (firstNumber.value == 0
            && secondNumber.value == 0
            && thirdNumber.value == 0
            && fourthNumber.value == 0
            ) {
            fourthNumber.value = limitRange.first
        }


        powerRange.value =
            IntRange(
                firstNumber.value * 1000
                        + secondNumber.value * 100
                        + thirdNumber.value * 10
                        + fourthNumber.value,
                powerRange.value.last,
            )
    }

}
