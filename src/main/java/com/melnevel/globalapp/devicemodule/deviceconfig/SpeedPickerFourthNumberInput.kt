/*
 * Parses the upper bound's tenths digit from its text, stores it in the shared digit state, and
 * rebuilds the speed range from all four digits: the lower bound is first + second / 10 and the
 * upper bound is third + fourth / 10.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.MutableState

class SpeedPickerFourthNumberInput(
    private val fourthNumber: MutableState<Int>,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val thirdNumber: MutableState<Int>,
    private val setValue: MutableState<Range<Double>>
) : (String) -> Unit {
    override fun invoke(text: String) {
        // A dot prefix is dropped before parsing, so ".7" yields 7; text that is still not an
        // integer makes toInt throw.
        fourthNumber.value = text.removePrefix(".")
            .toInt()
        // A lower bound at or above the upper bound collapses to a 0.1 wide range
        if (firstNumber.value.toDouble() + secondNumber.value.toDouble() / 10.0 >= thirdNumber.value.toDouble() + fourthNumber.value.toDouble() / 10.0) {
            // E.g. lower 4.6 with upper 4.5 gives a range from 4.6 to 4.7.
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
