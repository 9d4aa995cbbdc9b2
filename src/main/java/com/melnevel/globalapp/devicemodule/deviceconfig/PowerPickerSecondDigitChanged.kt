/*
 * Applies a newly picked hundreds digit to the lower bound of powerRange. Only when the thousands
 * digit is maxFirstNum and the new digit is maxSecondNum does it compare the last two digits of
 * both bounds and adjust them. It then turns an all-zero value into limitRange.first and stores
 * the rebuilt lower bound with the upper bound kept.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerPickerSecondDigitChanged(
    private val maxFirstNum: Int,
    private val maxSecondNum: Int,
    private val limitRange: IntRange,
    private val secondNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val powerRange: MutableState<IntRange>,
    private val thirdNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        secondNumber.value = digit

        if (firstNumber.value == maxFirstNum) {
            if (digit == maxSecondNum && powerRange.value.first % 100 >=
                powerRange.value.last % 100
                ) {
                if (powerRange.value.last % 100 == 0) {
                    // Example with maxima 3 and 5 and last 3500: picking 5 drops the hundreds
                    // digit to 4, so the value becomes 34 followed by the existing lower digits.
                    secondNumber.value = secondNumber.value - 1
                } else {
                    // Example with last 3550 and old lower digits 70: since 70 >= 50, newRight is
                    // 49 and the lower bound becomes 3549.
                    val newRight = powerRange.value.last % 100 - 1

                    thirdNumber.value =
                        newRight / 10
                    fourthNumber.value = newRight % 10
                }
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
