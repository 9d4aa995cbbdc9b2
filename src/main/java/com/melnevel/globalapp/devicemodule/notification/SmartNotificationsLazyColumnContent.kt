/*
 * Builds the rows of the smart-notifications list: one header item, then one row per installed app
 * if the device supports per-app notifications. The rows are clipped so the first has rounded top
 * corners and the last has rounded bottom corners, so the rows read as one white card. Tapping a
 * row toggles that app's flag in a coroutine on the activity's lifecycle scope and writes the
 * updated list back to the view model.
 */
package com.melnevel.globalapp.devicemodule.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SmartNotificationsLazyColumnContent(
    private val viewModel: SmartNotificationsViewModel,
    private val installedAppsList: List<InstalledAppBean>,
    private val activity: SmartNotificationsActivity,
    private val dirty: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyListScope: LazyListScope,
    ) {
        lazyListScope.item {
            SmartNotificationsHeader(
                viewModel = viewModel,
                activity = activity,
                dirty = dirty
            )
        }

        // Without support, only the header is shown.
        if (SendNotificationToDeviceHelper.isSupportNotificationAPP(viewModel.mDeviceInfo)) {
            lazyListScope.items(
                items = installedAppsList
            ) { item ->
                val isFirst = installedAppsList.first() == item
                val isSectionLast = installedAppsList.last() == item
                // isFirst is checked before isSectionLast, so a list with a single app rounds only
                // the top corners. Both flags compare by equality, so an item equal to the first
                // or last is shaped the same way.
                val shape = when {
                    isFirst -> RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )

                    isSectionLast -> RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp
                    )

                    else -> RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(Color.White)
                ) {
                    // The third argument is true for every row except the last.
                    activity.SmartNotificationsItem(item.name, item.isOn, !isSectionLast) { _ ->
                        // Flip the switch of the tapped app and store the updated list
                        activity.lifecycleScope.launch {
                            // The list is rebuilt from the view model's current state rather than
                            // the captured installedAppsList, so earlier toggles are kept. Rows
                            // are matched by package name, and only the tapped app's flag flips.
                            val currentList = viewModel.installedAppsListState.map { bean ->
                                if (item.packageName == bean.packageName) {
                                    bean.copy(isOn = !bean.isOn)
                                } else bean
                            }
                            viewModel.setInstalledAppsList(currentList)
                        }
                    }
                }
            }
        }
    }
}
