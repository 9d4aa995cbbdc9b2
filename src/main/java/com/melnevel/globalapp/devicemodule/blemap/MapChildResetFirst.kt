/*
 * Puts a map child row back to Downloadable with progress cleared to zero, for use as a reset
 * callback.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class MapChildResetFirst(
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        mapState.value = MapItemState.Downloadable
        curProgress.value = 0
    }
}
