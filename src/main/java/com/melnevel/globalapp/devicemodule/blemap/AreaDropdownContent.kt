/*
 * Builds six area entries for a Compose dropdown, all driven by the hosting activity's view model.
 * The entries read and write the shared viewModel.areaType string and the caller-owned
 * areaExpanded flag. A click sets the area key, collapses the menu through that flag, requests the
 * remote list and then empties temporaryMapIds, in that order.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The activity is used only to reach its viewModel and string resources; areaExpanded is shared
 * with the menu that shows these items, so setting it to false here closes that menu.
 */
internal class AreaDropdownContent(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>
) {
    /**
     * Member extension operator, so an instance can be invoked like a function from inside a
     * ColumnScope such as a dropdown's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The key set in onClick must match the one tested in enabled; with areaType "asia" this
        // item is disabled and the other five stay enabled, so reselecting the current area sends
        // no request.
        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "asia"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "asia"
        ) {
            Text(activity.getString(R.string.asia), color = Color(0xFF494A4E), fontSize = 12.sp)
        }

        // Same four steps as the Asia item; only the key differs.
        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "europe"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "europe"
        ) {
            Text(activity.getString(R.string.europe), color = Color(0xFF494A4E), fontSize = 12.sp)
        }

        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "africa"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "africa"
        ) {
            Text(activity.getString(R.string.africa), color = Color(0xFF494A4E), fontSize = 12.sp)
        }

        // Two-word keys are hyphenated, while their string resource names use underscores.
        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "north-america"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "north-america"
        ) {
            Text(activity.getString(R.string.north_america), color = Color(0xFF494A4E), fontSize = 12.sp)
        }

        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "south-america"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "south-america"
        ) {
            Text(activity.getString(R.string.south_america), color = Color(0xFF494A4E), fontSize = 12.sp)
        }

        DropdownMenuItem(
            onClick = {
                activity.viewModel.areaType = "oceania"
                areaExpanded.value = false
                activity.viewModel.getRemoteList()
                activity.viewModel.temporaryMapIds.clear()
            },
            enabled = activity.viewModel.areaType != "oceania"
        ) {
            // A new area needs its own item with the same key in both onClick and enabled.
            Text(activity.getString(R.string.oceania), color = Color(0xFF494A4E), fontSize = 12.sp)
        }
    }
}

/**
 * 逻辑：
 * 用于选择地图区域类型，包含亚洲、欧洲、非洲、北美、南美、大洋洲等区域选项。
 * 根据当前区域类型禁用已选项，切换后刷新列表并清空临时地图ID集合。
 */
