/*
 * Sets the start of a two-value range when its picker changes, then reports the range from that
 * start to the end held in shared state.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class IntRangePickerFirstLambda(
    private val onValueChange: (IntRange) -> Unit,
    private val firstNumberDelegate: MutableState<Int>,
    private val secondNumberDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        firstNumberDelegate.value = value
        // A start of 7 with an end of 3 gives 7..3, which Kotlin treats as empty.
        val range = (firstNumberDelegate.value..secondNumberDelegate.value)
        onValueChange(range)
    }
}
