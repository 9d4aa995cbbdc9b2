// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** ["interpolate", type, input, stop input, stop output, ...]. */
fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression = Expression.interpolate(block)

/** ["coalesce", ...]: the first argument that is not null. */
fun coalesce(block: Expression.ExpressionBuilder.() -> Unit): Expression =
    Expression.ExpressionBuilder("coalesce").apply(block).build()
