/*
 * Renders the team header: a clickable column with the team trace ID and a paste icon, and below
 * it the team trace name. Both values come from the view model's current BLE manager handler, and
 * each falls back to an empty string when the handler or its group track information is null.
 * Tapping anywhere in the column copies the shown ID through CopyGroupIdAction.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class GroupTrackTeamHeader(private val activity: GroupTrackActivity) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Read each time this composable runs, and the same value feeds both the displayed text
        // and the copy action, so what is copied always matches what is shown.
        val groupID =
            activity.viewModel.currBleManagerHandler?.groupTrackInformation?.teamTraceId ?: ""
        Column(
            Modifier.fillMaxHeight().clickable(onClick = CopyGroupIdAction(activity, groupID)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    groupID,
                    fontSize = 15.sp,
                    style = typography.subtitle1,
                )

                Image(
                    painter = painterResource(R.mipmap.icon_paste),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
            // The name is cut to one line and ends with an ellipsis when too long, while the ID
            // row above has no such limit.
            Text(
                activity.viewModel.currBleManagerHandler?.groupTrackInformation?.teamTraceName
                    ?: "",
                Modifier,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.subtitle1,
            )
        }
    }

}
