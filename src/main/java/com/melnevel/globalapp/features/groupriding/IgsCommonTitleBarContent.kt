/*
 * Returns a RowScope composable lambda instead of composing directly, so the caller's title bar
 * row hosts these buttons. The menu flag is remembered inside the lambda's composition. The same
 * MutableState instance is handed to both the toggle's action and ExpandedMenuContent, which is
 * how a click on the toggle reaches the menu.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Builds the title bar's action row: a share button, then a menu toggle. The open/closed flag is
 * remembered here and shared by the toggle button and TitleBarMenuContent.
 */
internal fun IgsCommonTitleBarContent(activity: GroupRidingPreviewActivity): @Composable RowScope.() -> Unit = {
    val showMenuState = remember { mutableStateOf(false) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.Top
    ) {
        // OpenShareDialogAction is not remembered, so a new instance is built on each
        // recomposition.
        IconButton(
            onClick = OpenShareDialogAction(activity),
            content = ComposableSingletonsGroupRidingPreviewActivityKt.shareIcon
        )

        // Keeps the toggle and its menu content in one Box, aligned to the row's bottom.
        Box(
            modifier = Modifier.align(Alignment.Bottom),
            contentAlignment = Alignment.TopStart
        ) {
            // The action is remembered with showMenuState as the key, so the same ExpandMenuAction
            // instance is reused while the state object stays the same.
            IconButton(

                onClick = remember(showMenuState) { ExpandMenuAction(showMenuState) },
                content = ComposableSingletonsGroupRidingPreviewActivityKt.menuIcon
            )
            // 将内容的中等形状改为16dp圆角
            androidx.compose.material.MaterialTheme(
                shapes = androidx.compose.material.MaterialTheme.shapes.copy(
                    medium = RoundedCornerShape(16.dp)
                ), content = { ExpandedMenuContent(activity, showMenuState)() }
            )
        }
    }
}
