/*
 * Draws a device's "other settings" screen in Compose. It has an auto-shutdown toggle that, when
 * on, shows a card of four shutdown durations. Below that are an optional sports-mode switch and
 * two rows that open further screens. Every value shown comes from the parameters, and every tap
 * is passed to a callback, so nothing changes on screen until the caller passes the new value
 * back. While the composition local localePlaceholder is true, the toggle and duration rows
 * shimmer their text, and the toggle rows leave out their switch.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.localePlaceholder

/**
 * Stateless screen body. shutdownTime is compared with 300, 600, 1200 and 1800, which are the
 * labelled 5, 10, 20 and 30 minutes times 60. Any other value, including 0, leaves no duration
 * ticked.
 */
@Composable
fun OtherSettingLayout(
    autoShutdownEnable: Boolean,
    shutdownTime: Int,
    onShutdownEnableSwitch: (Boolean) -> Unit,
    onShutdownTimeSwitch: (Int) -> Unit,
    isShowPressToSwitch: Boolean,
    pressToSwitchEnable: Boolean,
    onPressToSwitchEnableSwitch: (Boolean) -> Unit,
    onHeartRateZoneClick: () -> Unit,
    onResetDefaultClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the overload with a description line under the title. The toggle always stays
        // enabled.
        OtherSettingToggleableItem(
            modifier = Modifier
                .height(56.dp),
            title = stringResource(id = R.string.auto_shut_down),
            description = stringResource(id = R.string.not_use_is_auto_off),
            checked = autoShutdownEnable,
            enable = true,
            onCheckChange = onShutdownEnableSwitch
        )

        // The duration card is composed only while auto-shutdown is on. Turning the toggle off
        // hides the card but does not itself change shutdownTime.
        if (autoShutdownEnable) {
            // The outer padding comes before the background, so the grey rounded card is inset 16
            // dp from each side and 4 dp from the toggle above. The padding after the background
            // adds 4 dp inside the card, above the first row and below the last.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
                    .padding(
                        top = 4.dp,
                        bottom = 16.dp
                    )
                    .background(
                        color = Color(0xFFF0F0F0),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A tap only reports 300. The tick moves here after the caller feeds 300 back as
                // shutdownTime.
                TimeSelectableTime(
                    title = "5${stringResource(id = R.string.minute)}",
                    isCheck = shutdownTime == 300,
                    onClick = {
                        onShutdownTimeSwitch(300)
                    }
                )

                TimeSelectableTime(
                    title = "10${stringResource(id = R.string.minute)}",
                    isCheck = shutdownTime == 600,
                    onClick = {
                        onShutdownTimeSwitch(600)
                    }
                )

                TimeSelectableTime(
                    title = "20${stringResource(id = R.string.minute)}",
                    isCheck = shutdownTime == 1200,
                    onClick = {
                        onShutdownTimeSwitch(1200)
                    }
                )

                TimeSelectableTime(
                    title = "30${stringResource(id = R.string.minute)}",
                    isCheck = shutdownTime == 1800,
                    onClick = {
                        onShutdownTimeSwitch(1800)
                    }
                )
            }
        }

        // A full-width 14 dp grey band that separates the shutdown group from the rows below.
        Spacer(
            modifier = Modifier
                .height(14.dp)
                .fillMaxWidth()
                .background(
                    color = Color(0xFFF0F0F0),
                )
        )

        // The sports-mode row is left out entirely unless isShowPressToSwitch is true. It uses the
        // single-line overload, which has no description.
        if (isShowPressToSwitch) {
            OtherSettingToggleableItem(
                title = stringResource(id = R.string.button_switch_sports_mode),
                checked = pressToSwitchEnable,
                enable = true,
                onCheckChange = onPressToSwitchEnableSwitch
            )
        }

        // Time in milliseconds of the last tap that reached onHeartRateZoneClick. It survives
        // recomposition through remember and starts at 0, so the first tap always passes.
        var mTimeTag by remember {
            mutableStateOf(0L)
        }
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(enabled = true) {
                    // Ignore clicks within 800 ms of the last handled one
                    val timeTag = System.currentTimeMillis()
                    // Example: if the last handled tap was at 10 000, a tap at 10 500 gives 9 700
                    // < 10 000 and is dropped, while a tap at 10 900 gives 10 100 and is handled.
                    val diffTime = timeTag - 800
                    if (diffTime < mTimeTag) {
                        return@clickable
                    }
                    // Only handled taps update the timestamp, so the 800 ms window counts from the
                    // last accepted tap, not from the last dropped one.
                    mTimeTag = timeTag

                    onHeartRateZoneClick.invoke()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Capped at 200 dp wide and one line, so a long translation cannot push the arrow off
            // the row.
            Text(
                text = stringResource(R.string.hr_zone_settings),
                modifier = Modifier
                    .widthIn(max = 200.dp),
                color = Color(0xFF242328),
                fontSize = 16.sp,
                maxLines = 1
            )
            Image(
                painter = painterResource(R.mipmap.another_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
            )
        }

        // A separate timestamp from mTimeTag, so a recent tap on the heart-rate row does not block
        // this row, and the reverse.
        var mTimeTag1 by remember {
            mutableStateOf(0L)
        }
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(enabled = true) {
                    // Ignore clicks within 800 ms of the last handled one
                    val timeTag = System.currentTimeMillis()
                    val diffTime = timeTag - 800
                    if (diffTime < mTimeTag1) {
                        return@clickable
                    }
                    mTimeTag1 = timeTag

                    // Reached at most once per 800 ms, by the same check as the row above.
                    onResetDefaultClick.invoke()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.restore_default_settings),
                modifier = Modifier
                    .widthIn(max = 200.dp),
                color = Color(0xFF242328),
                fontSize = 16.sp,
                maxLines = 1
            )
            Image(
                painter = painterResource(R.mipmap.another_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }
}

/**
 * Two-line toggle row with a title and a grey description. The caller's modifier is appended after
 * the built-in width, height, background and padding through then.
 */
@Composable
fun OtherSettingToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: ((Boolean) -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = Color.White
            )
            .padding(horizontal = 16.dp)
            .then(modifier),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once and shared by both texts and the switch check below, so they all switch
        // between placeholder and content together.
        val localePlaceholder = localePlaceholder.current
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .placeholder(
                        visible = localePlaceholder,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                color = Color(0xFF242328),
                fontSize = 16.sp
            )
            // The description shimmers under the same flag as the title, so both lines show as
            // placeholders at the same time.
            Text(
                text = description,
                modifier = Modifier
                    .placeholder(
                        visible = localePlaceholder,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                color = Color(0xFF7C7C7E),
                fontSize = 12.sp
            )
        }

        // During placeholder the Switch is not composed at all. The row then shows no control and
        // cannot be toggled, rather than showing a disabled switch.
        if (!localePlaceholder) {
            // When checked, the thumb and track both use the theme's primary colour, with full
            // track alpha.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }
}

/**
 * Single-line variant of the toggle row. The title is capped at 200 dp and one line. The checked
 * thumb is white instead of primary, while the track still uses primary.
 */
@Composable
fun OtherSettingToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: ((Boolean) -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = Color.White
            )
            .padding(horizontal = 16.dp)
            .then(modifier),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same placeholder rule as the two-line overload: the title shimmers and the switch is
        // left out while the flag is true.
        val localePlaceholder = localePlaceholder.current
        Text(
            text = title,
            modifier = Modifier
                .placeholder(
                    visible = localePlaceholder,
                    highlight = PlaceholderHighlight.shimmer()
                )
                .widthIn(max = 200.dp),
            color = Color(0xFF242328),
            fontSize = 16.sp,
            maxLines = 1
        )

        if (!localePlaceholder) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }
}

/**
 * One duration row in the shutdown card. The label area takes all the width left of the tick and
 * is clickable. A red tick appears on the right only when isCheck is true.
 */
@Composable
fun TimeSelectableTime(
    title: String,
    isCheck: Boolean,
    onClick: () -> Unit
) {
    // Read outside the rows, so the label's shimmer follows the same composition local as the
    // toggle rows.
    val localePlaceholder = localePlaceholder.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .then(Modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val interactionSource = MutableInteractionSource()
        // Weight 1f makes this clickable area fill the row up to the tick, so a tap on the tick
        // image itself does not trigger onClick. indication = null means taps show no ripple.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Near-black at 0xDE alpha, 15 sp, one line, at most 200 dp wide. The shimmer
                // covers the label while localePlaceholder is true.
                Text(
                    text = title,
                    modifier = Modifier
                        .placeholder(
                            visible = localePlaceholder,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .widthIn(max = 200.dp),
                    color = Color(0xDE000000),
                    fontSize = 15.sp,
                    maxLines = 1
                )
            }
        }

        // An unchecked row draws nothing on the right. The weighted label area then takes the full
        // width, so every row keeps the same height and only the ticked one shows the image.
        if (isCheck) {
            Image(
                painter = painterResource(id = R.mipmap.red_tick),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
            )
        }
    }
}
