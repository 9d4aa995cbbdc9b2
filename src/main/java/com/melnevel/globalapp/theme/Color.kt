/*
 * Fixed ARGB colour constants for the Compose palettes; Red200 and Red500 share one value.
 */
package com.melnevel.globalapp.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val Red200 = Color(0xFFFF3C1F)
val Red500 = Color(0xFFFF3C1F)
val Red700 = Color(0xFFE5371C)
