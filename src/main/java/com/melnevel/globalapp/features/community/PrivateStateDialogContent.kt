/*
 * Builds a privacy picker for one post: a title and two option rows, public and private, in a
 * white full-width panel with rounded top corners. The bean's privacy value decides which row is
 * marked selected, and the fragment's PrivateStateItem extension draws each row. Tapping a row
 * calls onDismiss first and then that row's own callback. The last spacer converts the navigation
 * bar height from pixels to dp so the rows sit above that bar.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.core.DynamicListBean

@Composable
internal fun PrivateStateDialogContent(
    fragment: DynamicFragment,
    bean: DynamicListBean,
    onDismiss: () -> Unit,
    onPublicClick: () -> Unit,
    onPrivateClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
        Text(
            text = "动态隐私状态",
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        // A privacy of 0 selects this row and 1 selects the private row, so any other value leaves
        // both unselected.
        fragment.PrivateStateItem(
            selected = bean.privacy == 0,
            title = "公开",
            describe = "所有关注你的人可见",
            onClick = remember(onDismiss, onPublicClick) {
                {
                    // The dialog is told to close before the chosen action runs.
                    onDismiss()
                    onPublicClick()
                }
            },
        )
        // The remember keys are this row's two callbacks, so the click lambda is rebuilt only when
        // one of them changes.
        fragment.PrivateStateItem(
            selected = bean.privacy == 1,
            title = "私密",
            describe = "仅自己可见",
            onClick = remember(onDismiss, onPrivateClick) {
                {
                    onDismiss()
                    onPrivateClick()
                }
            },
        )
        // Leave room for the system navigation bar
        Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
    }
}
