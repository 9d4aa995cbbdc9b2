package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.BasePickerView

/**
 * This screen hosts the power range picker and reaches ConfigViewModel through getViewModel().
 */
class WarningConfigActivity : BaseActivity<ConfigViewModel>() {

    // Draws the header with the cancel and confirm actions and the wheel pickers for a power range.
    @Composable
    fun PowerPicker(
        initRange: IntRange,
        limitRange: IntRange,
        onCancel: () -> Unit,
        onConfirm: (IntRange) -> Unit,
    ) {
        // This is initialised once from initRange. While this composable stays in composition, a
        // later initRange is ignored because remember has no key.
        var powerRangeState = remember {
            mutableStateOf(initRange)
        }

        // The current step is stored in the right button's label. next_step means the first page
        // with the ">" pickers, and sure means the second page with the "<" pickers. Every step
        // check compares against getString(R.string.next_step), so this label text drives the page
        // logic.
        var rightContentState = remember {
            mutableStateOf(getString(R.string.next_step))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .background(Color(0xFFF2F2F2))
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 24.dp, vertical = 0.dp)
            ) {
                // The left action is cancel on the first page and previous_step on the second.
                val leftContent =
                    stringResource(id = if (rightContentState.value == getString(R.string.next_step)) R.string.cancel else R.string.previous_step)

                Text(
                    text = leftContent,
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        if (rightContentState.value == getString(R.string.next_step)) {
                            onCancel()
                        } else {
                            // Going back only changes the label. powerRangeState is not reset
                            // here.
                            rightContentState.value = getString(R.string.next_step)
                        }
                    }.align(Alignment.CenterStart),
                    fontSize = 15.sp,
                    color = Color.Black,
                )

                // The unit suffix "(w)" is appended to the localized title without translation.
                Text(
                    text = getString(R.string.power) + "(w)",
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 16.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                )

                val rightContent = rightContentState.value
                Text(
                    text = rightContent,
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // The first tap only moves to the second page. The range is confirmed only
                        // on the second tap, when the label reads sure.
                        if (rightContentState.value == getString(R.string.next_step)) {
                            rightContentState.value = getString(R.string.sure)
                        } else {
                            // onConfirm receives the range before getViewModel().writeData() is
                            // called.
                            onConfirm(powerRangeState.value)
                            getViewModel().writeData()
                        }
                    }.align(Alignment.CenterEnd),
                    fontSize = 15.sp,
                    color = MaterialTheme.colors.primary
                )
            }

            Box(
                Modifier
                    .height(220.dp)
                    .fillMaxWidth()
            ) {
                // This band is drawn first in the Box, so the 44 dp grey strip sits behind the
                // transparent picker row at its vertical centre.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .align(Alignment.Center)
                        .background(Color(0xFFF2F2F2))
                ) {}
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Each branch keeps its own remembered digit states. When the page switches,
                    // the other branch leaves composition and its remembered states are dropped,
                    // so returning to a page reads the digits again from the current
                    // powerRangeState.
                    if (rightContentState.value == getString(R.string.next_step)) {
                        // This splits last into digits, so 1234 gives 1, 2, 3, 4. Writing % 1000 %
                        // 100 gives the same result as % 100. A value above 9999 would leave a
                        // thousands digit above 9.
                        val endThousandsStr = remember { mutableStateOf(
                            powerRangeState.value.last / 1000
                        ) }
                        val endHundredsStr = remember { mutableStateOf(
                            powerRangeState.value.last % 1000 / 100
                        ) }
                        val endTensStr = remember { mutableStateOf(
                            powerRangeState.value.last % 1000 % 100 / 10
                        ) }
                        val endUnitsStr = remember { mutableStateOf(
                            powerRangeState.value.last % 10
                        ) }

                        // These are plain values recomputed on every recomposition from first. For
                        // example, first 350 gives 0, 3, 5, 0.
                        val startThousandsStrAlt = powerRangeState.value.first / 1000
                        val startHundredsStrAlt = powerRangeState.value.first % 1000 / 100
                        val startTensStrAlt = powerRangeState.value.first % 1000 % 100 / 10
                        val startUnitsStrAlt = powerRangeState.value.first % 10

                        // These are the digits of limitRange.last, so 1500 gives 1, 5, 0, 0.
                        // limitRange.first is not read anywhere on this page.
                        val limitThousandsStr = limitRange.last / 1000
                        val limitHundredsStr = limitRange.last % 1000 / 100
                        val limitTensStr = limitRange.last % 1000 % 100 / 10
                        val limitUnitsStr = limitRange.last % 10

                        Text(text = ">", Modifier.align(Alignment.CenterVertically), colorResource(
                            id = R.color.colorPrimary
                        ))

                        Spacer(modifier = Modifier.width(2.dp))

                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            content = when (powerRangeState.value.first) {
                                // Two first values get their own thousands start. 999 starts at 1,
                                // and 1999 starts at limitThousandsStr. Any other value starts at
                                // first's thousands digit.
                                999 -> IntRange(1, limitThousandsStr + 1)
                                1999 -> IntRange(limitThousandsStr, limitThousandsStr + 1)
                                else -> IntRange(startThousandsStrAlt, limitThousandsStr +1)
                                                    },
                            defaultPosition = 1,
                            selectedValue = endThousandsStr.value,
                            selectedObserver = remember(
                                endThousandsStr, startThousandsStrAlt,
                                powerRangeState, endHundredsStr, endTensStr, endUnitsStr
                            ) {
                                // The observer is rebuilt only when a key changes. The plain start
                                // digit is a key because the observer captures its value.
                                thousandsPicker(
                                    startThousandsStrAlt, endThousandsStr,
                                    powerRangeState, endHundredsStr,endTensStr, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            content =
                            if (endThousandsStr.value == limitThousandsStr)
                                if (endThousandsStr.value > startThousandsStrAlt)
                                    IntRange(0, limitHundredsStr + 1)
                                else {
                                    // When first ends in 99 and the end thousands are not above
                                    // first's, the hundreds start one higher. For example, with
                                    // first 199 and end thousands 0, hundreds start at 2.
                                    if (powerRangeState.value.first % 100 ==99)
                                        IntRange(startHundredsStrAlt + 1, limitHundredsStr + 1)
                                    else IntRange(startHundredsStrAlt, limitHundredsStr +1)
                                }
                            else
                                if (endThousandsStr.value > startThousandsStrAlt)
                                    IntRange(0, 10)
                                else {
                                    if (powerRangeState.value.first % 100 ==99)
                                        IntRange(startHundredsStrAlt+1, 10)
                                    else
                                        IntRange(startHundredsStrAlt, 10)
                                },
                            defaultPosition = 1,
                            selectedValue = endHundredsStr.value,
                            selectedObserver = remember(
                                endHundredsStr,
                                endThousandsStr, startThousandsStrAlt, startHundredsStrAlt,
                                powerRangeState,endTensStr, endUnitsStr, limitThousandsStr, limitHundredsStr
                            ) {
                                hundredsPicker(
                                    startThousandsStrAlt, startHundredsStrAlt,
                                    limitThousandsStr, limitHundredsStr,
                                    endHundredsStr, endThousandsStr, powerRangeState,
                                    endTensStr, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            content =
                            if (endThousandsStr.value == limitThousandsStr &&
                                endHundredsStr.value == limitHundredsStr)
                                IntRange(0, limitTensStr + 1)
                            else {
                                if(
                                    endThousandsStr.value <= startThousandsStrAlt &&
                                    endHundredsStr.value <= startHundredsStrAlt )
                                    // This is the tens version of the same rule. When first ends
                                    // in 9, the lowest tens digit is raised by one. For example,
                                    // with first 349 and the end at 3xx, tens start at 5.
                                    if (powerRangeState.value.first % 10 == 9)
                                        IntRange(startTensStrAlt + 1, 10)
                                    else IntRange(startTensStrAlt, 10)

                                else IntRange(0, 10)
                            },
                            defaultPosition = 1,
                            selectedValue = endTensStr.value,
                            selectedObserver = remember(
                                endTensStr, endThousandsStr, startThousandsStrAlt,
                                endHundredsStr, startHundredsStrAlt, startTensStrAlt,
                                powerRangeState, endUnitsStr
                            ) {
                                tensPicker(
                                    startThousandsStrAlt, startHundredsStrAlt, startTensStrAlt,
                                    endTensStr, endThousandsStr, endHundredsStr, powerRangeState, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            content =
                            if (endThousandsStr.value == limitThousandsStr &&
                                endHundredsStr.value == limitHundredsStr
                            )
                                IntRange(0, limitUnitsStr)
                            else {
                                // If no higher end digit is above first's, the lowest unit offered
                                // is one more than first's units digit. For example, with first
                                // 350 and the end still at 35x, units start at 1, so the end
                                // cannot equal first.
                                if(
                                    endThousandsStr.value <= startThousandsStrAlt &&
                                    endHundredsStr.value <= startHundredsStrAlt &&
                                    endTensStr.value <= startTensStrAlt )
                                    IntRange(startUnitsStrAlt + 1, 10)
                                else IntRange(0, 10)
                            },
                            defaultPosition = 1,
                            selectedValue = endUnitsStr.value,
                            selectedObserver = remember(endUnitsStr, powerRangeState,
                                                        endThousandsStr, endHundredsStr, endTensStr) {
                                unitsPicker(endUnitsStr, powerRangeState, endThousandsStr, endHundredsStr, endTensStr)
                            }
                        )
                    } else {
                        // The second page edits first's digits. They are remembered so they
                        // survive recomposition while this page is shown.
                        val startThousandsStr = remember { mutableStateOf(
                            powerRangeState.value.first / 1000
                        ) }
                        val startHundredsStr = remember { mutableStateOf(
                            powerRangeState.value.first % 1000 / 100) }
                        val startTensStr = remember { mutableStateOf(
                            powerRangeState.value.first % 1000 % 100 / 10
                        ) }
                        val startUnitsStr = remember { mutableStateOf(
                            powerRangeState.value.first % 10
                        ) }

                        // last's digits bound the start pickers. For example, last 1500 gives 1,
                        // 5, 0, 0.
                        val endThousandsStr = powerRangeState.value.last / 1000
                        val endHundredsStr = powerRangeState.value.last % 1000 / 100
                        val endTensStr = powerRangeState.value.last % 1000 % 100 / 10
                        val endUnitsStr = powerRangeState.value.last % 10

                        val limitThousandsStr = limitRange.last / 1000
                        val limitHundredsStr = limitRange.last % 1000 / 100
                        val limitTensStr = limitRange.last % 1000 % 100 / 10
                        val limitUnitsStr = limitRange.last % 10
                        Text(text = "<", Modifier.align(Alignment.CenterVertically), colorResource(
                            id = R.color.colorPrimary
                        ))

                        Spacer(modifier = Modifier.width(2.dp))

                        // Higher pickers appear only when last needs them. Last 80 shows only tens
                        // and units, last 500 adds hundreds, and last above 1000 adds thousands.
                        if (powerRangeState.value.last > 1000) {
                            // On this page the thousands, hundreds and tens observers are built on
                            // every recomposition. Only the units observer is remembered.
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                content =
                                if (powerRangeState.value.last > 2000) IntRange(
                                    0,
                                    limitThousandsStr + 1
                                ) else IntRange(0, limitThousandsStr),
                                defaultPosition = 1,
                                selectedValue = startThousandsStr.value,
                                selectedObserver = thousandsLimitPicker(
                                    endThousandsStr, limitRange, startThousandsStr,
                                    powerRangeState, startHundredsStr, startTensStr, startUnitsStr
                                )
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        if (powerRangeState.value.last > 100) {
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                content =
                                if (powerRangeState.value.last > 1000) {
                                    // While the start thousands digit is below the end's, any
                                    // hundreds digit is offered. Once it reaches the end's, the
                                    // cap is the end's hundreds digit, plus one if last is not a
                                    // whole hundred.
                                    if (startThousandsStr.value < endThousandsStr)
                                        IntRange(0, 10)
                                    else if (powerRangeState.value.last % 100 > 0) {
                                        IntRange(0, endHundredsStr + 1)
                                    } else {
                                        IntRange(0, endHundredsStr)
                                    }
                                } else if (powerRangeState.value.last == 1000) {
                                    IntRange(0, 10)
                                } else {
                                    // This handles last under 1000. For example, last 350 gives
                                    // IntRange(0, 4) and last 300 gives IntRange(0, 3).
                                    if (powerRangeState.value.last % 100 > 0) {
                                        IntRange(0, powerRangeState.value.last / 100 + 1)
                                    } else {
                                        IntRange(0, powerRangeState.value.last / 100)
                                    }
                                },
                                defaultPosition = 1,
                                selectedValue = startHundredsStr.value,
                                selectedObserver = hundredsLimitPicker(
                                    endThousandsStr,
                                    endHundredsStr,
                                    limitRange,
                                    startHundredsStr,
                                    startThousandsStr,
                                    powerRangeState,
                                    startTensStr,
                                    startUnitsStr
                                )

                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        if (powerRangeState.value.last > 10) {
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                content =
                                if (startThousandsStr.value >= endThousandsStr &&
                                    startHundredsStr.value >= endHundredsStr
                                ) {
                                    // Tens are capped by the end's tens digit once the higher
                                    // digits reach the end's. For example, last 1530 gives
                                    // IntRange(0, 3) and last 1535 gives IntRange(0, 4).
                                    if (endUnitsStr == 0)
                                        IntRange(0, endTensStr)
                                    else IntRange(0, endTensStr + 1)
                                } else IntRange(0, 10),
                                defaultPosition = 1,
                                selectedValue = startTensStr.value,
                                selectedObserver = tensLimitPicker(
                                    endThousandsStr,
                                    endHundredsStr,
                                    endTensStr,
                                    endUnitsStr,
                                    limitRange,
                                    startTensStr,
                                    startThousandsStr,
                                    startHundredsStr,
                                    startUnitsStr,
                                    powerRangeState,
                                )
                            )

                            Spacer(modifier = Modifier.width(10.dp))
                        }

                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            content =
                            if (startThousandsStr.value >= endThousandsStr &&
                                startHundredsStr.value >= endHundredsStr &&
                                startTensStr.value >= endTensStr
                            ) {
                                // Units are capped by the end's units digit once all higher digits
                                // reach the end's. If all higher start digits are zero, units
                                // begin at 1 so the start cannot be 0.
                                IntRange(0, endUnitsStr)
                            } else if (startThousandsStr.value == 0 &&
                                startHundredsStr.value == 0 &&
                                startTensStr.value == 0)
                                IntRange(1, 10)
                            else
                                IntRange(0, 10),
                            defaultPosition = 1,
                            selectedValue = startUnitsStr.value,
                            selectedObserver = remember(
                                startUnitsStr,
                                powerRangeState,
                                startThousandsStr,
                                startHundredsStr,
                                startTensStr
                            ) {
                                unitsLimitPicker(
                                    startUnitsStr,
                                    startThousandsStr,
                                    startHundredsStr,
                                    startTensStr,
                                    powerRangeState
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}
