/*
 * Copies each value chosen on the whole-number wheel into firstNumber.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class FirstNumberChangeListener(private val firstNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(new: Int) {
        firstNumber.value = new
    }
}
