/*
 * Handles a choice from the left-side item by saving the chosen item's text as the selected name
 * and then pushing the sensor settings.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

internal class RadarLeftSideSelectListener(
    private val selectedNameState: MutableState<String>,
    private val fragment: SensorDetailFragment,
    private val isCheckedState: MutableState<Int>,
) : (SelectableItemBean) -> Unit {

    override fun invoke(item: SelectableItemBean) {
        // The name is stored before setSensor runs, so setSensor sees the new side.
        RadarConfigurationViewHelper.setSelectedName(selectedNameState, item.text)
        RadarConfigurationViewHelper.setSensor(fragment, selectedNameState, isCheckedState)
    }
}
