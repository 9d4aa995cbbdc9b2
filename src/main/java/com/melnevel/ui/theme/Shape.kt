/*
 * Defines rounded-corner shape tokens in dp and maps them onto the Material3 Shapes slots, so
 * components reading MaterialTheme.shapes get these radii.
 */
package com.melnevel.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// ========= 圆角 Token =========
val kCorner8  = RoundedCornerShape(8.dp)
val kCorner12 = RoundedCornerShape(12.dp)
val kCorner16 = RoundedCornerShape(16.dp)
val kCorner18 = RoundedCornerShape(18.dp)
val kCorner20 = RoundedCornerShape(20.dp)
/**
 * kCorner18 and kCorner20 are not mapped into Shapes, so they apply only where referenced
 * directly.
 */
val kCorner32 = RoundedCornerShape(32.dp)

// Material3 Shapes 映射
val Shapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small      = kCorner8,
    medium     = kCorner12,
    large      = kCorner16,
    extraLarge = kCorner32
)
