/*
 * Applies a newly picked thousands digit to the lower bound of powerRange, which is kept as four
 * shared digit states and rebuilt as first*1000 + second*100 + third*10 + fourth. At maxFirstNum
 * it may rewrite the other digits. It then turns an all-zero value into limitRange.first and
 * stores the new lower bound with the upper bound unchanged.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerPickerFirstDigitChanged(
    private val maxFirstNum: Int,
    private val limitRange: IntRange,
    private val firstNumber: MutableState<Int>,
    private val powerRange: MutableState<IntRange>,
    private val secondNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        firstNumber.value = digit

        // Keep the lower bound below the upper bound once the first digit is at its maximum
        if (digit == maxFirstNum
            && powerRange.value.first % 1000 >=
            powerRange.value.last % 1000
            ) {
            // Example with maxFirstNum 3 and last 3000: the lower three digits compare as 0 >= 0,
            // so the value becomes 2999.
            if (powerRange.value.last % 1000 == 0) {
                firstNumber.value = firstNumber.value - 1
                secondNumber.value = 9
                thirdNumber.value = 9
                fourthNumber.value = 9
            } else {
                // Example with maxFirstNum 3, last 3500 and old first 2700: since 700 >= 500,
                // newRight is 499 and the lower bound becomes 3499.
                val newRight = powerRange.value.last % 1000 - 1

                secondNumber.value = newRight / 100
                thirdNumber.value =
                    newRight % 100 / 10
                fourthNumber.value = newRight % 10
            }
        }

        if (firstNumber.value == 0
            && secondNumber.value == 0
            && thirdNumber.value == 0
            && fourthNumber.value == 0
            ) {
            // Example: all digits 0 with limitRange.first 1 gives a lower bound of 1.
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
