package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineScaleValue

/**
 * 定义路线样式
 */
val routeLineBorderExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.5f, 13.5f, 1f),
    )
)

val routeLineExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.0f, 8.0f, 1f)
    )
)

/**
 * A single stop makes the arrow size a constant 0.4 at every zoom.
 */
val arrowSizeExpression = Expression.interpolate {
    linear()
    zoom()
    stop {
        literal(10.0)
        literal(0.4)
    }
}


/**
 * Each stop's width is scale times multiplier at its zoom. For example, the route line is 1 × 8.0
 * = 8 at zoom 16. With one stop, the width is constant.
 */
fun buildScalingExpression(scalingValues: List<RouteLineScaleValue>): Expression {
    val baseExpression = Expression.exponential {
        literal(1.5)
    }
    return Expression.ExpressionBuilder("interpolate").apply {
        addArgument(baseExpression)
        zoom()
        for (value in scalingValues) {
            stop {
                literal(value.scaleStop)
                product {
                    literal(value.scaleMultiplier)
                    literal(value.scale)
                }
            }
        }
    }.build()
}
