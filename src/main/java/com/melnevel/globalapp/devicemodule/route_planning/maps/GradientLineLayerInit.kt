/*
 * Styles the route line as a 4.6-wide stroke with round caps and joins. It uses one flat color,
 * or, when isNormal is false, a gradient along the line that GradientInterpolate builds from
 * colorList.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

internal class GradientLineLayerInit(
    private val isNormal: Boolean, // 是否为正常模式
    private val color: String, // 正常颜色
    private val colorList: List<Int>, // 渐变颜色
) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer
            .lineCap(LineCap.ROUND)
        layer
            .lineJoin(LineJoin.ROUND)
        layer
            .lineWidth(4.6)
        if (isNormal) {
            layer
                .lineColor(color)
        } else {
            // lineGradient reads line progress, so the layer's GeoJSON source needs line metrics
            // turned on, as GradientLineSourceInit does.
            layer
                .lineGradient(interpolate(GradientInterpolate(colorList)))
        }
    }
}
