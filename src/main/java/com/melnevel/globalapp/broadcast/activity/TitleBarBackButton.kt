/*
 * Composable title-bar back button that wraps onBackClicked in a remembered BackClickAction and
 * shows an IconButton with backIcon as its content.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TitleBarBackButton(
    private val onBackClicked: () -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        var composer = composer
        var changed = changed
        // Bits 0x0b equal to 2 together with a skipping composer mean no recomposition: the group
        // is skipped and nothing is traced.
        changed =
            (if (changed and 0x0b != 2 || !composer.skipping) changed else {
                composer.skipToGroupEnd()
                return
            })
        if (isTraceInProgress()) {
            traceEventStart(
                178883330,
                changed,
                -1,
                "com.melnevel.globalapp.broadcast.activity.PermissionSettingsActivity.TitleBar.<anonymous> (PermissionSettingsActivity.kt:265)"
            )
        }
        // Keyed on onBackClicked, so a new BackClickAction is made only when the callback instance
        // changes, and the same callback keeps the same onClick.
        val onClick = remember(onBackClicked) { BackClickAction(onBackClicked) }
        IconButton(
            onClick = onClick,
            content = backIcon,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
