/*
 * Sets the end of a two-value range when its picker changes, then reports the range from the start
 * held in shared state to that end.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class IntRangePickerSecondLambda(
    private val onValueChange: (IntRange) -> Unit,
    private val secondNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        secondNumberDelegate.value = value
        // A start of 2 and a new end of 5 report 2..5; the start is only read here.
        val range = (firstNumberDelegate.value..secondNumberDelegate.value)
        onValueChange(range)
    }
}
