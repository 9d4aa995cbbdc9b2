/*
 * Builds the content for choosing a post's privacy: a title, two selectable rows for status 0 and
 * status 1, and a bottom spacer sized to the navigation bar. Each row's selected state is read
 * from activity.viewModel.privacyStatus. Each row's click goes to an action object that receives
 * the activity and onDismiss. Rows drop rapid repeat taps by keeping a remembered timestamp.
 * Callers use invoke, so an instance can be called like a composable function.
 */
package com.melnevel.globalapp.features.community.push

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R

/**
 * onDismiss is never called in this class. It is only passed into the two privacy actions.
 */
class CommunityPushPrivacyContent(
    private val activity: CommunityPushActivity,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Only the top corners are rounded at 16 dp; the bottom edge stays square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(18.dp))
            Text(
                text = "动态隐私状态",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
            // Each row compares privacyStatus against its own value, which is what keeps at most
            // one row selected. A status other than 0 or 1 leaves neither row selected.
            PrivacySettingItem(
                title = stringResource(R.string.open),
                description = "所有关注你的人可见",
                isSelected = activity.viewModel.privacyStatus == 0,
                onClick = PrivacyStatusZeroAction(activity, onDismiss)
            )
            PrivacySettingItem(
                title = stringResource(R.string.secret),
                description = "仅自己可见",
                isSelected = activity.viewModel.privacyStatus == 1,
                onClick = PrivacyStatusOneAction(activity, onDismiss)
            )
            // BarUtils gives the navigation bar height in pixels, and SizeUtils converts it to dp
            // so the rows sit above the bar. For example, 126 px at a density of 3 becomes a 42 dp
            // spacer.
            Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
        }
    }

    @Composable
    private fun PrivacySettingItem(
        title: String,
        description: String,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // Each row remembers its own lastClickTime, so the two rows throttle separately: tapping
        // open and then secret in quick succession lets both taps through. The timer starts at 0,
        // so the first tap always passes.
        var lastClickTime by remember { mutableStateOf(0L) }
        // Passing this source together with indication = null makes the row clickable without
        // drawing any press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .padding(horizontal = 12.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Ignore clicks arriving within 800 ms of the previous one
                    val currentTime = System.currentTimeMillis()
                    // Only accepted taps move the timer. For example, with the last accepted tap
                    // at 10000 ms, a tap at 10500 is dropped and a tap at 10800 passes. The 800 ms
                    // window is always measured from the last tap that went through.
                    if (currentTime - lastClickTime >= 800) {
                        lastClickTime = currentTime
                        onClick()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width the radio button leaves free, so a
            // long description stays within the row and does not push the button out.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onPrimary
                )
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
            // The radio button's own onClick calls onClick directly rather than going through the
            // row's 800 ms check, so taps on the button itself are not throttled.
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 12.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                )
            )
        }
    }
}
