/*
 * Copies each value chosen on the decimal wheel into secondNumber.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class SecondNumberChangeListener(private val secondNumber: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(new: Int) {
        secondNumber.value = new
    }
}
