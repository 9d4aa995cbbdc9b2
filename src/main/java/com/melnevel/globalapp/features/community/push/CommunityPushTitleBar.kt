/*
 * Draws the push screen's title bar with IGSTitleBar, sending back clicks to the activity's back
 * dispatcher and menu clicks to toHelpWeb.
 */
package com.melnevel.globalapp.features.community.push

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSTitleBar

@Composable
fun CommunityPushTitleBar(activity: CommunityPushActivity) {
    IGSTitleBar(
        title = "发布运动记录",
        backIconRes = R.mipmap.black_circle_ask,
        navigationIconClick = { activity.onBackPressedDispatcher.onBackPressed() },
        menuIconClick = { activity.toHelpWeb() }
    )
}
