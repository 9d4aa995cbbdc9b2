/*
 * Wraps the popup menu content in AppTheme and adapts it to a composable that takes onDismiss. The
 * caller supplies the dismiss callback when the menu is shown, while everything else is fixed at
 * construction.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.runtime.Composable

import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.ui.theme.AppTheme

internal class PopupMenuThemedContent(
    private val showPrivateStateItem: Boolean,
    private val fragment: DynamicFragment,
    private val bean: DynamicListBean,
    private val onPublicClick: () -> Unit,
    private val onPrivateClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
) : @Composable ((() -> Unit)) -> Unit {
    @Composable
    override fun invoke(onDismiss: () -> Unit) {
        AppTheme {
            // A fresh PopupMenuContent is built on each call and invoked at once through the
            // trailing ().
            PopupMenuContent(
                showPrivateStateItem = showPrivateStateItem,
                fragment = fragment,
                onDismiss = onDismiss,
                bean = bean,
                onPublicClick = onPublicClick,
                onPrivateClick = onPrivateClick,
                onDeleteClick = onDeleteClick,
            )()
        }
    }
}
