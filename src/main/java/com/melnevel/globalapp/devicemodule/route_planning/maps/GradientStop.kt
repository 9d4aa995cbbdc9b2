/*
 * Emits one interpolate stop, the progress literal followed by an rgb color from GradientRgbColor;
 * GradientInterpolate creates one for each color.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class GradientStop(
    private val progress: Double,
    private val color: Int,
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(stopBuilder: Expression.ExpressionBuilder) {
        stopBuilder.literal(progress)
        stopBuilder.rgb(GradientRgbColor(color))
    }
}
