/*
 * Stores each picked value in the shared IntRef, then forwards the same value unchanged to
 * onValueChange.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlin.jvm.internal.Ref

internal class CaloriePickerValueCallback(
    private val firstNumber: Ref.IntRef,
    private val onValueChange: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        firstNumber.element = value
        onValueChange(value)
    }
}
