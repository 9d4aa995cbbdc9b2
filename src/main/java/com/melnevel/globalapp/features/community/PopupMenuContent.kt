/*
 * Draws a popup menu's content as a full-width white column with rounded top corners. It holds an
 * optional privacy-state row and a delete row, with padding below equal to the navigation bar
 * height. The class implements a composable function type, so an instance is built with its
 * callbacks and then invoked like a composable, as PopupMenuThemedContent does. Each row's click
 * handler is an action object that calls onDismiss first and then opens a follow-up dialog, which
 * leads on to onPublicClick, onPrivateClick or onDeleteClick.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.DynamicListBean

/**
 * The same onDismiss goes to both row actions, so either row closes the menu before its dialog
 * appears.
 */
internal class PopupMenuContent(
    private val showPrivateStateItem: Boolean,
    private val fragment: DynamicFragment,
    private val onDismiss: () -> Unit,
    private val bean: DynamicListBean,
    private val onPublicClick: () -> Unit,
    private val onPrivateClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))

            // When false, the column holds only the delete row.
            if (showPrivateStateItem) {
                fragment.MenuItem(
                    imgResId = R.mipmap.community_eye,
                    text = "动态隐私状态",
                    onClick = PopupMenuPrivateStateAction(
                        onDismiss = onDismiss,
                        fragment = fragment,
                        bean = bean,
                        onPublicClick = onPublicClick,
                        onPrivateClick = onPrivateClick,
                    ),
                )
            }

            // Built unconditionally, so every menu offers deletion.
            fragment.MenuItem(
                imgResId = R.mipmap.ic_delete_2,
                text = "删除",
                onClick = PopupMenuDeleteAction(
                    onDismiss = onDismiss,
                    fragment = fragment,
                    onDeleteClick = onDeleteClick,
                ),
            )

            // Keeps the menu clear of the navigation bar
            Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
        }
    }
}
