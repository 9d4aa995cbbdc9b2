/*
 * Builds the two title-bar buttons: share opens the activity's share dialog, and the overflow
 * button toggles the activity's popup menu. The menu button does nothing while the activity's
 * popupWindow is null. Opening the menu first passes 16 to roadBookDetailsLogEvent.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

@Composable
internal fun TitleBarActions(activity: PlanningRouteDetailActivity) {
    Row(horizontalArrangement = Arrangement.spacedBy(0.dp)) {
        IconButton(onClick = { activity.showShareDialog() }, content = { Icon(Icons.Filled.Share, contentDescription = null) })
        IconButton(
            onClick = {
                val popupWindow = activity.popupWindow
                if (popupWindow != null) {
                    // A tap while the menu is showing closes it instead of reopening it, and that
                    // path logs nothing.
                    if (popupWindow.isShowing) popupWindow.dismiss()
                    else {
                        activity.roadBookDetailsLogEvent(16)
                        // Anchor the menu at the top end, just below the status bar and the 56dp title bar
                        popupWindow.showAtLocation(activity.binding.titleCompose, Gravity.END or Gravity.TOP, 0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f))
                    }
                }
            },
            content = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        )
    }
}
