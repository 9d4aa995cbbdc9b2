/*
 * Renders the customize row at the top of the crank-size list. It shows the current size and a
 * grey background only when that size matches no preset, and tapping it opens the custom-size
 * dialog.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

@Composable
internal fun LazyItemScope.CrankSizeItemContent(
    activity: EquipmentManagementActivity,
    isShowCustomCrankSize: MutableState<Boolean>,
    crankSize: MutableState<Double>,
) {
    val vm = activity.viewModel
    // Uses exact Double matching: with presets 170.0 and 172.5 and crankSize 171.0, isCustom is
    // true.
    val isCustom = !vm.crankSizeList.contains(crankSize.value)
    activity.ItemSettingRow(
        parameterName = activity.getString(R.string.customize),
        isWithStar = false,
        value = when {
            isCustom -> "${crankSize.value.display()} mm"
            else -> ""
        },
        backgroundColor = when {
            isCustom -> Color(0xFFF9F9F9)
            else -> Color.White
        },
        onClick = remember(isShowCustomCrankSize) { CrankSizeShowCustomClick(isShowCustomCrankSize) },
    )
}
