/*
 * Builds the first row of the crank length list, labelled with the localized customize string.
 * When the current crank size is not one of the presets, the row shows that size in mm on a tinted
 * background. Otherwise its value is empty and a different background is used. Tapping the row
 * sets the shared flag that shows the custom size entry.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.display

internal class CustomCrankSizeItem {
    constructor(
        activity: AddOrEditBikeActivity,
        isShowCustomCrankSize: MutableState<Boolean>,
        crankSize: MutableState<Double>
    ) {
        this.activity = activity
        this.isShowCustomCrankSize = isShowCustomCrankSize
        this.crankSize = crankSize
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A crank size outside the preset list is a custom one and gets shown in this row
        val isCustom = !activity.viewModel.crankSizeList.contains(crankSize.value)
        activity.ItemSettingRow(
            parameterName = activity.getString(R.string.customize),
            isWithStar = false,
            value = if (isCustom) "${crankSize.value.display()} mm" else "",
            backgroundColor = if (isCustom) Color(4294572537L) else Color(4294967295L),
            onClick = remember(isShowCustomCrankSize) { ShowCustomCrankSizeAction(isShowCustomCrankSize) }
        )
    }

    private var activity: AddOrEditBikeActivity
    private var isShowCustomCrankSize: MutableState<Boolean>
    private var crankSize: MutableState<Double>
}
