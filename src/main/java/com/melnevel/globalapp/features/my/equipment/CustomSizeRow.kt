/*
 * Composable row for a custom wheel size: when the current size matches no preset in the view
 * model's tierSizePairs, it shows that size in millimetres on a grey background; tapping it opens
 * the custom-size input.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

/**
 * 自定义尺寸项
 */
internal class CustomSizeRow(
    private val activity: AddOrEditBikeActivity,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val tierSizePairs: List<Pair<Int, String>> =
            activity.viewModel.tierSizePairs
        val sizes = tierSizePairs.map { it.first }
        // E.g. with presets 622 and 584, a wheelSize of 600 shows "600 mm" on grey, while 622
        // leaves the value blank on white.
        val showCustomItemText = !sizes.contains(wheelSize.value)
        val isCustom = showCustomItemText
        val oppose = activity.getString(R.string.customize)
        val color = if (isCustom)
            Color(0xFFF9F9F9)
        else {
            Color.White
        }
        val string = if (isCustom) {
            wheelSize.value.toString() + " mm"
        } else {
            ""
        }
        // Keyed on the flag, so recompositions reuse the same click handler.
        val onClick4 = remember(isShowCustomWheelSize) { CustomSizeClick(isShowCustomWheelSize) }
        activity.ItemSettingRow(parameterName = oppose,
            isWithStar = false,
            backgroundColor = color,
            value = string,
            onClick = onClick4)
    }
}
