/*
 * Adapts a layout callback to a width-and-height callback, passing the measured size in pixels.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.ui.layout.LayoutCoordinates

internal class SizeChangeListener(private val onSizeChange: (Int, Int) -> Unit) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        onSizeChange(coordinates.size.width, coordinates.size.height)
    }
}
