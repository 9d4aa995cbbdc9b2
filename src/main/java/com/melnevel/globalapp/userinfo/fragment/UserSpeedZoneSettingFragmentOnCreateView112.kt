/*
 * Draws the speed-zone editing screen from a fragment and its view model: a title bar with back
 * and save, a unit header, five zone labels beside a colour bar, six numeric editors chained so
 * each zone boundary stays between its neighbours, and a reset button fixed at the bottom. All
 * values are read from the view model's LiveData via observeAsState, so any change written back
 * through the setter objects recomposes the editors and moves the limits of the neighbouring
 * zones. The view is used only for its context, to look up one string.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.userinfo.view.ValueEditText
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle
import com.melnevel.globalapp.util.UnitType
import com.melnevel.ui.layout.IgsCommonTitleBar

@Composable
internal fun UserSpeedZoneSettingContent(fragment: UserSpeedZoneSettingFragment, view: ComposeView) {
    // The outer Box holds two children: the scrolling content and, drawn after it, the reset
    // button aligned to the bottom, so the button sits on top of the content area.
    Box(
        modifier = Modifier.fillMaxSize().clickable(
            // swallows touches so they don't reach the views underneath
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        ),
        contentAlignment = Alignment.TopStart) {
        // The white content fills the screen but keeps 70dp clear at the bottom, which is where
        // the overlaid reset button sits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(bottom = 70.dp)
                .align(alignment = Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Back goes through the fragment's unsaved-edit prompt; edits reach the view model at once,
            // and only Save sends them.
            IgsCommonTitleBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.speed_zones),
                onNavigationClick = BackAction(fragment),
                actions = { SaveTitleButton(fragment) })
            // Header strip over the editors; its two fixed widths, 172dp and 90dp, line the titles
            // up over the zone column and the value column below.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(color = Color(0xFFF2F2F2))
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                Text(
                    text = view.context.getString(R.string.partition),
                    modifier = Modifier.width(172.dp),
                    style = descriptSytle.copy(fontSize = 10.sp,
                        textAlign = TextAlign.Center)
                )

                // The unit is chosen by an identity check against UnitType.Metric; any other
                // value, including null, shows MPH. The header only labels the numbers and does
                // not convert them.
                val text  = if (fragment.userInformationViewModel.mUnitTypeLength === UnitType.Metric) "KMH" else "MPH"
                Text(
                    text = text,
                    modifier = Modifier.width(90.dp),
                    style = descriptSytle.copy(fontSize = 10.sp,
                        textAlign = TextAlign.Center)
                )
            }
            // Three columns side by side: zone labels, the colour bar, and the editors, with the
            // space between them spread out.
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The labels run from zone 5 at the top down to zone 1, matching the editors'
                // order, and the vertical padding lines each label up with its editor. Each colour
                // has an alpha of 0x1F, roughly 12% opacity, so the tints stay faint.
                Column(
                    modifier = Modifier
                        .padding(vertical = 25.5.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ZoneTextView(label = fragment.getString(R.string.zone_5), backgroundColor = Color(0x1F901AEB))
                    ZoneTextView(label = fragment.getString(R.string.zone_4), backgroundColor = Color(0x1FFF3C1F))
                    ZoneTextView(label = fragment.getString(R.string.zone_3), backgroundColor = Color(0x1FFBD409))
                    ZoneTextView(label = fragment.getString(R.string.zone_2), backgroundColor = Color(0x1F18BA37))
                    ZoneTextView(label = fragment.getString(R.string.zone_1), backgroundColor = Color(0x1F008DFA))
                }
                Column(
                    modifier = Modifier.padding(vertical = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A fixed 272dp by 10dp bar drawn between the labels and the editors; it stays
                    // the same size whatever values are entered.
                    Image(
                        painter = painterResource(id = R.mipmap.speed_zone), contentDescription = "heart rate",
                        modifier = Modifier
                            .height(272.dp)
                            .width(10.dp),
                    )
                }
                // Each editor gets its current value plus upper and lower limits taken from the
                // adjacent zones, which keeps the boundaries ordered: zone 1 low ≤ zone 2 low ≤ …
                // ≤ zone 5 low ≤ 150. Any LiveData that has not yet emitted reads as 0, so before
                // the view model loads, every limit and value is 0.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // This is the only editor with isAddArrow set to true. Its lower limit is zone
                    // 4's low and its cap is 150, and it writes zone 5's low.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone5Low.observeAsState().value ?: 0,
                        limitUp = 150,
                        limitLow = fragment.userInformationViewModel.speedZone4Low.observeAsState().value ?: 0,
                        isAddArrow = true,
                        onChanged = {
                            SpeedZone5LowSetter(fragment)(it)
                        }
                    )
                    // This editor shows the same value and limits as the one above, and writes the
                    // same zone 5 low, so editing either one updates both.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone5Low.observeAsState().value ?: 0,
                        limitUp = 150,
                        limitLow = fragment.userInformationViewModel.speedZone4Low.observeAsState().value ?: 0,
                        isAddArrow = false,
                        onChanged = {
                            SpeedZone5LowSetter(fragment)(it)
                        }
                    )
                    // Zone 4 is bounded by zone 3 below and zone 5 above. With zone 3 at 20 and
                    // zone 5 at 40, it gets limits 20 to 40, and raising zone 5 to 45 widens this
                    // range on the next recomposition.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone4Low.observeAsState().value ?: 0,
                        limitUp = fragment.userInformationViewModel.speedZone5Low.observeAsState().value ?: 0,
                        limitLow = fragment.userInformationViewModel.speedZone3Low.observeAsState().value ?: 0,
                        isAddArrow = false,
                        onChanged = {
                            SetSpeedZone4Low(fragment)(it)
                        }
                    )

                    // Zone 3 is bounded by zones 2 and 4. Changing it also changes the lower limit
                    // of the zone 4 editor and the upper limit of the zone 2 editor.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone3Low.observeAsState().value ?: 0,
                        limitUp = fragment.userInformationViewModel.speedZone4Low.observeAsState().value ?: 0,
                        limitLow = fragment.userInformationViewModel.speedZone2Low.observeAsState().value ?: 0,
                        isAddArrow = false,
                        onChanged = {
                            SetSpeedZone3Low(fragment)(it)
                        }
                    )

                    // Zone 2 is bounded by zones 1 and 3, following the same chain as above.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone2Low.observeAsState().value ?: 0,
                        limitUp = fragment.userInformationViewModel.speedZone3Low.observeAsState().value ?: 0,
                        limitLow = fragment.userInformationViewModel.speedZone1Low.observeAsState().value ?: 0,
                        isAddArrow = false,
                        onChanged = {
                            SetSpeedZone2Low(fragment)(it)
                        }
                    )

                    // Zone 1 is the bottom of the chain, so its lower limit is fixed at 0 instead
                    // of coming from another zone.
                    ValueEditText(
                        initValue = fragment.userInformationViewModel.speedZone1Low.observeAsState().value ?: 0,
                        limitUp = fragment.userInformationViewModel.speedZone2Low.observeAsState().value ?: 0,
                        limitLow = 0,
                        isAddArrow = false,
                        onChanged = {
                            SetSpeedZone1Low(fragment)(it)
                        }
                    )
                }
            }
        }

        // The 21dp side padding and 48dp bottom padding place the button above the screen edge,
        // inside the space the content column leaves free.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp)
                .padding(bottom = 48.dp)
                .align(alignment = Alignment.BottomCenter)
        ) {
            // All five elevation states are set to zero, so the button stays flat when pressed,
            // hovered or focused. The grey outline comes from the border modifier instead.
            Button(
                colors = ButtonDefaults
                    .buttonColors(
                        backgroundColor = Color.White
                    ),

                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        color = Color(0xFFD9D9D9),
                        shape = RoundedCornerShape(4.dp)
                    ),
                onClick = ResetSpeedZones(fragment)) {
                // The label's text is supplied by ResetDefaultLabel using the fragment, not by a
                // string resource here.
                ResetDefaultLabel(fragment)
            }
        }
    }
}
