/*
 * Renders the confirm label, with its color chosen from a flag fixed at construction, so showing a
 * changed flag needs a new instance.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R

/**
 * 创建群组对话框中确认按钮的内容
 */
class CreateGroupDialogConfirmButtonContent(private val isButtonEnable : Boolean){
    @Composable
    fun RowScope.Content() {
        // Being disabled only changes the text color here, since this composable adds no tap
        // handling of its own.
        Text(text = stringResource(id = R.string.confirm),
            color = colorResource(id = if (isButtonEnable) R.color.colorPrimary else R.color.common_button_disable_color),
            fontSize = 14.sp)
    }
}
