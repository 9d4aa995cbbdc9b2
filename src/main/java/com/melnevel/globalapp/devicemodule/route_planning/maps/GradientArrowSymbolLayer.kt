/*
 * Styles a symbol layer that repeats the "arrow-image" icon along its line, spaced 100 apart,
 * rotated 90 degrees, at 0.2 scale, with overlap allowed so no arrow is hidden by a collision.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

internal object GradientArrowSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.symbolPlacement(SymbolPlacement.LINE)
        layer.iconImage("arrow-image")
        layer.iconAllowOverlap(true)
        layer.iconRotate(90.0)
        layer.symbolSpacing(100.0)
        layer.iconSize(0.2)
    }
}
