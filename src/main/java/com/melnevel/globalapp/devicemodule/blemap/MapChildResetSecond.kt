/*
 * Returns a map child row to Downloadable and clears its progress to zero, the same effect as
 * MapChildResetFirst.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class MapChildResetSecond(
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        mapState.value = MapItemState.Downloadable
        curProgress.value = 0
    }
}
