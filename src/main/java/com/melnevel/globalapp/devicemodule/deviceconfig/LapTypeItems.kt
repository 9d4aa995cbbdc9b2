/*
 * Renders the four lap-type rows: off, by distance, by location and by time. The view model's
 * current lap type becomes a localized label passed as selected to every row. Click handlers
 * change the lap type and write settings. The distance and time rows also get drawer handlers that
 * set the shared drawer state.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.util.DigitalDisplayUtil

@Composable
fun LapTypeItems(
    activity: AutoSettingActivity,
    viewModel: AutoSettingViewModel,
    drawerType: MutableState<DrawerType>
) {
    val lapType = activity.viewModel.lapType
    // Uses the same string resource as the matching row's value, so LAP_TYPE_TIME gives the
    // by_time text; any other type gives an empty label.
    val type = when (lapType) {
        Config.LAP_TYPE.LAP_TYPE_INVALID -> activity.getString(R.string.off)
        Config.LAP_TYPE.LAP_TYPE_DISTANCE -> activity.getString(R.string.by_distance)
        Config.LAP_TYPE.LAP_TYPE_LOCATION -> activity.getString(R.string.by_location)
        Config.LAP_TYPE.LAP_TYPE_TIME -> activity.getString(R.string.by_time)
        else -> ""
    }

    SelectableItem(
        bean = SelectableItemBean(
            value = activity.getString(R.string.off)
        ),
        selected = type,
        clickAction = remember(activity) { LapTypeInvalidSelector(activity) },
    )

    SelectableItem(
        bean = SelectableItemBean(
            value = activity.getString(R.string.by_distance),
            secondValue = activity.viewModel.lapDistance.getLength().twoDecimals(),
            unit = viewModel.lengthUnit()
        ),
        selected = type,
        clickAction = remember(activity) { LapTypeDistanceSelector(activity) },
        drawerAction = remember(drawerType) { DrawerTypeDistanceSelector(drawerType) }
    )

    SelectableItem(
        bean = SelectableItemBean(
            value = activity.getString(R.string.by_location)
        ),
        selected = type,
        clickAction = remember(activity) { LapLocationClick(activity) },
    )


    SelectableItem(
        bean = SelectableItemBean(
            value = activity.getString(R.string.by_time),
            secondValue = DigitalDisplayUtil.secondToTime(activity.viewModel.lapTime),
            unit = null,
        ),
        selected = type,
        clickAction = remember(activity) { LapTimeClick(activity) },
        drawerAction = remember(drawerType) { LapTimeDrawerClick(drawerType) }
    )
}
