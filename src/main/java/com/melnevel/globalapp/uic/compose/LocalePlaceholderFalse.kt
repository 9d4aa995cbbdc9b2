package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Shared lambda that always answers false.
 */
private object LocalePlaceholderFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}

/**
 * Whether content is still a placeholder (QiWuTheme's isPlaceholder); false outside the theme.
 */
val localePlaceholder: ProvidableCompositionLocal<Boolean> = compositionLocalOf(defaultFactory = LocalePlaceholderFalse)

@get:JvmName("localePlaceholderAlias")
val LocalePlaceholder get() = localePlaceholder
