/*
 * Supplies the app's Compose Material theme. A dark palette is built from the red and teal
 * constants. The theme composable builds a light palette from colour resources, together with
 * Red700, Teal200 and white text on primary. It passes that palette, with Typography and Shapes,
 * to MaterialTheme. It also exposes the isPlaceholder flag to all content through the
 * localePlaceholder composition local.
 */
package com.melnevel.globalapp.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.localePlaceholder

val DarkColorPalette = darkColors(
    primary = Red500,
    primaryVariant = Red700,
    secondary = Teal200
)


@Composable
fun QiWuTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isPlaceholder: Boolean = false,
    content: @Composable () -> Unit
) {
    // Built inside the composable because colorResource can only be read during composition.
    val lightColorPalette = lightColors(
        primary = colorResource(id = R.color.colorPrimary),
        primaryVariant = Red700,
        secondary = Teal200,
        background = colorResource(id = R.color.new_gray),
        onPrimary = Color.White
    )

    // The light palette is used regardless of darkTheme
    val colors = lightColorPalette

    // Descendants read isPlaceholder through localePlaceholder; it defaults to false.
    CompositionLocalProvider(localePlaceholder provides isPlaceholder) {
        MaterialTheme(
            colors = colors,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}
