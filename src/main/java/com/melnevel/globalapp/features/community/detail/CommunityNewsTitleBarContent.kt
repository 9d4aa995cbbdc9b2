/*
 * Builds the action icons for the community post detail title bar as a Compose row and hands every
 * click back to the owning activity. The privacy-settings button is always shown. The delete
 * button is added only when the view model reports the post as the viewer's own. The class keeps
 * no state and reads the activity's view model while composing.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * 社区动态详情标题栏内容
 */
internal class CommunityNewsTitleBarContent(
    private val activity: CommunityNewsDetailsActivity
) {
    
    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = { activity.showCommunityPrivateDialog() },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_surface_dialog_mine_privacy_set_30),
                        contentDescription = "隐私设置",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(30.dp)
                    )
                }
            )
            // isMyDynamic() is checked during composition, so it decides whether the delete button
            // exists at all; it is not re-checked when the button is clicked.
            if (activity.viewModel.isMyDynamic()) {
                IconButton(
                    onClick = { activity.doDelete() },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_surface_dialog_mine_remove_30),
                            contentDescription = "删除",
                            tint = Color.Unspecified,
                            modifier = Modifier.size(30.dp)
                        )
                    }
                )
            }
        }
    }
}
