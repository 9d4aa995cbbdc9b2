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
 * Builds the cadence zone settings screen for the given fragment. Reads and writes all zone values
 * through the fragment and its userinformationviewmodel.
 */
class CadZoneSettingContent(
    private val fragment: UserCadZoneSettingFragment,
    private val view: ComposeView,
) {
    /**
     * Each cadZoneNLow value is observed as state, so any change from the view model recomposes
     * the labels and fields.
     */
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.cad_interval)
        val titleSub = view.context.getString(R.string.partition)
        val titleSubStyle = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center)
        val titleSubUnit = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center)
        val info = fragment.userInformationViewModel
        // Local names run opposite to the view model's: zone5 holds cadZone1Low and zone0 holds
        // cadZone6Low. A value not yet posted reads as 0.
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
            // The button Box below is a later sibling in the same parent Box, so it is drawn over
            // this column. The 70dp bottom padding keeps part of the column's foot clear of it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(bottom = 70.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IgsCommonTitleBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    onClick = { fragment.onBackClick() },
                    content = { CadZoneTitleContent(fragment) })
                // Header strip whose two captions head the label column and the value column.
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
                    // Labels are listed from zone_6 at the top down to zone_1, the same
                    // top-to-bottom order as the value fields beside them.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 25.5.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_6),
                            color = Color(0x1F901AEB)
                        )
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_5),
                            color = Color(0x1FFF3C1F)
                        )
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_4),
                            color = Color(0x1FFBD409)
                        )
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_3),
                            color = Color(0x1F18BA37)
                        )
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_2),
                            color = Color(0x1F008DFA)
                        )
                        ZoneTextView(
                            title = fragment.getString(R.string.zone_1),
                            color = Color(0x1F7C7C7E)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(vertical = 22.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Colour bar between the labels and the values. Its fixed 328dp height is
                        // set by hand to sit alongside the label and field columns.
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
                        // The top two fields both show zone0 (cadZone6Low) and get the same
                        // bounds: a fixed ceiling of 251 and a floor of zone1. Only this first one
                        // is flagged isLast.
                        ValueEditText(
                            titleContent = zone0,
                            maxContent = 251,
                            minContent = zone1,
                            isLast = true,
                            onChangeValue = { fragment.onChangeZone6Value(it) }
                        )
                        ValueEditText(
                            titleContent = zone0,
                            maxContent = 251,
                            minContent = zone1,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone5Value(it) }
                        )
                        // From here down, each field gets the value shown one row above as its max
                        // and the value shown one row below as its min. Example: with cadZone5Low
                        // = 110 and cadZone3Low = 80, the field showing cadZone4Low is given max
                        // 110 and min 80. If one value changes, the bounds passed to its
                        // neighbours change on the next recomposition.
                        ValueEditText(
                            titleContent = zone1,
                            maxContent = zone0,
                            minContent = zone2,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone4Value(it) }
                        )
                        ValueEditText(
                            titleContent = zone2,
                            maxContent = zone1,
                            minContent = zone3,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone3Value(it) }
                        )
                        ValueEditText(
                            titleContent = zone3,
                            maxContent = zone2,
                            minContent = zone4,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone2Value(it) }
                        )
                        ValueEditText(
                            titleContent = zone4,
                            maxContent = zone3,
                            minContent = zone5,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone1Value(it) }
                        )
                        // The lowest field shows cadZone1Low. It has no zone below it, so its
                        // floor is fixed at 0.
                        ValueEditText(
                            titleContent = zone5,
                            maxContent = zone4,
                            minContent = 0,
                            isLast = false,
                            onChangeValue = { fragment.onChangeZone0Value(it) }
                        )
                    }
                }
            }
            // Pinned to the bottom of the screen above the content column, with 48dp of clearance
            // beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 21.dp, end = 21.dp, top = 0.dp, bottom = 0.dp)
                    .padding(bottom = 48.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart,
            ) {
                // With every elevation state set to 0dp, the button casts no shadow, so the 1dp
                // grey border alone outlines it on the white background.
                Button(
                    onClick = { fragment.onSaveValue() }, modifier = Modifier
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
                    // The button label comes from a separate composable that takes the fragment.
                    CadZoneButtonContent(fragment = fragment)

                }
            }
        }
    }
}
