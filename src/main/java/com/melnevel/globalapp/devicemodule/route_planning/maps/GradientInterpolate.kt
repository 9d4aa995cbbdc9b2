/*
 * Builds a linear line gradient over line progress, with one evenly spaced stop per color and the
 * last stop at 1.0.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class GradientInterpolate(private val colorList: List<Int>) :
    (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolateBuilder: Expression.InterpolatorBuilder) {
        interpolateBuilder.linear()
        interpolateBuilder.lineProgress()
        val size = colorList.size
        // With three colors, the stops fall at 1/3, 2/3 and 1.0.
        colorList
            .forEachIndexed { index, color ->
                interpolateBuilder.stop(GradientStop(((index + 1) / size.toDouble()), color))
            }
    }
}
