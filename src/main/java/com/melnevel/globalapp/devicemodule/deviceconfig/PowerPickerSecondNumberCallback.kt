/*
 * Handles the hundreds digit of the four-digit end of setValue. It stores the digit and adjusts
 * the tens and ones digits at the lowest and highest leading digits. It then rebuilds the range
 * with its start unchanged.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class PowerPickerSecondNumberCallback(
    private val minFirstNum: Int,
    private val minSecondNum: Int,
    private val upperLimitFirstNum: Int,
    private val upperLimitSecondNum: Int,
    private val secondNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val setValue: MutableState<IntRange>,
    private val thirdNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        secondNumber.value = v
        // At the lowest leading digits, lift the lower digits above the range start
        if (firstNumber.value == minFirstNum && v == minSecondNum && setValue.value.last % 100 <= setValue.value.first % 100) {
            // Example: start 1250, end 1210, the first digit at its minimum and v equal to
            // minSecondNum: 10 <= 50, so theOne is 51 and the tens and ones become 5 and 1.
            val first = setValue.value.first % 100
            val theOne = first + 1
            thirdNumber.value = theOne / 10
            fourthNumber.value = theOne % 10
        }
        // At the upper limit the lower digits reset to zero
        if (firstNumber.value == upperLimitFirstNum && v == upperLimitSecondNum) {
            thirdNumber.value = 0
            fourthNumber.value = 0
        }
        setValue.value = IntRange(
            setValue.value.first,
            firstNumber.value * 1000 + secondNumber.value * 100 + thirdNumber.value * 10 + fourthNumber.value
        )
    }
}
