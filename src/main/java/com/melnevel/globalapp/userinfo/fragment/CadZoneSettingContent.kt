/*
 * Builds the cadence zone settings screen in Compose, reading six zone lower bounds from the
 * fragment's view model as LiveData-backed state. The fragment supplies strings, back navigation,
 * title bar actions and the callbacks that receive edits, while the ComposeView supplies a
 * context. Zone labels, a colour bar image and a column of value editors sit side by side. Each
 * editor is bounded by its neighbours' current values, so an edit recomposes the limits of the
 * rows next to it. A flat reset button is drawn over the bottom of the screen.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import com.melnevel.globalapp.R
import com.melnevel.globalapp.userinfo.view.ValueEditText
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle
import com.melnevel.ui.layout.IgsCommonTitleBar

/**
 * Callers use an instance as a composable function through the operator invoke below. The instance
 * keeps the fragment and ComposeView it was built with for its whole life.
 */
class CadZoneSettingContent(
    private val fragment: UserCadZoneSettingFragment,
    private val view: ComposeView,
) {
    /**
     * Must run inside a composition, because it calls observeAsState and stringResource.
     */
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.cad_interval)
        // Unlike the title, this string is read directly from the ComposeView's context rather
        // than through a composable resource lookup.
        val titleSub = view.context.getString(R.string.partition)
        // Both header styles come from descriptSytle with 10sp centred text, one for the partition
        // label and one for the unit label.
        val titleSubStyle = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center)
        val titleSubUnit = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center)
        // The numbering runs in reverse: zone5 holds cadZone1Low and zone0 holds cadZone6Low, so
        // zone0 is the highest zone's lower bound. A LiveData with no value yet reads as 0.
        // Because each value is observed, any write to these fields recomposes this screen.
        val info = fragment.userInformationViewModel
        val zone5 = info.cadZone1Low.observeAsState().value ?: 0
        val zone4 = info.cadZone2Low.observeAsState().value ?: 0
        val zone3 = info.cadZone3Low.observeAsState().value ?: 0
        val zone2 = info.cadZone4Low.observeAsState().value ?: 0
        val zone1 = info.cadZone5Low.observeAsState().value ?: 0
        val zone0 = info.cadZone6Low.observeAsState().value ?: 0
        Box(
            // Consumes touches on the whole screen without a ripple
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {
            // The white column fills the screen and keeps 70dp of bottom padding clear of its
            // content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(bottom = 70.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The navigation icon calls fragment.back(). The actions slot runs TitleBarActions
                // with the fragment as receiver, so that composable can be declared inside the
                // fragment.
                IgsCommonTitleBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    onNavigationClick = { fragment.back() },
                    actions = { with(fragment) { TitleBarActions() } })
                // A grey 24dp header strip. Its two fixed-width texts, 172dp and 90dp, head the
                // label side and the value side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(color = Color(0xFFF2F2F2))
                        .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.width(172.dp),
                        text = titleSub,
                        style = titleSubStyle,
                    )
                    Text(
                        modifier = Modifier.width(90.dp),
                        text = "RPM",
                        style = titleSubUnit
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 0.dp)
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Labels run top to bottom from zone_6 to zone_1, matching the order of the
                    // value column. Each tint uses alpha 0x1F (31 of 255, about 12%), so only a
                    // faint wash of colour shows behind the label.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 25.5.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_6),
                            backgroundColor = Color(0x1F901AEB)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_5),
                            backgroundColor = Color(0x1FFF3C1F)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_4),
                            backgroundColor = Color(0x1FFBD409)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_3),
                            backgroundColor = Color(0x1F18BA37)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_2),
                            backgroundColor = Color(0x1F008DFA)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_1),
                            backgroundColor = Color(0x1F7C7C7E)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(vertical = 22.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A 328dp by 10dp vertical bar between the labels and the editors.
                        Image(
                            modifier = Modifier
                                .height(328.dp)
                                .width(10.dp),
                            painter = painterResource(id = R.mipmap.cadence_zone),
                            contentDescription = "cadence rate"
                        )
                    }
                    //Value setting
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Seven editors cover six zones. The first two both show and write
                        // cadZone6Low, differing only in isAddArrow. Its ceiling is the fixed 251
                        // and its floor is zone1's current value.
                        ValueEditText(
                            initValue = zone0,
                            limitUp = 251,
                            limitLow = zone1,
                            isAddArrow = true,
                            onChanged = { fragment.userInformationViewModel.cadZone6Low.value = it }
                        )
                        ValueEditText(
                            initValue = zone0,
                            limitUp = 251,
                            limitLow = zone1,
                            isAddArrow = false,
                            onChanged = { fragment.userInformationViewModel.cadZone6Low.value = it }
                        )
                        // Each middle row takes its ceiling from the row above and its floor from
                        // the row below, so the chain keeps zone0 ≥ zone1 ≥ … ≥ zone5 ≥ 0. For
                        // example, with zone0 = 140, zone1 = 120 and zone2 = 100, this editor is
                        // given limits of 100 to 140. If zone0 is then lowered to 130, the next
                        // recomposition passes 130 as this row's ceiling. The setter objects are
                        // built fresh on every recomposition.
                        ValueEditText(
                            initValue = zone1,
                            limitUp = zone0,
                            limitLow = zone2,
                            isAddArrow = false,
                            onChanged = Cadzone5LowSetter(fragment)
                        )
                        ValueEditText(
                            initValue = zone2,
                            limitUp = zone1,
                            limitLow = zone3,
                            isAddArrow = false,
                            onChanged = Cadzone4LowSetter(fragment)
                        )
                        ValueEditText(
                            initValue = zone3,
                            limitUp = zone2,
                            limitLow = zone4,
                            isAddArrow = false,
                            onChanged = Cadzone3LowSetter(fragment)
                        )
                        ValueEditText(
                            initValue = zone4,
                            limitUp = zone3,
                            limitLow = zone5,
                            isAddArrow = false,
                            onChanged = Cadzone2LowSetter(fragment)
                        )
                        // The lowest boundary has no row below it, so its floor is the constant 0.
                        ValueEditText(
                            initValue = zone5,
                            limitUp = zone4,
                            limitLow = 0,
                            isAddArrow = false,
                            onChanged = Cadzone1LowSetter(fragment)
                        )
                    }
                }
            }
            // This box is declared after the content column inside the outer Box, so it is drawn
            // on top of that column. It is anchored at the bottom centre, 48dp above the bottom
            // edge and inset 21dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 21.dp, end = 21.dp, top = 0.dp, bottom = 0.dp)
                    .padding(bottom = 48.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart,
            ) {
                // The click handler is the object returned by ResetCadZoneDefaults(fragment),
                // created again on each recomposition. Every elevation state is set to 0dp, so the
                // button stays flat when pressed, hovered or focused. Its only outline is the 1dp
                // grey border with 4dp corners.
                Button(
                    onClick = ResetCadZoneDefaults(fragment), modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = Color(0xFFD9D9D9),
                            shape = RoundedCornerShape(4.dp)
                        ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        focusedElevation = 0.dp
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    // ResetButtonContent(fragment) returns something that is called with the
                    // Button content's RowScope as its argument, so the label it draws is laid out
                    // in the button's row.
                    ResetButtonContent(fragment)(this)

                }
            }
        }
    }
}
