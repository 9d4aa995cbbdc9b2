/*
 * Builds the Compose screens for heart-rate alert settings: a main alert toggle, plus high and low
 * warning toggles that each expand into a choice between a custom value and a zone. It also builds
 * bottom-sheet pickers for choosing a number or a zone. Most composables here hold no state. They
 * draw what the caller passes in and report taps through callbacks, so the caller must feed new
 * values back for the UI to change. HeartRateZonePicker is the only one that keeps local state: it
 * holds the wheel's latest value until confirm is tapped. While LocalePlaceholder is true, text
 * and radio buttons shimmer and switches are hidden.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.LocalePlaceholder
import com.melnevel.globalapp.uic.compose.ThreeDigitalPicker

/**
 * Maps zone numbers 1 to 6 to their label resources. Any other key returns null, and AlertLayout
 * then swaps in a default zone.
 */
val zoneStringMap = mapOf(
    1 to R.string.zone_1,
    2 to R.string.zone_2,
    3 to R.string.zone_3,
    4 to R.string.zone_4,
    5 to R.string.zone_5,
    6 to R.string.zone_6,
)

/**
 * Draws the whole alert panel from the caller's values. The high and low sections are composed no
 * matter what heartRateChecked is. Each section's option rows appear only while its own warning
 * switch is on. Both option rows in a section show the same warning value, and only the selected
 * row displays it.
 */
@Composable
fun AlertLayout(
    heartRateChecked: Boolean,
    onHeartRateChecked: (Boolean) -> Unit,
    highWarningType: AlertType,
    highZone: Int,
    highWarningValue: Long,
    highWarningChecked: Boolean,
    onHighWarningChecked: (Boolean) -> Unit,
    onHighWarningSwitch: (AlertType) -> Unit,
    onHighHeartRateValueClick: (AlertType) -> Unit,
    lowWarningType: AlertType,
    lowZone: Int,
    lowWarningValue: Long,
    lowWarningChecked: Boolean,
    onLowWarningChecked: (Boolean) -> Unit,
    onLowWarningSwitch: (AlertType) -> Unit,
    onLowHeartRateValueClick: (AlertType) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 8.dp)
    ) {
        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.hr_alert),
            checked = heartRateChecked,
            enable = true,
            onCheckChange = onHeartRateChecked,
            textSize = 16.sp
        )

        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.high_warning),
            checked = highWarningChecked,
            enable = true,
            onCheckChange = onHighWarningChecked,
            textSize = 14.sp
        )
        // The option rows leave composition when the switch is turned off, so they only need the
        // caller's current values to come back.
        if (highWarningChecked) {
            // Modifier order matters here. The first two paddings form a margin outside the grey
            // rounded background, and the last padding adds space inside it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(top = 4.dp, bottom = 16.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                    .padding(horizontal = 0.dp, vertical = 4.dp)
            ) {
                // Tapping anywhere on the radio side reports Manual through onHighWarningSwitch.
                // The value text on the right only exists once Manual is selected, and tapping it
                // asks the caller to open the value editor for Manual.
                SensorSelectableItem(
                    title = stringResource(id = R.string.custom_value),
                    isSelected = highWarningType == AlertType.Manual,
                    heartRateValue = "${highWarningValue}bmp",
                    onClick = {
                        onHighWarningSwitch(AlertType.Manual)
                    },
                    onValueClick = {
                        onHighHeartRateValueClick(AlertType.Manual)
                    }
                )
                // An unknown zone falls back to zone 5's label. For example, highZone 0 or 7 shows
                // zone 5. The !! cannot fail because key 5 is in zoneStringMap.
                val zoneId = zoneStringMap[highZone] ?: zoneStringMap[5]!!
                SensorSelectableItem(
                    title = stringResource(id = R.string.interval_selection),
                    isSelected = highWarningType == AlertType.ByZone,
                    heartRateValue = stringResource(zoneId)+": ${highWarningValue}bmp",
                    onClick = {
                        onHighWarningSwitch(AlertType.ByZone)
                    },
                    onValueClick = {
                        onHighHeartRateValueClick(AlertType.ByZone)
                    }
                )
            }
        }

        // A one-pixel-high grey divider separates the high section from the low section.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
        )

        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.low_warning),
            checked = lowWarningChecked,
            enable = true,
            onCheckChange = onLowWarningChecked,
            textSize = 14.sp
        )
        // Same structure as the high section, but it reports through the low callbacks and uses
        // the low values.
        if (lowWarningChecked) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(top = 4.dp, bottom = 16.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                    .padding(horizontal = 0.dp, vertical = 4.dp)
            ) {
                SensorSelectableItem(
                    title = stringResource(id = R.string.custom_value),
                    isSelected = lowWarningType == AlertType.Manual,
                    heartRateValue = "${lowWarningValue}bmp",
                    onClick = {
                        onLowWarningSwitch(AlertType.Manual)
                    },
                    onValueClick = {
                        onLowHeartRateValueClick(AlertType.Manual)
                    }
                )
                // Unlike the high side, an unknown low zone falls back to zone 1's label. For
                // example, lowZone 9 shows zone 1.
                val zoneId = zoneStringMap[lowZone] ?: zoneStringMap[1]!!
                SensorSelectableItem(
                    title = stringResource(id = R.string.interval_selection),
                    isSelected = lowWarningType == AlertType.ByZone,
                    heartRateValue = stringResource(zoneId)+": ${lowWarningValue}bmp",
                    onClick = {
                        onLowWarningSwitch(AlertType.ByZone)
                    },
                    onValueClick = {
                        onLowHeartRateValueClick(AlertType.ByZone)
                    }
                )
            }
        }
    }
}

/**
 * A 48dp row with the title on the left and a switch on the right. The caller's modifier is
 * appended after the built-in size, background and padding, so it applies inside the 16dp
 * horizontal padding.
 */
@Composable
fun AlertToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    textSize: TextUnit,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color(0xFF494A4E),
            fontSize = textSize,
            modifier = Modifier.placeholder(
                visible = LocalePlaceholder.current,
                highlight = PlaceholderHighlight.shimmer()
            )
        )
        // While placeholders show, the switch is left out entirely, so the row holds only the
        // shimmering title and the user cannot toggle it.
        if (!LocalePlaceholder.current) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                    checkedTrackColor = MaterialTheme.colors.primary
                )
            )
        }
    }
}

/**
 * A full-screen overlay with a numeric picker anchored to the bottom. A tap outside the white
 * sheet cancels. The picker receives the starting value and the allowed range, and reports its
 * result through onConfirm.
 */
@Composable
fun BottomSelectValueView(
    initValue: Int,
    initRange: IntRange,
    onCancelClick: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // imePadding keeps the sheet above the soft keyboard. The clickable without an indication
    // shows no ripple and cancels when the dimmed area is tapped.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onCancelClick
            )
    ) {
        // The no-op clickable absorbs taps on the sheet itself. Without it, taps on the sheet
        // would reach the outer Box and cancel.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = Color.White, shape = RoundedCornerShape(8.dp, 8.dp))
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { }
                )
        ) {
            ThreeDigitalPicker(
                stringResource(R.string.custom_value),
                null,
                initValue,
                initRange,
                onCancelClick,
                onConfirm
            )
        }
    }
}

/**
 * Same overlay pattern as BottomSelectValueView, but it holds a wheel of zones. dataSource lists
 * the zone numbers in wheel order, and heartRateMap gives the label shown for each number.
 */
@Composable
fun BottomSelectZoneView(
    initValue: Int,
    dataSource: List<Int>,
    heartRateMap: Map<Int, String>,
    onCancelClick: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onCancelClick
            )
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = Color.White, shape = RoundedCornerShape(8.dp, 8.dp))
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { }
                )
        ) {
            // The content lambda receives the picker's start value (v) and its setter (f). They go
            // to the wheel as initValue and onValueChange, so each wheel selection updates the
            // value that confirm will send.
            HeartRateZonePicker(
                title = "",
                defaultValue = initValue,
                onCancel = onCancelClick,
                onConfirm = onConfirm,
            ) { v, f ->
                StringPickerView(
                    modifier = Modifier.fillMaxHeight(),
                    dataSource,
                    heartRateMap,
                    v,
                    f
                )
            }
        }
    }
}

/**
 * A header row with cancel, title and confirm sits above a 220dp area. In that area,
 * caller-supplied content is drawn over a 44dp grey band centred vertically, which marks the
 * selected row. The content gets a RowScope receiver, the start value, and a callback that records
 * the current selection.
 */
@Composable
fun HeartRateZonePicker(
    title: String,
    defaultValue: Int,
    onCancel: () -> Unit,
    onConfirm: (Int) -> Unit,
    content: @Composable RowScope.(Int, onValueChange: (Int) -> Unit) -> Unit
) {
    // remember has no key, so a later change to defaultValue does not reset value while this
    // picker stays composed. If the user confirms without scrolling, onConfirm receives
    // defaultValue.
    var value by remember { mutableStateOf(defaultValue) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cancel),
                color = Color(0xFF000000),
                fontSize = 15.sp,
                modifier = Modifier.clickable(onClick = onCancel)
            )
            Text(
                text = title,
                color = Color(0xFF000000),
                fontSize = 16.sp
            )
            // The lambda reads value when tapped, so confirm sends the most recent wheel
            // selection.
            Text(
                color = MaterialTheme.colors.primary,
                fontSize = 15.sp,
                text = stringResource(R.string.sure),
                modifier = Modifier.clickable(onClick = { onConfirm(value) })
            )
        }
        // Box stacks its children in order, so the band declared first is drawn underneath the
        // wheel content.
        Box(
            modifier = Modifier
                .height(220.dp)
                .fillMaxWidth()
        ) {
            // Highlight band behind the selected row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .align(Alignment.Center)
                    .background(Color(0xFFF2F2F2)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }

            // The transparent background lets the band show through. spacedBy only matters if the
            // content emits more than one child, placing 30dp between them.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The content always receives defaultValue, not value. Selections flow only one
                // way, from the wheel into value through this callback.
                content.invoke(this, defaultValue) {
                    value = it
                }
            }
        }
    }
}

/**
 * One radio option row. The left part, holding the radio button and the title, fills all remaining
 * width and calls onClick. The value text on the right exists only when the row is selected, and
 * it calls onValueClick.
 */
@Composable
fun SensorSelectableItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    heartRateValue: String,
    onClick: () -> Unit,
    onValueClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this part all the width the value box leaves, so the tap area for
        // selecting covers nearly the whole row.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio button has its own onClick pointing at the same callback, so tapping the
            // button directly also selects the row.
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                modifier = Modifier
                    .size(24.dp)
                    .placeholder(
                        visible = LocalePlaceholder.current,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFBDBDBD)
                )
            )
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                // The title is limited to one line and 200dp wide, so a long translation cannot
                // push the value text off the row.
                Text(
                    text = title,
                    color = Color(0xFF7C7C7E),
                    fontSize = 15.sp,
                    maxLines = 1,
                    modifier = Modifier
                        .placeholder(
                            visible = LocalePlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .widthIn(max = 200.dp)
                )
            }
        }
        // Only the selected option shows its value. Tapping it is the only way this row lets the
        // caller open a value editor.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onValueClick
                    )
            ) {
                Text(
                    text = heartRateValue,
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .placeholder(
                            visible = LocalePlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }
}

/**
 * Wraps the library's WheelView so it can be used in Compose. factory builds and configures the
 * view once, and update pushes the current list and starting value into it whenever it runs. Each
 * selection is turned back into a dataSource element through onValueChange.
 */
@Composable
fun StringPickerView(
    modifier: Modifier = Modifier,
    dataSource: List<Int>,
    heartRateMap: Map<Int, String>,
    initValue: Int,
    onValueChange: (Int) -> Unit
) {
    AndroidView(
        factory = { ctx ->
            WheelView(ctx).also { view ->
                //去掉分割线
                view.setIndicatorColor(0)
                // Gives the selected item the app's primary color.
                view.setSelectedTextColor(view.resources.getColor(R.color.colorPrimary))
                // Each item is shown as its label in heartRateMap. A value with no entry makes the
                // formatter return null.
                view.setFormatter(WheelFormatter {
                    heartRateMap[it]
                })
                // Only onWheelSelected does anything. The scroll, scroll-state and loop callbacks
                // are required by the interface but left empty.
                view.setOnWheelChangedListener(object : OnWheelChangedListener {
                    override fun onWheelScrolled(wheelView: WheelView?, offset: Int) {
                    }

                    override fun onWheelSelected(wheelView: WheelView?, position: Int) {
                        // The position is an index into dataSource. For example, with dataSource
                        // [1, 2, 3, 4, 5] and position 2, the callback reports 3.
                        onValueChange(dataSource[position])
                    }

                    override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
                    }

                    override fun onWheelLoopFinished(wheelView: WheelView?) {
                    }
                })
            }
        },
        modifier = modifier,
        update = { view ->
            view.data = dataSource
            view.setDefaultValue(initValue)
        }
    )
}
