/*
 * Handles the tens digit of the four-digit end of setValue. It stores the digit and raises the
 * ones digit when every higher digit sits at its minimum. It then rebuilds the range with its
 * start unchanged.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class PowerPickerThirdNumberCallback(
    private val minFirstNum: Int,
    private val minSecondNum: Int,
    private val minThirdNum: Int,
    private val thirdNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val setValue: MutableState<IntRange>,
    private val fourthNumber: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        thirdNumber.value = v
        // At the lowest leading digits, lift the last digit above the range start
        if (firstNumber.value == minFirstNum && secondNumber.value == minSecondNum && v == minThirdNum &&
            setValue.value.last % 10 <= setValue.value.first % 10
        ) {
            // Example: start 1253, end 1251, with digits 1, 2 and 5 at their minimums: 1 <= 3, so
            // the ones digit becomes 4 and the end 1254.
            val theOne = setValue.value.first % 10 + 1
            fourthNumber.value = theOne
        }
        setValue.value = IntRange(
            setValue.value.first,
            firstNumber.value * 1000 + secondNumber.value * 100 + thirdNumber.value * 10 + fourthNumber.value
        )
    }
}
