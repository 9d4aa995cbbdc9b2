/*
 * Shows the current region name, taken from the view model's areaType, next to a down arrow, and
 * tapping it toggles a dropdown of region choices. The shared areaExpanded state drives both the
 * toggle and the menu's visibility. It is also passed to AreaDropdownContent, which builds the
 * menu entries.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

/**
 * BLE Map area selector
 * Shows current area and dropdown menu for area switching
 */
class BleMapAreaSelector(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Maps the six known region keys to localized strings. Any other key gives an empty
            // label, which leaves only the arrow visible.
            val areaName = when (activity.viewModel.areaType) {
                "south-america" -> activity.getString(R.string.south_america)
                "oceania" -> activity.getString(R.string.oceania)
                "africa" -> activity.getString(R.string.africa)
                "europe" -> activity.getString(R.string.europe)
                "asia" -> activity.getString(R.string.asia)
                "north-america" -> activity.getString(R.string.north_america)
                else -> ""
            }
            // The click lambda is remembered with areaExpanded as its key, so recomposition reuses
            // the same callback until a different state object is passed in. Each tap flips the
            // value, so false becomes true and the menu opens.
            Row(
                modifier = Modifier.clickable(onClick = remember(areaExpanded) {
                    { areaExpanded.value = !areaExpanded.value }
                }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = areaName,
                    style = typography.subtitle1
                )
                Image(
                    painter = painterResource(R.mipmap.black_down_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            
            // Visibility follows areaExpanded. A dismiss request sets it to false instead of
            // flipping it, so dismissing never reopens the menu.
            DropdownMenu(
                expanded = areaExpanded.value,
                onDismissRequest = remember(areaExpanded) {
                    { areaExpanded.value = false }
                },
            ) {
                with(AreaDropdownContent(activity, areaExpanded)) { invoke() }
            }
        }
    }
}
