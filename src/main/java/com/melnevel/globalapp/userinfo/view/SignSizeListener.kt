package com.melnevel.globalapp.userinfo.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SignSizeListener(
    private val signSizePx: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    // Stores the measured width of the sign in pixels
    override fun invoke(it: LayoutCoordinates) {
        // Only the width is kept, so height changes never update the state.
        signSizePx.value = it.size.width
    }
}
