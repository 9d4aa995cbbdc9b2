/*
 * Handles the thousands digit of the four-digit end of setValue. It stores the digit and may raise
 * the lower three digits. It then rebuilds the range with its start unchanged and the digits as
 * its end.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

internal class PowerPickerFirstNumberCallback(
    private val minFirstNum: Int,
    private val firstNumber: MutableState<Int>,
    private val setValue: MutableState<IntRange>,
    private val secondNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        firstNumber.value = v
        // At the lowest leading digit, lift the lower digits above the range start
        if (v == minFirstNum && setValue.value.last % 1000 <= setValue.value.first % 1000) {
            // Example: with start 1250 and end 1100, 100 <= 250, so theOne is 251 and the lower
            // digits become 2, 5 and 1.
            val first = setValue.value.first % 1000
            val theOne = first + 1
            secondNumber.value = theOne / 100
            thirdNumber.value = theOne % 100 / 10
            fourthNumber.value = theOne % 10
        }
        setValue.value = IntRange(
            setValue.value.first,
            firstNumber.value * 1000 + secondNumber.value * 100 + thirdNumber.value * 10 + fourthNumber.value
        )
    }
}
