package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

/**
 * Handler for the upper whole-number picker. The new value is stored before the comparison, so the
 * check sees it.
 */
class SpeedPickerThirdNumberChange(
    private val thirdNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val fourthNumber: MutableState<Int>,
    private val setValue: MutableState<Range<Double>>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        thirdNumber.value = value
        if (firstNumber.value == thirdNumber.value) {
            // With equal whole parts, the upper tenths digit is set one above the lower one, e.g.
            // lower 4.3 gives upper 4.4, but never above 9.
            fourthNumber.value = (secondNumber.value + 1).coerceAtMost(9)
        }

        // A lower bound at or above the upper bound collapses to a 0.1 wide range
        if (firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0 >= thirdNumber.value.toDouble() + fourthNumber.value.toDouble() / 10.0) {
            setValue.value = Range(
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0,
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0 + 0.1
            )
        } else {
            setValue.value = Range(
                firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0,
                thirdNumber.value.toDouble() + fourthNumber.value.toDouble() / 10.0
            )
        }
    }
}
