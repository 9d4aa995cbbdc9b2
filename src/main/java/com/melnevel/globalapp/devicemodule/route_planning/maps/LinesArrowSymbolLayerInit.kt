/*
 * Configures a symbol layer to place the arrow icon repeatedly along a line, turned a quarter turn
 * and shrunk.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

object LinesArrowSymbolLayerInit: (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.run{
            symbolPlacement(SymbolPlacement.LINE)
            iconImage("arrow-image")
            // Overlap is allowed so arrows are not hidden where they collide with other symbols.
            iconAllowOverlap(true)
            iconRotate(90.0)
            // Spacing between arrows is measured in screen pixels along the line.
            symbolSpacing(100.0)
             iconSize(0.2)
        }
    }
}
