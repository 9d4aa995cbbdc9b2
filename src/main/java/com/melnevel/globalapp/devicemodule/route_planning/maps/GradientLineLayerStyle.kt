package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

internal object GradientLineLayerStyle : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer
            .lineCap(LineCap.ROUND)
        layer
            .lineJoin(LineJoin.ROUND)
        layer
            .lineWidth(5.0)
        layer
            .lineColor("#FFFFFF")
        layer
            .lineOpacity(1.0)
    }
}
