/*
 * Copies each text edit into the size state unchecked; parsing waits for confirm.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class SizeTextChangeHandler(private val size: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        size.value = text
    }
}
