/*
 * Builds the rounded white card with four switch rows: notification permission, incoming call, SMS
 * and all apps. Each row is drawn by the activity's SmartNotificationsItem. Its checked value
 * comes from a view model getter, and its change handler is a toggle object built from the view
 * model. Only the permission toggle is also given the activity.
 */
package com.melnevel.globalapp.devicemodule.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * 智能通知列表的表头：通知权限、来电、短信和全部应用的开关
 */
@Composable
internal fun SmartNotificationsHeader(
    viewModel: SmartNotificationsViewModel,
    activity: SmartNotificationsActivity,
    dirty: Int
) {
    // clip comes before background, so the white fill is cut to the 12dp rounded corners; with the
    // order swapped the corners would show square.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
    ) {
        // The permission toggle gets the activity as well as the view model, unlike the three rows
        // below.
        activity.SmartNotificationsItem(
            stringResource(R.string.notification_access_permission),
            viewModel.getNotificationAccessPermissionState(),
            onCheckedChange = SmartNotificationAccessToggle(activity, viewModel)
        )
        activity.SmartNotificationsItem(
            stringResource(R.string.notice_phone_call),
            viewModel.getIncomingCallState(),
            onCheckedChange = IncomingCallToggle(viewModel)
        )
        activity.SmartNotificationsItem(
            stringResource(R.string.notice_sms),
            viewModel.getSmsState(),
            onCheckedChange = SmsToggle(viewModel)
        )
        // Only this last row turns the bottom divider off, so the card ends without a line; the
        // other rows keep the default.
        activity.SmartNotificationsItem(
            stringResource(R.string.all_apps),
            viewModel.getAllAppsState(),
            showBottomDivider = false,
            onCheckedChange = AllAppsToggle(viewModel)
        )
    }
}
