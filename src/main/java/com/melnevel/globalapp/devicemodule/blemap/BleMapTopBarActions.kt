/*
 * Builds the top bar action for the map list screen, and switches on the view model's select-mode
 * flag. In select mode it shows a text button that runs BatchDeleteAction and stays disabled while
 * no ids are picked. Otherwise it shows a list icon that opens a dropdown, whose single item runs
 * EnterSelectModeAction with the same expanded state. Small factory functions produce each click
 * handler, so each lambda captures only the activity or state it needs.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

@Composable
fun RowScope.BleMapTopBarActions(
    activity: BleMapManagementActivity
) {
    Box(contentAlignment = Alignment.TopStart) {
        // 切换模式按钮
        if (activity.viewModel.isSelectMode) {
            // The count is read during composition, and the delete button is enabled only when at
            // least one id is selected.
            val count = activity.viewModel.temporaryMapIds.size
            IconButton(
                onClick = selectModeClick(activity),
                enabled = count != 0,
                content = selectModeIconContent(activity)
            )
        } else {
            // The menu's open state is remembered only inside this branch, so it starts closed
            // again whenever composition leaves and re-enters the non-select branch.
            val expanded = remember { mutableStateOf(false) }
            IconButton(
                onClick = enterSelectModeClick(expanded),
                content = bleMapIconContent()
            )
            // 下拉菜单
            DropdownMenu(expanded = expanded.value, onDismissRequest = dismissMenu(expanded)) {
                // EnterSelectModeAction is given the expanded state as well as the activity.
                DropdownMenuItem(onClick = onMenuItemClick(activity, expanded)) {
                    Text(
                        activity.getString(R.string.batch_delete),
                        color = Color(0xFF494A4E),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

private fun onMenuItemClick(
    activity: BleMapManagementActivity,
    expanded: MutableState<Boolean>
): () -> Unit = EnterSelectModeAction(activity, expanded)

private fun dismissMenu(expanded: MutableState<Boolean>): () -> Unit = { expanded.setExpanded(false) }

private fun enterSelectModeClick(
    expanded: MutableState<Boolean>
): () -> Unit = { expanded.setExpanded(true) }

/**
 * Both the open lambda and the dismiss lambda use this setter.
 */
private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

private fun selectModeClick(activity: BleMapManagementActivity): () -> Unit = BatchDeleteAction(activity)
private fun selectModeIconContent(activity: BleMapManagementActivity): @Composable () -> Unit = {
    Text(
        activity.getString(R.string.delete),
        color = Color(0xff0cbc06),
        fontSize = 12.sp
    )
}

private fun bleMapIconContent(): @Composable () -> Unit = {
    Icon(
        Icons.Default.List,
        contentDescription = "菜单"
    )
}
