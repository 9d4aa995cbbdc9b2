/*
 * Composable listing two key function choices, record pause and lap. The label for the view
 * model's current key function type is passed to both items as currentSelectText, and each item
 * gets its own click handler class.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.SelectableItem

@Composable
fun KeyFunctionContent(
    activity: OtherSettingActivity
) {
    // Any type other than manual pause or manual lap maps to an empty string.
    val currentSelectText = when (activity.viewModel.keyFunctionType) {
        Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_PAUSE -> {
            activity.getString(R.string.record_pause)
        }
        Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP -> {
            activity.getString(R.string.lap)
        }
        else -> {
            ""
        }
    }
    // Both click handlers ignore the clicked bean and write a fixed type, so the order of the
    // items does not affect what is stored.
    SelectableItem(
        itemBean = SelectableItemBean(label = activity.getString(R.string.record_pause)),
        currentSelectText = currentSelectText,
        onClick = KeyFunctionPauseSelected(activity)
    )
    SelectableItem(
        itemBean = SelectableItemBean(label = activity.getString(R.string.lap)),
        currentSelectText = currentSelectText,
        onClick = KeyFunctionLapSelected(activity)
    )
}
