/*
 * Embeds the calendar widget in Compose and passes the shared states along, so date picks update
 * them.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun LaunchTimeCalendarView(
    activity: EquipmentManagementActivity,
    equipmentBean: EquipmentBean,
    selectTimestamp: MutableState<Long>,
    isShowLaunchTimeEditDialog: MutableState<Boolean>
) {
    // AndroidView calls the factory once to create the widget, and later recompositions reuse it.
    AndroidView(
        factory = LaunchTimeCalendarFactory(
            activity,
            equipmentBean,
            selectTimestamp,
            isShowLaunchTimeEditDialog
        )
    )
}
