/*
 * Renders a white popup menu with two rows. One row opens the post's privacy state and the other
 * deletes the post. A tap on either row first closes the popup through onDismiss, then hands the
 * action to the hosting CommunityNewsDetailsActivity. Each row keeps its own remembered timestamp
 * of its last accepted tap, so quick repeat taps on that row are dropped. A spacer as tall as the
 * navigation bar ends the column, keeping both rows clear of it.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R

/**
 * Holds only the dismiss callback and the activity that performs the actions, so Content must be
 * called from within a composition that owns this popup.
 */
internal class ShowPopDialogContent(
    private val onDismiss: () -> Unit,
    private val activity: CommunityNewsDetailsActivity,
) {
    @Composable
    fun Content() {
        // Only the top two corners are rounded by 16dp while the bottom ones stay square, which
        // suits a panel that sits against the bottom edge.
        val modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
            // taps within 800 ms of the last accepted one are ignored
            var lastPrivacyClickTime by remember { mutableStateOf(0L) }
            // Passing indication = null with a private interaction source removes the ripple, so a
            // tap gives no visual feedback beyond its effect.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp)
                    .clickable(
                        onClick = {
                            val now = System.currentTimeMillis()
                            if (now - lastPrivacyClickTime >= 800) {
                                // The time is stored only for accepted taps, so dropped taps do
                                // not extend the 800 ms window.
                                lastPrivacyClickTime = now
                                // The popup is dismissed before the activity is told, so the
                                // activity's action runs after the close request.
                                onDismiss()
                                activity.doPopClick(true)
                            }
                        }
                        ,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.mipmap.community_eye),
                    contentDescription = "private_state",
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "动态隐私状态", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
            }
            // A separate timestamp means a recent privacy tap never blocks a delete tap, and a
            // recent delete tap never blocks a privacy tap.
            var lastDeleteClickTime by remember { mutableStateOf(0L) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 24.dp)
                    .clickable(
                        onClick = {
                            val now = System.currentTimeMillis()
                            if (now - lastDeleteClickTime >= 800) {
                                lastDeleteClickTime = now
                                onDismiss()
                                activity.doDelete()
                            }
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    )
                ,horizontalArrangement = Arrangement.Start
                ,verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.mipmap.ic_delete_2),
                    contentDescription = "delete",
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.delete), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
            }
            // The navigation bar height comes back in pixels and is converted to dp before use, so
            // the menu's last row ends above the system bar.
            Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
        }
    }
}
