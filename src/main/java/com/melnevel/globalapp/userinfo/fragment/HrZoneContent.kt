/*
 * Draws the fragment's heart rate zone settings screen and sends every edit to handler objects
 * built from the fragment and the share states. The method type picks which six bound LiveData of
 * the view model and which shares are shown, and which setter each zone row gets: 0 is max HR, 1
 * is HR reserve, and anything else is lactate threshold. The caller owns fourteen share states,
 * and they are bundled into one array p so that each handler receives the same set. Zone rows are
 * listed from zone 5 down to zone 1; each low bound is limited by its neighbours and has its share
 * shown beside it as a whole percent.
 */
package com.melnevel.globalapp.userinfo.fragment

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.userinfo.view.ValueEditText
import com.melnevel.globalapp.userinfo.view.ValueTextView
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle
import com.melnevel.ui.layout.IgsCommonTitleBar
import kotlin.jvm.internal.Ref

/** Tints of zones 1 to 5, as on the power and cadence screens. */
private val hrZoneColors = listOf(
    Color(0x1F7C7C7E), Color(0x1F008DFA), Color(0x1F18BA37), Color(0x1FFBD409), Color(0x1FFF3C1F)
)

/**
 * Heart rate zone screen: max HR, the calculation method (max HR, HR reserve or lactate threshold)
 * with its reference value, and the low bound of each zone in bpm with its share of the reference.
 */
@Composable
internal fun UserHrZoneSettingFragment.hrZoneContent(
    numberMHR: MutableState<Int>,
    numberRestHeart: MutableState<Int>,
    hrZone1PercentStr: MutableState<Double>,
    hrZone2PercentStr: MutableState<Double>,
    hrZone3PercentStr: MutableState<Double>,
    hrZone4PercentStr: MutableState<Double>,
    hrZone5PercentStr: MutableState<Double>,
    hrZoneReserve1PercentStr: MutableState<Double>,
    hrZoneReserve2PercentStr: MutableState<Double>,
    hrZoneReserve3PercentStr: MutableState<Double>,
    hrZoneReserve4PercentStr: MutableState<Double>,
    hrZoneReserve5PercentStr: MutableState<Double>,
    numberLTHR: MutableState<Int>,
    zone5PercentLH: Double,
    hrZoneLH1PercentStr: MutableState<Double>,
    hrZoneLH2PercentStr: MutableState<Double>,
    hrZoneLH3PercentStr: MutableState<Double>,
    hrZoneLH4PercentStr: MutableState<Double>,
    keyboardController: FocusManager,
    mutContext: ComposeView
) {
    val fragment = this
    val vm = userInformationViewModel
    // Layout of p: indices 0 to 4 are the max HR shares of zones 1 to 5, 5 to 9 are the reserve
    // shares, and 10 to 13 are the lactate shares of zones 1 to 4. The lactate zone 5 share is the
    // plain value zone5PercentLH.
    val p = arrayOf(hrZone1PercentStr, hrZone2PercentStr, hrZone3PercentStr, hrZone4PercentStr, hrZone5PercentStr,
        hrZoneReserve1PercentStr, hrZoneReserve2PercentStr, hrZoneReserve3PercentStr, hrZoneReserve4PercentStr, hrZoneReserve5PercentStr,
        hrZoneLH1PercentStr, hrZoneLH2PercentStr, hrZoneLH3PercentStr, hrZoneLH4PercentStr)
    // Null, before the first value arrives, reads as 0, the max HR method.
    val hrZoneType = vm.hrZoneType.observeAsState().value ?: 0
    // Low bounds of zones 1 to 5 and the top of zone 5 for the chosen method.
    val lows = when (hrZoneType) {
        // Each of the six LiveData is observed, so a changed bound recomposes the screen, and a
        // missing value reads as 0.
        0 -> listOf(vm.hrZone1Low, vm.hrZone2Low, vm.hrZone3Low, vm.hrZone4Low, vm.hrZone5Low, vm.hrZone5High)
        1 -> listOf(vm.hrZone1LowReserve, vm.hrZone2LowReserve, vm.hrZone3LowReserve, vm.hrZone4LowReserve, vm.hrZone5LowReserve, vm.hrZone5HighReserve)
        else -> listOf(vm.hrZone1LowLH, vm.hrZone2LowLH, vm.hrZone3LowLH, vm.hrZone4LowLH, vm.hrZone5LowLH, vm.hrZone5HighLH)
    }.map { it.observeAsState().value ?: 0 }
    // Holds the shares of zones 1 to 5 for the method in use. For the lactate method the fifth
    // share is the fixed zone5PercentLH, not a state.
    val shares = when (hrZoneType) {
        0 -> p.slice(0..4).map { it.value }
        1 -> p.slice(5..9).map { it.value }
        else -> p.slice(10..13).map { it.value } + zone5PercentLH
    }
    // Remembered so that the last click time survives recomposition. It is passed, together with
    // 800, to the click handler of the description text.
    val lastClickTime = remember { Ref.LongRef() }

    // A tap anywhere that no child consumes clears focus from the edit fields; indication null
    // means no ripple is drawn.
    Box(Modifier.fillMaxSize().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        keyboardController.clearFocus()
    }) {
        // The scrolling Column sits under the reset button, which the Box at the bottom overlays.
        Column(Modifier.fillMaxSize().background(Color.White).padding(bottom = 70.dp)) {
            IgsCommonTitleBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.heart_rate_zones),
                onNavigationClick = BackClick(fragment),
                actions = { TitleBarSaveAction(fragment) })
            Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
                HrValueRow(stringResource(R.string.max_heart_rate)) {
                    // Max HR accepts 60 to 255. Its handler receives the max HR and reserve
                    // shares, p[0] to p[9].
                    ValueEditText(initValue = numberMHR.value, limitUp = 255, limitLow = 60,
                        onChanged = MaxHeartChangeListener(fragment, numberMHR, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9]))
                }
                HrValueRow(stringResource(R.string.calculation)) {
                    // coerceIn keeps the label index in 0 to 2, so an unknown type shows the
                    // lactate label, matching the else branch used for the bounds.
                    ValueTextView(value = mutContext.context.getString(calculationLabels[hrZoneType.coerceIn(0, 2)]),
                        isAddArrow = true, onClick = ShowPickerAfterFocusClear(fragment, keyboardController))
                }
                // Shown only for the reserve method; its handler receives the reserve shares p[5]
                // to p[9].
                if (hrZoneType == 1) HrValueRow(stringResource(R.string.resting_heart_rate)) {
                    ValueEditText(initValue = numberRestHeart.value,
                        limitUp = UserHrZoneSettingFragment.MAX_RESTING_HR_VALUE, limitLow = UserHrZoneSettingFragment.MIN_RESTING_HR_VALUE,
                        onChanged = RestHrZoneUpdate(fragment, numberRestHeart, p[5], p[6], p[7], p[8], p[9]))
                }
                if (hrZoneType == 2) HrValueRow(stringResource(R.string.lactate_threshold_heart_rate)) {
                    // The upper limit follows the current max HR, so with a max HR of 190 the
                    // threshold can be set from 60 to 190. The handler receives the lactate shares
                    // and zone5PercentLH.
                    ValueEditText(initValue = numberLTHR.value, limitUp = numberMHR.value, limitLow = 60,
                        onChanged = LtHrZoneUpdate(fragment, zone5PercentLH, numberLTHR, p[10], p[11], p[12], p[13]))
                }
                Text(text = stringResource(R.string.hear_rate_zoom_description), style = descriptSytle.copy(fontSize = 12.sp),
                    modifier = Modifier.padding(vertical = 8.dp).clickable(onClick = ThrottledHrZoneDescriptionClick(800, lastClickTime, fragment)))
                // Column headings above the zone rows: the zone, its bound in BPM and its share in
                // percent.
                Row(Modifier.fillMaxWidth().height(24.dp).background(Color(0xFFF2F2F2)), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.partition), style = descriptSytle.copy(fontSize = 10.sp), modifier = Modifier.width(98.dp), textAlign = TextAlign.Center)
                    Text(text = "BPM", style = descriptSytle.copy(fontSize = 10.sp), modifier = Modifier.width(90.dp), textAlign = TextAlign.Center)
                    Text(text = "%", style = descriptSytle.copy(fontSize = 10.sp), modifier = Modifier.width(90.dp), textAlign = TextAlign.Center)
                }
                // Zone 5 at the top; each low lies between the low below and the low above.
                for (zone in 5 downTo 1) {
                    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        ZoneTextView(Modifier.width(98.dp), stringResource(zoneLabels[zone - 1]), hrZoneColors[zone - 1])
                        // Worked example: with lows of 100, 120, 140, 160 and 175 and a top of
                        // 190, zone 3 can be set from 120 to 160 and zone 5 from 160 to 190, while
                        // zone 1 has 0 as its lower limit.
                        ValueEditText(initValue = lows[zone - 1], limitUp = lows[zone],
                            limitLow = if (zone == 1) 0 else lows[zone - 2],
                            onChanged = hrZoneLowSetter(fragment, hrZoneType, zone, p))
                        // Math.rint rounds halves to even, so a share of 0.625 shows 62, while 0.6
                        // shows 60.
                        ValueTextView(value = "${Math.rint(shares[zone - 1] * 100).toInt()}")
                    }
                }
            }
        }
        Box(Modifier.fillMaxWidth().padding(horizontal = 21.dp).padding(bottom = 48.dp).align(Alignment.BottomCenter)) {
            // The reset button's handler receives all fourteen share states, in the order of p.
            Button(onClick = HrZonePresetApplier(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13]),
                modifier = Modifier.height(48.dp).fillMaxWidth().border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(4.dp)),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = { ResetButtonContent(fragment)(this) })
        }
    }
}

/**
 * Indexed by the method type, 0 to 2.
 */
private val calculationLabels = listOf<Int>(
    R.string.max_heart_rate_reserve_percentage, R.string.heart_rate_reserve_percentage, R.string.Lactate_Threshold_HR_Percentage
)

/**
 * Indexed by the zone number minus 1.
 */
private val zoneLabels = listOf<Int>(R.string.zone_1, R.string.zone_2, R.string.zone_3, R.string.zone_4, R.string.zone_5)

@Composable
private fun HrValueRow(label: String, value: @Composable () -> Unit) {
    // The label goes on the left and the value control on the right, in a row 56 dp high.
    Row(Modifier.fillMaxWidth().height(56.dp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = descriptSytle)
        value()
    }
}

/** The setter of one zone's low bound for the calculation method in use. */
private fun hrZoneLowSetter(
    fragment: UserHrZoneSettingFragment,
    hrZoneType: Int,
    zone: Int,
    p: Array<MutableState<Double>>
): (Int) -> Unit = when (hrZoneType) {
    // Zones 1 to 4 match exactly, and any other zone number takes the zone 5 branch. Every setter
    // receives all fourteen share states.
    0 -> when (zone) {
        1 -> HrZone1LowSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        2 -> HrZone2LowSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        3 -> HrZone3LowSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        4 -> HrZone4LowUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        else -> HrZone5LowUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
    }
    1 -> when (zone) {
        1 -> Zone1ReserveUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        2 -> Zone2ReserveUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        3 -> HrZone3LowReserveSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        4 -> HrZone4LowReserveSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        else -> HrZone5LowReserveSetter(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
    }
    else -> when (zone) {
        1 -> HrZone1LowLhUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        2 -> HrZone2LowLhUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        3 -> HrZone3LowLhUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        4 -> HrZone4LowLhUpdate(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        else -> { v: Int ->
            fragment.userInformationViewModel.hrZone5LowLH.value = v
            // The lactate zone 5 low is written straight to the view model, and then
            // HrZoneUpdater.updateAllZone runs with all fourteen share states.
            HrZoneUpdater.updateAllZone(fragment, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
        }
    }
}

/**
 * Sets the low bound of one zone of the method in use; code 15 down to 11 is zone 1 up to 5.
 */
internal fun drawFunction(
    fragment: UserHrZoneSettingFragment,
    maxHR: MutableState<Int>,
    restHR: MutableState<Int>,
    ltHR: MutableState<Int>,
    zone1Percent: MutableState<Double>,
    zone2Percent: MutableState<Double>,
    zone3Percent: MutableState<Double>,
    zone4Percent: MutableState<Double>,
    zone5Percent: MutableState<Double>,
    zone1PercentReserve: MutableState<Double>,
    zone2PercentReserve: MutableState<Double>,
    zone3PercentReserve: MutableState<Double>,
    zone4PercentReserve: MutableState<Double>,
    zone5PercentReserve: MutableState<Double>,
    zone1PercentLH: MutableState<Double>,
    zone2PercentLH: MutableState<Double>,
    zone3PercentLH: MutableState<Double>,
    zone4PercentLH: MutableState<Double>,
    code: Int,
    value: Int
) {
    val p = arrayOf(zone1Percent, zone2Percent, zone3Percent, zone4Percent, zone5Percent,
        zone1PercentReserve, zone2PercentReserve, zone3PercentReserve, zone4PercentReserve, zone5PercentReserve,
        zone1PercentLH, zone2PercentLH, zone3PercentLH, zone4PercentLH)
    // The code maps to a zone as 16 - code, so 15 gives zone 1 and 11 gives zone 5. The method
    // type is read from the view model at the time of the call, with null counting as 0.
    hrZoneLowSetter(fragment, fragment.userInformationViewModel.hrZoneType.value ?: 0, 16 - code, p)(value)
}
