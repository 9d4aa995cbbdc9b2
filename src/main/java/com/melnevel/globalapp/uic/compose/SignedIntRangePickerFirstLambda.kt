/*
 * Writes a chosen start into shared state and reports start..end, with the end read from the other
 * state holder.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class SignedIntRangePickerFirstLambda(
    private val onValueChange: (IntRange) -> Unit,
    private val firstNumberDelegate: MutableState<Int>,
    private val secondNumberDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        firstNumberDelegate.value = value
        // A negative start such as -4 with an end of 6 gives -4..6, and a start above the end
        // gives an empty range.
        val range = (firstNumberDelegate.value..secondNumberDelegate.value)
        onValueChange(range)
    }
}
