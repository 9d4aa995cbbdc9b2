package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/** Updates the in-progress custom crank-size text. */
internal class CrankSizeInputChange(
    private val size: MutableState<String>,
) : (String) -> Unit {
    /**
     * No validation here; parsing happens only when the value is applied.
     */
    override fun invoke(value: String) {
        size.value = value
    }
}
