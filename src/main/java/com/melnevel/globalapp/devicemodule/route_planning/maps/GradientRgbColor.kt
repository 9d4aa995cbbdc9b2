/*
 * Writes a packed color int as three rgb literals by shifting each byte down and masking it to
 * 0..255, dropping alpha; for example, 0xFF3366CC gives 51, 102 and 204.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class GradientRgbColor(
    private val color: Int,
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(rgbBuilder: Expression.ExpressionBuilder) {
        rgbBuilder.literal((color shr 16 and 0xff).toLong()) // r
        rgbBuilder.literal((color shr 8 and 0xff).toLong()) // g
        rgbBuilder.literal((color and 0xff).toLong()) // b
    }
}
