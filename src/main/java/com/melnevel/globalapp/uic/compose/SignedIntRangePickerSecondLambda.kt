/*
 * Writes a chosen end into shared state and reports start..end, with the start read from the other
 * state holder.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class SignedIntRangePickerSecondLambda(
    private val onValueChange: (IntRange) -> Unit,
    private val secondNumberDelegate: MutableState<Int>,
    private val firstNumberDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        secondNumberDelegate.value = value
        // A start of -3 and a new end of -8 give -3..-8, an empty range, while an end of 2 gives
        // -3..2.
        val range = (firstNumberDelegate.value..secondNumberDelegate.value)
        onValueChange(range)
    }
}
