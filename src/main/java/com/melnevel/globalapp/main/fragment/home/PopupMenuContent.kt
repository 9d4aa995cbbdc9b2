/*
 * Builds the bottom menu for one list entry: a white column with rounded top corners, an optional
 * privacy item and a delete item. Both click objects get the same onDismiss, entry and position,
 * so each closes this menu before opening its own dialog. The rows themselves are drawn by the
 * fragment's MenuItem.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.DynamicListBean

@Suppress("DEPRECATION")
internal class PopupMenuContent(
    private val showPrivateStateItem: Boolean,
    private val fragment: HomeCommunityFragment,
    private val onDismiss: () -> Unit,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer adds fixed padding above the first item.
            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))

            // The privacy item appears only when the caller passes true. The delete item below has
            // no condition.
            if (showPrivateStateItem) {
                fragment.MenuItem(
                    imgResId = R.mipmap.community_eye,
                    text = "动态隐私状态",
                    onClick = PrivacyToggleAction(onDismiss, fragment, dynamicListBean, position)
                )
            }

            fragment.MenuItem(
                imgResId = R.mipmap.ic_delete_2,
                text = "删除",
                onClick = DeleteConfirmDialog(onDismiss, fragment, dynamicListBean, position)
            )

            // Bottom padding equals the navigation bar height. BarUtils reports that height in
            // pixels, and SizeUtils converts it to dp before it is used as a Compose dp value.
            Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
        }
    }
}
