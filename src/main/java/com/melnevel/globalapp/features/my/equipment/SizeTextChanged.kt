/*
 * Text-change callback that copies each edit into the custom size text state.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class SizeTextChanged(private val size: MutableState<String>):(String)->Unit {
    override fun invoke(text: String) {
        size.value = text
    }
}
