/*
 * Draws the bottom panel of the push screen: a white strip of fixed height that holds a rounded
 * privacy chip and a full-width publish button. Both read state straight from activity.viewModel.
 * privacyStatus picks the chip's icon and label, while clickEnable and chooseActivityItem decide
 * whether the button is enabled. Clicks are handed off as action objects built around the
 * activity, so this class keeps no state of its own and shows whatever the view model holds when
 * Content is composed.
 */
package com.melnevel.globalapp.features.community.push

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.ui.components.IgsCommonBtn

/**
 * The activity is the only dependency: every state read and both click actions go through it, so
 * the caller must pass one whose viewModel is ready before Content is composed.
 */
internal class CommunityPushContent(private val activity : CommunityPushActivity) {

    @Composable
    fun Content() {
        // The outer height is fixed at 127 dp and the inner column fills it. With 12 dp padding on
        // each side, the chip, the 12 dp spacer and the button share the 103 dp that remain.
        Column(
            modifier = Modifier
                .height(127.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The clip has to come before clickable so the press ripple stays inside the
                // rounded shape. The background gets the shape on its own, so it would look
                // rounded even without the clip.
                Box(
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.outline,
                            MaterialTheme.shapes.large
                        ) //背景属性
                        .clip(MaterialTheme.shapes.large)  //圆角支持
                        .clickable(onClick = ShowPushDialogAction(activity)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // wrapContentSize keeps the chip only as wide as its icon, the 6 dp gap and
                    // the label, plus 12 dp of padding on each side. It stays at the start of the
                    // column instead of stretching across it.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 5.dp)
                            .wrapContentSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A privacyStatus of exactly 0 selects the open icon. Every other value
                        // falls to the private icon, including 1 and any unexpected number.
                        Image(
                            painter = painterResource(
                                if (activity.viewModel.privacyStatus == 0)
                                    R.mipmap.community_open
                                else
                                    R.mipmap.icon_private
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The label uses the same privacyStatus == 0 test as the icon, so the two
                        // always agree. For example, status 1 shows the private icon with the
                        // secret text.
                        Text(
                            text = stringResource(
                                if (activity.viewModel.privacyStatus == 0)
                                    R.string.open
                                else
                                    R.string.secret
                            ),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The button is enabled only when both conditions hold. With clickEnable true but
                // chooseActivityItem still null, it stays disabled and PublishClickAction cannot
                // fire.
                IgsCommonBtn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "发布",
                    enabled = activity.viewModel.clickEnable && activity.viewModel.chooseActivityItem != null,
                    onClick = PublishClickAction(activity)
                )
            }
        }
    }
}
