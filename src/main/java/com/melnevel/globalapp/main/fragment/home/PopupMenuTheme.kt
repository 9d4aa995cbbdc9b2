/*
 * Wraps the popup menu in the app's AppTheme. It takes onDismiss as a parameter of Content rather
 * than in the constructor, then passes it along with the stored values into PopupMenuContent.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.compose.runtime.Composable

import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.ui.theme.AppTheme

@Suppress("DEPRECATION")
internal class PopupMenuTheme(
    private val showPrivateStateItem: Boolean,
    private val fragment: HomeCommunityFragment,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) {
    @Composable
    fun Content(onDismiss: () -> Unit) {
        AppTheme {
            PopupMenuContent(showPrivateStateItem, fragment, onDismiss, dynamicListBean, position).Content()
        }
    }
}
