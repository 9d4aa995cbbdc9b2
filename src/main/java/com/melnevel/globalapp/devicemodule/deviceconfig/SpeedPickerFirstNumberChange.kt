package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

/**
 * Handler for the lower whole-number picker. Each bound is whole + tenths / 10, e.g. first 3 and
 * second 5 give 3.5.
 */
class SpeedPickerFirstNumberChange(
    private val firstNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val setValue: MutableState<Range<Double>>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        firstNumber.value = value
        if (firstNumber.value == thirdNumber.value) {
            // With equal whole parts, the lower tenths digit is set one below the upper one, but
            // not below 0, e.g. upper 4.7 gives lower 4.6.
            secondNumber.value = (fourthNumber.value - 1).coerceAtLeast(0)
        }
        // A lower bound at or above the upper bound collapses to a 0.1 wide range
        if (firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0 >= thirdNumber.value.toDouble() + fourthNumber.value.toDouble() / 10.0) {
            setValue.value = Range(
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0,
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0 + 0.1
            )
        } else {
            // Otherwise the picked digits are used unchanged.
            setValue.value = Range(
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0,
                thirdNumber.value.toDouble() + fourthNumber.value.toDouble() / 10.0
            )
        }
    }

}
