/*
 * Shows two selectable items, right side and left side, for the radar configuration. Both share
 * the same selection state, and choosing either one stores its text as the selected name and then
 * reapplies the sensor settings.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableItem

/**
 * Right/Left side items composable.
 */
@Composable
internal fun RadarConfigurationSideItems(
    fragment: SensorDetailFragment,
    selectedNameState: MutableState<String>,
    isCheckedState: MutableState<Int>,
) {
    // Both items get the same label, the current selected name, and differ only by their bean
    // text. The helper can then compare the two, presumably to mark one as selected.
    SelectableItem(
        label = RadarConfigurationViewHelper.selectedName(selectedNameState),
        selectableItemBean = SelectableItemBean(fragment.getString(R.string.right_side)),
        onItemSelect = RadarRightSideSelectListener(selectedNameState, fragment, isCheckedState)
    )
    // The bean text is the localized side name, and the listener stores it as the selected name.
    SelectableItem(
        label = RadarConfigurationViewHelper.selectedName(selectedNameState),
        selectableItemBean = SelectableItemBean(fragment.getString(R.string.left_side)),
        onItemSelect = RadarLeftSideSelectListener(selectedNameState, fragment, isCheckedState)
    )
}
