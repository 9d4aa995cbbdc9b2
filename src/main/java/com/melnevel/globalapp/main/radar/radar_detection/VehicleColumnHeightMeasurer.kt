/*
 * Runs on layout and stores the measured height in shared state.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class VehicleColumnHeightMeasurer(
    private val localDensity: Density,
    private val columnHeightDp: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Converts the pixel height to dp using the given density, so 300 px at density 2 becomes
        // 150 dp.
        val dp = with(localDensity) { layoutCoordinates.size.height.toDp() }
        columnHeightDp.value = dp
    }
}
