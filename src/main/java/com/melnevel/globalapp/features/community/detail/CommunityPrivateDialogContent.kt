/*
 * Builds a two-option privacy picker for a community post and sends each tap to handler objects
 * built with the activity. Each row shows a title, a caption and a radio button whose checked
 * state is read from activity.viewModel.detailClubInfo?.privacy, with 0 for the first row and 1
 * for the second. A row tap goes through a helper that puts the row's last-click time in a
 * Ref.LongRef, passes it to a throttling object and writes the updated value back into Compose
 * state. A radio tap calls a separate handler that takes no timestamp.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import kotlin.jvm.internal.Ref

/**
 * Needs the activity both to read the current privacy value and to build the handlers; onDismiss
 * is only passed on to those handlers and is never called here directly.
 */
@Composable
fun CommunityPrivateDialogContent(
    onDismiss: () -> Unit,
    activity: CommunityNewsDetailsActivity
) {
    // The background is white with only the top corners rounded; children are centred
    // horizontally, but each row fills the width, so only the title shows as centred.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))

        Text(
            text = "动态隐私状态",
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleMedium
        )

        // Last click time and interaction source are remembered separately for each row
        var openLastClick by remember { mutableStateOf(0L) }
        // Used with indication = null below, so tapping a row draws no ripple or pressed
        // highlight; remember keeps the same instance across recompositions.
        val openInteractionSource = remember { MutableInteractionSource() }

        // 公开
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = openInteractionSource,
                    indication = null
                ) { openClickAction(800, openLastClick, { openLastClick = it }, onDismiss, activity) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width left after the 24 dp radio button,
            // which pushes the button to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.open),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(
                    modifier = Modifier.fillMaxWidth().height(2.dp)
                )

                Text(
                    text = "所有关注你的人可见",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // If detailClubInfo is null, or privacy holds any value other than 0 or 1, neither
            // radio button is checked.
            val selected = activity.viewModel.detailClubInfo?.privacy == 0
            // A tap on the button itself goes to openRadioAction, which reads and stores no click
            // time, so it is handled apart from the row's last-click state.
            RadioButton(
                selected = selected,
                onClick = { openRadioAction(onDismiss, activity) },
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = Color(0xFFBDBDBD)
                )
            )
        }

        // Starts at 0 on first composition and is separate from openLastClick, so the secret row's
        // timing never depends on taps on the open row.
        var secretLastClick by remember { mutableStateOf(0L) }
        val secretInteractionSource = remember { MutableInteractionSource() }

        // 私密
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = secretInteractionSource,
                    indication = null
                ) { secretClickAction(800, secretLastClick, { secretLastClick = it }, onDismiss, activity) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.secret),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(
                    modifier = Modifier.fillMaxWidth().height(2.dp)
                )

                Text(
                    text = "仅自己可见",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Checked only when privacy equals 1; the open row checks for 0, so at most one of the
            // two shows as selected.
            val selected = activity.viewModel.detailClubInfo?.privacy==1
            RadioButton(
                selected = selected,
                onClick = { secretRadioAction(onDismiss, activity) },
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary,
                    unselectedColor = Color(0xFFBDBDBD)
                )
            )
        }

        // Adds bottom space equal to the navigation bar height, converting the pixel value from
        // BarUtils to dp before applying it.
        Spacer(
            modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp)
        )
    }
}

// The row and radio handlers above, joined to their classes: a row tap is throttled, a radio tap is not.
private fun openClickAction(
    interval: Int, lastClick: Long, setLastClick: (Long) -> Unit,
    onDismiss: () -> Unit, activity: CommunityNewsDetailsActivity
) {
    // lastClick arrives by value, so it is boxed in a mutable Ref.LongRef that the throttling
    // object can change during the call.
    val ref = Ref.LongRef().apply { element = lastClick }
    // A new ThrottledPublicPrivacy is built for every tap and invoked at once; from this function,
    // only the ref's value carries over to the next tap.
    ThrottledPublicPrivacy(interval, ref, onDismiss, activity)()
    // Copies the ref back into the row's Compose state. Without this, the next tap would start
    // again from the old time, for example 0 after the first tap.
    setLastClick(ref.element)
}

/**
 * Follows the same steps as openClickAction, but uses ThrottledPrivatePrivacy and the secret row's
 * timestamp.
 */
private fun secretClickAction(
    interval: Int, lastClick: Long, setLastClick: (Long) -> Unit,
    onDismiss: () -> Unit, activity: CommunityNewsDetailsActivity
) {
    val ref = Ref.LongRef().apply { element = lastClick }
    ThrottledPrivatePrivacy(interval, ref, onDismiss, activity)()
    setLastClick(ref.element)
}

/**
 * Builds and invokes a PublicPrivacyAfterDismiss on each call, passing it onDismiss and the
 * activity; no click time is read or stored.
 */
private fun openRadioAction(onDismiss: () -> Unit, activity: CommunityNewsDetailsActivity) =
    PublicPrivacyAfterDismiss(onDismiss, activity)()

/**
 * Mirrors openRadioAction for the secret row, using PrivatePrivacyAfterDismiss.
 */
private fun secretRadioAction(onDismiss: () -> Unit, activity: CommunityNewsDetailsActivity) =
    PrivatePrivacyAfterDismiss(onDismiss, activity)()
