/*
 * Shows three selectable rows, one per interval label, all bound to one MutableState. Each row
 * gets the current label as its title and writes its own label into the state when selected. Those
 * labels are the strings CreateGroupDialogConfirmAction maps to seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableRowItem

/**
 * 创建群组对话框中的更新间隔选项
 */
class CreateGroupDialogRowsContent(private val fiveSeconds: String,
                                   private val updateIntervalString: MutableState<String>,
                                   private val tenSeconds: String,
                                   private val oneMinute: String){
    @Composable
    fun RowScope.Content() {
        SelectableRowItem(
            title = updateIntervalString.value,
            item = SelectableItemBean(fiveSeconds),
            selectAction = remember(updateIntervalString, fiveSeconds){
                { _: SelectableItemBean -> updateIntervalString.value = fiveSeconds }
            }
        )
        SelectableRowItem(
            title = updateIntervalString.value,
            item = SelectableItemBean(tenSeconds),
            selectAction = remember(updateIntervalString, tenSeconds){
                { _: SelectableItemBean -> updateIntervalString.value = tenSeconds }
            }
        )
        // This row stores oneMinute, which the confirm action turns into 60.
        SelectableRowItem(
            title = updateIntervalString.value,
            item = SelectableItemBean(oneMinute),
            selectAction = remember(updateIntervalString, oneMinute){
                { _: SelectableItemBean -> updateIntervalString.value = oneMinute }
            }
        )
    }
}
