/*
 * Draws one notification row per index. It splits the triple at that index into a label, a checked
 * state and a setter, and shows them with the activity's ToggleableItem.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class NotificationItemContent(private val items: List<Triple<String, Boolean, (Boolean) -> Unit>>,private val activity: WatchMessageSetActivity):@Composable (LazyItemScope, Int) -> Unit  {
    @Composable
    override fun invoke(scope: LazyItemScope ,index: Int) {
        val (msg, state, setSwitchState) = items[index]
        // Only a row whose label is exactly WeChat gets a 28dp spacer above it.
        if (msg == "WeChat") {
            Spacer(Modifier.height(18.dp+10.dp))
        }
        activity.ToggleableItem( msg, state, true) { isChecked ->
            setSwitchState(isChecked)
            // After the item's own setter runs, the view model's smart notification setting is
            // updated.
            activity.viewModel.setSmartNotificationSwitch()
        }
    }

}
