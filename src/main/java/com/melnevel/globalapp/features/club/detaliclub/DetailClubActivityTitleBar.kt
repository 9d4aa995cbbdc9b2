/*
 * Composable title bar for the club activity detail screen, built from the activity's view model
 * state. The title column shows the detail title on one line, capped at 210 dp with an ellipsis,
 * and below it the activity number prefixed with "#". The menu icon appears only when isMyActivity
 * is true, and tapping it toggles the activity's popup window. Back passes isEdited to the
 * activity's onBack.
 */
package com.melnevel.globalapp.features.club.detaliclub

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.uic.compose.IGSTitleBar

internal class DetailClubActivityTitleBar(private val activity: DetailClubActivity) {
    @Composable
    operator fun invoke() {
        IGSTitleBar(
            titleCompose = {

                Column(modifier = Modifier.padding(start = 72.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // When no detail is loaded, the title is an empty string.
                    Text(
                        text = activity.viewModel.detailClubInfo?.title ?: "",
                        modifier = Modifier.widthIn(0.dp, 210.dp),
                        fontSize = 16.sp,
                        color = Color(0xFF242328),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // With no detail loaded, string interpolation renders this as "#null".
                    Text(
                        text = "#${activity.viewModel.detailClubInfo?.activityNumber}",
                        color = Color(0xFF7C7C7E),
                        fontSize = 11.sp
                    )
                }
            },
            rightedMenuIcon = if (activity.viewModel.isMyActivity) {
                // Passing a null icon resource when the activity is not the user's own leaves the
                // right menu without an icon.
                com.melnevel.globalapp.R.mipmap.icon_menu
            } else {
                null
            },
            onBack = { activity.onBack(activity.viewModel.isEdited) },
            onRightedMenuClick = {
                activity.popupWindow.let { it ->
                    if (it != null) {
                        // A showing popup is dismissed. Otherwise it is shown at the top end of
                        // the title compose view with y offset 200 in pixels. A null popup does
                        // nothing, yet backgroundAlpha(0f) below still runs on every tap.
                        if (it.isShowing) it.dismiss() else it.showAtLocation(
                            activity.binding.titleCompose,
                            Gravity.TOP or Gravity.END,
                            0,
                            200
                        )
                    }
                }
                activity.backgroundAlpha(0f)
            })
    }
}
