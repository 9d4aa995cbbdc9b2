/*
 * Shows a 14sp delete prompt worded for one map or several.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R

@Composable
internal fun DeleteConfirmText(activity: BleMapManagementActivity) = Text(
    text = if (activity.viewModel.deleteMapIds?.size == 1) {
        activity.getString(R.string.is_delete_map)
    } else {
        activity.getString(R.string.is_delete_selected_map)
    },
    fontSize = 14.sp,
)
