/*
 * Builds a Jetpack Compose power-zone settings screen: an FTP input, a legend of seven zone
 * labels, a column of wattage boundaries and a column of percent-of-FTP boundaries, with a reset
 * button pinned to the bottom. The wattage fields take their values and limits from LiveData on
 * the fragment's userInformationViewModel through observeAsState, so a change there recomposes
 * them. The percent fields read the seven MutableState<Double> fractions handed to the class.
 * Every field sends its edits to a handler object built from the fragment and those same states,
 * and the reset action gets them too, so all handlers work on one shared set of zone fractions.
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
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.userinfo.view.ValueEditText
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle
import com.melnevel.ui.layout.IgsCommonTitleBar
import kotlin.jvm.internal.Ref

internal class PwrZoneSettingContent(
    private val fragment: UserPwrZoneSettingFragment,
    private val ftp: MutableState<Int>,
    private val zone1Percent: MutableState<Double>,
    private val zone2Percent: MutableState<Double>,
    private val zone3Percent: MutableState<Double>,
    private val zone4Percent: MutableState<Double>,
    private val zone5Percent: MutableState<Double>,
    private val zone6Percent: MutableState<Double>,
    private val zone7Percent: MutableState<Double>,
    private val composeView: ComposeView
) : @Composable () -> Unit {
    /**
     * Reading .value of the MutableState fields here subscribes this composition to them, so when
     * a handler writes a new fraction the percent column is recomposed with the new value and
     * bounds.
     */
    @Composable
    override fun invoke() {
        // Time of the last accepted click, shared with the debounced click action
        val lastClickTime = remember { Ref.LongRef() }
        // Full-screen root Box whose clickable catches taps on empty areas, with no ripple
        // (indication = null), and routes them to clickTimeThrottle with 800 and the shared ref.
        // Both the ref and the interaction source are remembered so they survive recomposition; a
        // fresh LongRef would otherwise start again from 0 on every recomposition.
        Box(Modifier.fillMaxSize().clickable(interactionSource = remember {
            MutableInteractionSource()
        }, indication = null, onClick = clickTimeThrottle(800, lastClickTime))) {

            // Main content column on white, with 70 dp reserved at the bottom; the reset Box
            // declared later in the same Box is drawn on top of it at the bottom edge.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(bottom = 70.dp)
                    .align(Alignment.TopCenter)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Title bar: the back callback comes from backAction(fragment) and the action slot
                // holds SaveTextButton(fragment); both receive only the fragment, not the zone
                // states.
                IgsCommonTitleBar(Modifier.fillMaxWidth(),
                    stringResource(id = R.string.power_zones),
                    onNavigationClick = backAction(fragment), actions = { SaveTextButton(fragment) })

                // FTP row, 56 dp high, with its label pushed to the left and the input pushed to
                // the right by SpaceBetween.
                Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.power_ftp), style = descriptSytle)
                    // FTP input that starts from ftp.value and is limited to 99..1000 with no
                    // arrow. Its handler receives the zone states in order 1 to 7, while every
                    // zone handler below receives them in order 7 to 1, so keep each call's
                    // argument order when editing.
                    ValueEditText(
                        initValue = ftp.value, limitUp = 1000, limitLow = 99,
                        isAddArrow = false,
                        onChanged = ftpValueChanged(
                            fragment,
                            ftp,
                            zone1Percent,
                            zone2Percent,
                            zone3Percent,
                            zone4Percent,
                            zone5Percent,
                            zone6Percent,
                            zone7Percent
                        )
                    )
                }
                // Adds a 10 dp vertical gap between the FTP row and the grey header row.
                Spacer(
                    Modifier
                        .height(10.dp)
                        .background(Color.White))

                // Grey 24 dp header row over the table: a zone caption on the left, then "W" and
                // "%" captions, each 90 dp wide and 20 dp apart, for the watt and percent columns.
                Row(Modifier.fillMaxWidth().height(24.dp).background(Color(0xFFF2F2F2)).padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Caption text is looked up through the ComposeView's context with getString,
                    // not through stringResource like the title and FTP label.
                    Text(text = composeView.context.getString(R.string.partition), style = descriptSytle.copy(fontSize = 10.sp)
                        , modifier = Modifier.width(90.dp), textAlign = TextAlign.Center)
                    Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top) {
                        Text(text = "W", style = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center),
                            modifier = Modifier.width(90.dp))
                        Text(text = "%", style = descriptSytle.copy(fontSize = 10.sp, textAlign = TextAlign.Center),
                            modifier = Modifier.width(90.dp))
                    }
                }

                // Table row of four columns, left to right: zone labels, bracket image, watt
                // fields, percent fields, spread across the width inside 24 dp side padding.
                Row(Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {

                    // Zone labels listed from zone 7 at the top down to zone 1, the same
                    // descending order as both value columns; the 25.5 dp vertical padding and 16
                    // dp spacing are fixed offsets, so changing field heights elsewhere can shift
                    // labels out of line with their rows.
                    Column(
                        Modifier.padding(vertical = 25.5.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each label is 98 dp wide with a zone color whose alpha byte is 0x1F,
                        // giving a faint tint over the white background.
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_7),
                            Color(0x1F901AEB))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_6),
                            Color(0x1FFF3C1F))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_5),
                            Color(0x1FFF910F))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_4),
                            Color(0x1FFBD409))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_3),
                            Color(0x1F18BA37))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_2),
                            Color(0x1F008DFA))
                        ZoneTextView(Modifier.width(98.dp), fragment.getString(R.string.zone_1),
                            Color(0x1F7C7C7E))
                    }
                    // Column holding only the bracket image, offset 22 dp from the top.
                    Column(
                        Modifier.padding(vertical = 22.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Fixed 384 dp by 10 dp image, drawn between the labels and the watt
                        // column.
                        Image(
                            painter = painterResource(id = R.mipmap.power_brackets),
                            contentDescription = "power zone",
                            modifier = Modifier.height(384.dp).width(10.dp)
                        )
                    }

                    // Watt column of eight fields 20 dp apart, two of them for zone 7. Each
                    // field's lower limit is the low bound of the zone below and its upper limit
                    // that of the zone above, so the ranges follow the neighbours. Until a
                    // LiveData has a value, observeAsState yields null and ?: 0 makes that value
                    // or bound 0.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Top zone 7 field, shown with an arrow. Its upper limit is a fixed 2000 W
                        // and its lower limit is zone 6's low bound; with powerZone6Low at 300 the
                        // range is 300..2000.
                        ValueEditText(
                            initValue = fragment.userInformationViewModel.powerZone7Low.observeAsState().value ?: 0,
                            limitUp = 2000, limitLow = fragment.userInformationViewModel.powerZone6Low.observeAsState().value
                                ?: 0,  isAddArrow = true,
                            onChanged = zone7LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))
                        // Second zone 7 field, with the same value, limits and zone7LowChanged
                        // handler but no arrow; both fields observe powerZone7Low, so they always
                        // show the same number.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone7Low.observeAsState().value ?: 0,  limitUp = 2000, limitLow = fragment.userInformationViewModel.powerZone6Low.observeAsState().value
                            ?: 0, isAddArrow = false,
                            onChanged = zone7LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))
                        // Zone 6 field, bounded below by zone 5's low and above by zone 7's low;
                        // with those at 220 and 330 it accepts 220..330.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone6Low.observeAsState().value ?: 0,  limitLow = fragment.userInformationViewModel.powerZone5Low.observeAsState().value
                            ?: 0, limitUp = fragment.userInformationViewModel.powerZone7Low.observeAsState().value
                            ?: 0,isAddArrow = false,
                            onChanged = zone6LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))
                        // Zone 5 field, bounded by zone 4's low and zone 6's low; its handler is
                        // Zone5LowChanged.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone5Low.observeAsState().value ?: 0,  limitLow = fragment.userInformationViewModel.powerZone4Low.observeAsState().value
                            ?: 0, limitUp = fragment.userInformationViewModel.powerZone6Low.observeAsState().value
                            ?: 0, isAddArrow = false,
                            onChanged = Zone5LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))
                        // Zone 4 field, bounded by zone 3's low and zone 5's low.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone4Low.observeAsState().value ?: 0, limitLow = fragment.userInformationViewModel.powerZone3Low.observeAsState().value
                            ?: 0, limitUp = fragment.userInformationViewModel.powerZone5Low.observeAsState().value
                            ?: 0, isAddArrow = false,
                            onChanged = Zone4LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))

                        // Zone 3 field, bounded by zone 2's low and zone 4's low.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone3Low.observeAsState().value ?: 0, limitLow = fragment.userInformationViewModel.powerZone2Low.observeAsState().value
                            ?: 0, limitUp = fragment.userInformationViewModel.powerZone4Low.observeAsState().value
                            ?: 0, isAddArrow = false,
                            onChanged = Zone3LowChanged(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent
                            ))
                        // Zone 2 field, bounded by zone 1's low and zone 3's low.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone2Low.observeAsState().value ?: 0, limitLow = fragment.userInformationViewModel.powerZone1Low.observeAsState().value
                            ?: 0, limitUp = fragment.userInformationViewModel.powerZone3Low.observeAsState().value
                            ?: 0, isAddArrow = false,onChanged = Zone2LowChanged(
                            fragment,
                            zone7Percent,
                            zone6Percent,
                            zone5Percent,
                            zone4Percent,
                            zone3Percent,
                            zone2Percent,
                            zone1Percent
                        ))

                        // Zone 1 field, the bottom of the chain: its lower limit is a fixed 0 and
                        // its upper limit is zone 2's low bound.
                        ValueEditText(initValue = fragment.userInformationViewModel.powerZone1Low.observeAsState().value ?: 0,  limitUp = fragment.userInformationViewModel.powerZone2Low.observeAsState().value
                            ?: 0, limitLow = 0, isAddArrow = false,onChanged = Zone1LowChanged(
                            fragment,
                            zone7Percent,
                            zone6Percent,
                            zone5Percent,
                            zone4Percent,
                            zone3Percent,
                            zone2Percent,
                            zone1Percent
                        ))
                    }

                    // Percent column, laid out like the watt column with eight fields. Each value
                    // and bound is the fraction times 100 cut to an Int by toInt, which truncates
                    // rather than rounds; 0.29 * 100 is 28.999999999999996 in Double, so it shows
                    // 28. Bounds come from the neighbouring fractions.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Top zone 7 percent field. Its upper limit turns 2000 W into a percent of
                        // fragment.ftp, so with ftp 250 it is 2000.0 / 250 * 100 = 800. It reads
                        // fragment.ftp, not the ftp state passed in. If that is 0, the Double
                        // division gives Infinity and toInt turns it into Int.MAX_VALUE.
                        ValueEditText(
                            initValue = (zone7Percent.value*100.0).toInt(),
                            limitUp =  (2000.0/fragment.ftp*100).toInt(),  limitLow = (zone6Percent.value*100).toInt(),
                            isAddArrow = true, onChanged = FtpZone7LowFirst(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Same value and range as the field above, but with isAddArrow = false and
                        // a different handler.
                        ValueEditText(
                            initValue = (zone7Percent.value*100.0).toInt(),
                            limitUp =  (2000.0/fragment.ftp*100).toInt(), limitLow = (zone6Percent.value*100).toInt(),
                            isAddArrow = false, onChanged = FtpZone7LowSecond(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Zone 6 percent field, bounded by the zone 5 and zone 7 fractions; with
                        // 1.05 and 1.2 it accepts 105..120.
                        ValueEditText(
                            initValue = (zone6Percent.value*100.0).toInt(),
                            limitUp =  (zone7Percent.value*100.0).toInt(),
                            limitLow = (zone5Percent.value*100.0).toInt(),isAddArrow = false,
                            onChanged = FtpZone6Low(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Zone 5 percent field, bounded by the zone 4 and zone 6 fractions.
                        ValueEditText(
                            initValue = (zone5Percent.value*100.0).toInt(),
                            limitUp = (zone6Percent.value*100.0).toInt(), limitLow = (zone4Percent.value*100.0).toInt()
                            , isAddArrow = false,onChanged = FtpZone5Low(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Zone 4 percent field, bounded by the zone 3 and zone 5 fractions.
                        ValueEditText(
                            initValue = (zone4Percent.value*100.0).toInt(),
                            limitUp =  (zone5Percent.value*100.0).toInt(),
                            limitLow = (zone3Percent.value*100.0).toInt(), isAddArrow = false,onChanged = FtpZone4Low(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))

                        // Zone 3 percent field, bounded by the zone 2 and zone 4 fractions; its
                        // handler is Zone3LowChangeListener.
                        ValueEditText(
                            initValue = (zone3Percent.value*100.0).toInt(),
                            limitUp =  (zone4Percent.value*100.0).toInt(), limitLow = (zone2Percent.value*100.0).toInt(), isAddArrow = false,onChanged = Zone3LowChangeListener(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Zone 2 percent field, bounded by the zone 1 and zone 3 fractions.
                        ValueEditText(
                            initValue = (zone2Percent.value*100.0).toInt(),
                            limitUp = (zone3Percent.value*100.0).toInt(), limitLow = (zone1Percent.value*100.0).toInt(), isAddArrow = false,onChanged = Zone2LowChangeListener(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                        // Zone 1 percent field, with a fixed lower limit of 0 and an upper limit
                        // from the zone 2 fraction.
                        ValueEditText(
                            initValue = (zone1Percent.value*100.0).toInt(),
                            limitUp = (zone2Percent.value*100.0).toInt(), limitLow = 0, isAddArrow = false,onChanged = Zone1LowChangeListener(
                                fragment,
                                zone7Percent,
                                zone6Percent,
                                zone5Percent,
                                zone4Percent,
                                zone3Percent,
                                zone2Percent,
                                zone1Percent,
                            ))
                    }
                }
            }
            // Bottom overlay Box, declared after the Column so it is drawn above it, aligned to
            // BottomCenter with 21 dp side padding and 48 dp bottom padding.
            Box(Modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp)
                .padding(bottom = 48.dp)
                .align(Alignment.BottomCenter)) {

                // Reset button whose click action is built from the fragment and the zone states
                // in order 7 to 1. The five zero elevations remove the shadow in every button
                // state, and the white background with a 1 dp grey border and 4 dp corners gives
                // the outlined look. The content calls the object returned by
                // ResetButtonContent(fragment), passing the Button's RowScope.
                Button(onClick = ResetZonesAction(
                    fragment,
                    zone7Percent,
                    zone6Percent,
                    zone5Percent,
                    zone4Percent,
                    zone3Percent,
                    zone2Percent,
                    zone1Percent
                ), modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(4.dp)),
                    elevation = ButtonDefaults.elevation(
                    0.dp, 0.dp, 0.dp, 0.dp, 0.dp,
                ), colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                ),
                    content = { ResetButtonContent(fragment)(this) }
                )
            }
        }
    }

}
