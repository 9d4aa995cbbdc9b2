/*
 * Stores each picked value in the first number's MutableState, so composables reading it
 * recompose; nothing else is reported.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

internal class ThreeDigitalPickerFirstLambda(
    private val firstNumberDelegate: MutableState<Int>,
) : (Int) -> Unit {
    override operator fun invoke(newNumber: Int) {
        firstNumberDelegate.value = newNumber
    }
}
