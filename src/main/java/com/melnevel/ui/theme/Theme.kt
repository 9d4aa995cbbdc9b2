/*
 * Builds light and dark Material3 color schemes from the per-mode token files, selects one by the
 * darkTheme flag, and wraps content in MaterialTheme with the shared Shapes and AppTypographyM3.
 */
package com.melnevel.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * darkTheme defaults to false, so callers get the light scheme unless they pass true; the system
 * dark setting is not read here.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    // ====== light/dark 配色方案 ======
    val light = lightColorScheme(
        primary = kThemeColorLight,
        onPrimary = kFirstTextColorLight,
        inversePrimary = kFirstTextReverseColorLight,
        background = kPageBgColorLight,        // 页面背景
        onBackground = kSecondTextColorLight,
        surface = kCardBgColorLight,        // 卡片/白色
        onSurface = kThirdTextColorLight,
        onSurfaceVariant = kForthTextColorLight,
        outline = kSeparatorColorLight
    )

    // Mirrors the light mapping slot for slot with the Dark tokens; slots not listed keep
    // darkColorScheme defaults.
    val dark = darkColorScheme(
        primary = kThemeColorDark,
        onPrimary = kFirstTextColorDark,
        inversePrimary = kFirstTextReverseColorDark,
        background = kPageBgColorDark,
        onBackground = kSecondTextColorDark,
        surface = kCardBgColorDark,
        onSurface = kThirdTextColorDark,
        onSurfaceVariant = kForthTextColorDark,
        outline = kSeparatorColorDark
    )

    val colors = if (darkTheme) dark else light

    // ====== 使用自定义的 Typography Token ======
    MaterialTheme(
        colorScheme = colors,
        shapes = Shapes,
        typography = AppTypographyM3,
        content = content
    )
}

@Preview
@Composable
fun DarkThemePreview() {
    // Empty content, so the preview renders only the theme wrapper.
    AppTheme(darkTheme = true) {}
}

@Preview
@Composable
fun LightThemePreview() {
    AppTheme(darkTheme = false) {}
}
