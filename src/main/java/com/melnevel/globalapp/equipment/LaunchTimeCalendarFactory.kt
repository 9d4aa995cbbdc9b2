/*
 * Builds the calendar widget for the launch-time dialog, opened on the bean's launch timestamp.
 * Picking a day stores the new timestamp in the shared state and the bean, then closes the dialog.
 */
package com.melnevel.globalapp.equipment

import android.content.Context
import android.widget.CalendarView
import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class LaunchTimeCalendarFactory(
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean,
    private val selectTimestamp: MutableState<Long>,
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>
) : (Context) -> CalendarView {
    override fun invoke(context: Context): CalendarView {
        val calendarView = CalendarView(activity)
        calendarView.date = equipmentBean.launchedTimestamp
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Month is zero-based on both sides, so 5 March passes as 2, and the time of day stays
            // the current one.
            calendar.set(year, month, dayOfMonth)
            selectTimestamp.value = calendar.timeInMillis
            equipmentBean.launchedTimestamp = selectTimestamp.value
            isShowLaunchTimeEditDialog.value = false
        }
        return calendarView
    }
}
