/*
 * Provides a composable transform that adds the on-screen keyboard's insets as padding to a given
 * modifier, so the content stays clear of the keyboard.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Only the start, end and bottom sides are applied; it must be called during composition because
 * it reads a composition local and remembers values.
 */
val ImePaddingModifier: @Composable (Modifier) -> Modifier = { modifier ->
    modifier.padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.ime,
            applyStart = true,
            applyEnd = true,
            applyBottom = true
        )
    )
}
