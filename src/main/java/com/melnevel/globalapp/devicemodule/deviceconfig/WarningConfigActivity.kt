/*
 * Builds the device alarm-setting screen in Jetpack Compose and supplies the pickers it opens.
 * These are single-number pickers for calories, distance and time, a signed integer range picker,
 * custom wheel pickers for heart rate, power and speed ranges, and the WarningItem row. onCreate
 * composes a bottom drawer driven by a drawerType state, and two effects keep the drawer's open
 * state and drawerType in step. Each custom picker keeps its working selection in remembered state
 * while the wheels change it, then passes that selection to onConfirm, directly or through a small
 * callback object, when the user confirms. Rows and the power picker reach the shared
 * ConfigViewModel through viewModel, which initViewModel supplies.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import android.util.Range
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.segment.ExRadioButton
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BaseNumberPicker
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.NumberPicker
import com.melnevel.globalapp.uic.compose.SignedIntRangePicker
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * The composables are member functions, so getString, viewModel and the activity reference handed
 * to the callback objects all resolve against this activity instance.
 */
class WarningConfigActivity : BaseActivity<ConfigViewModel>() {
    // Wraps the shared number picker; the confirm callback is remembered per onConfirm/activity.
    @Composable
    fun <T> AutoSaveBaseNumberPicker(
        title:String,
        unit:String?,
        defaultValue:T, onCancel:()->Unit,
        onConfirm:(T)->Unit,
        content: @Composable (RowScope.(T, (T) -> Unit) -> Unit)) {
        // Because remember is keyed on onConfirm and the activity, the wrapper object survives
        // recompositions. It is rebuilt only when the caller passes a different onConfirm
        // instance, so BaseNumberPicker sees a stable confirm lambda otherwise.
        val confirm: (T) -> Unit = remember(onConfirm, this) { AutoSaveBaseNumberPickerCallback(onConfirm, this) }
        // Only the confirm callback is wrapped. The title, unit, starting value, onCancel and the
        // wheel content go to BaseNumberPicker unchanged, and the content lambda receives the
        // current value and a setter for it.
        BaseNumberPicker(title,unit,defaultValue,onCancel,confirm,content)
    }

    // Wraps the shared signed range picker; the confirm callback is remembered per onConfirm/activity.
    @Composable
    fun AutoSaveInRangePicker(title: String,unit: String?,
                              initRange:IntRange,
                              limitRange: IntRange,
                              onCancel:()->Unit,
                              onConfirm:(IntRange)->Unit) {
        // The same keyed remember as in AutoSaveBaseNumberPicker applies here. A new
        // AutoSaveInRangePickerCallback is created only when onConfirm or the activity changes.
        val confirm: (IntRange) -> Unit = remember(onConfirm, this) { AutoSaveInRangePickerCallback(onConfirm, this) }
        // initRange is the starting selection and limitRange the outer bounds. Both, with
        // onCancel, pass straight through, and only the confirm path goes through the wrapper.
        SignedIntRangePicker(
            title, unit,
            initRange, limitRange,
            onCancel, confirm
        )
    }

    /**
     * Single-wheel calorie picker with unit text "C". calRange defaults to 1..1000 and is the only
     * bound placed on the wheel, so callers can widen or narrow it without touching the wrapper.
     */
    @Composable
    fun CaloriePicker(initCalorie:Int,calRange:IntRange = 1..1000,
                              onCancel:()->Unit,
                              onConfirm:(Int)->Unit) {
        // The title comes from getString rather than stringResource, so it is read from the
        // activity's resources at composition time rather than through the composition's
        // resources.
        AutoSaveBaseNumberPicker(getString(R.string.calories),"C",
            initCalorie,onCancel,onConfirm,
            content = { value, onValueChange ->
                NumberPicker(value = value, range = calRange, onValueChange = onValueChange)
            }
        )
    }

    /**
     * Single-wheel distance picker. No range is passed to NumberPicker, so the wheel bounds come
     * from NumberPicker's own default.
     */
    @Composable
    fun DistancePicker(initDistance: Int,
                               onCancel:()->Unit,
                               onConfirm:(Int)->Unit) {
        // lengthUnit() is read on each composition and may be null. The nullable value goes
        // straight through as the unit label.
        val lengthUnit : String? = lengthUnit()

        // Uses the trailing-lambda form of the content parameter. The wheel gets the current value
        // and reports changes through onValueChange, which the base picker owns.
        AutoSaveBaseNumberPicker(
            getString(R.string.distance),
            lengthUnit,
            initDistance,
            onCancel,
            onConfirm
        ) { value, onValueChange ->
            NumberPicker(value = value, onValueChange = onValueChange)
        }
    }

    /**
     * Lower and upper heart-rate bounds are each edited on their own wheel. A header row carries
     * the cancel text, the title with "(bpm)" and the confirm text.
     */
    @Composable
    fun HeartRatePicker(
        initRange: IntRange,
        limitRange: IntRange,
        onCancel: () -> Unit,
        onConfirm: (IntRange) -> Unit,
    ) {
        // mainState holds the combined range that confirm will read. remember has no key, so a
        // different initRange passed after the first composition does not reset it.
        val mainState = remember { mutableStateOf(initRange) }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // SpaceBetween spreads the three texts so that cancel sits at the left edge, the bold
            // title sits between, and the confirm text sits at the right edge.
            Row(modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // indication = null removes the ripple. A new MutableInteractionSource is created
                // on every recomposition, so no press state carries across recompositions.
                Text(text = stringResource(id = R.string.cancel),
                    modifier = Modifier.clickable(interactionSource = MutableInteractionSource(), indication = null) { onCancel() },color = Color.Black, fontSize = 15.sp)
                // The title is built by appending the literal "(bpm)" to the localized heart-rate
                // string.
                Text(text = getString(R.string.heart_rate) + "(bpm)", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The confirm object gets the mainState object itself, not a copy of its value,
                // together with onConfirm and the activity. A new object is built on each
                // recomposition.
                Text(text = stringResource(id = R.string.sure),
                    modifier = Modifier.clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = HeartRatePickerConfirmCallback(onConfirm, this@WarningConfigActivity, mainState)), color = MaterialTheme.colors.primary, fontSize = 15.sp)
            }



            // Box stacks its children in order, so the grey 44dp row drawn first lies under the
            // transparent wheel row drawn after it and shows as a band through the middle of the
            // 220dp area.
            Box(modifier = Modifier
                .height(220.dp)
                .fillMaxWidth(),Alignment.TopStart
            ){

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

                // The transparent full-size row holds the "<" and ">" markers and the two wheels,
                // laid out centred on top of the band.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(color = Color.Transparent),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {

                    // lastState is the lower bound being edited, seeded from initRange.first.
                    // Because it is remembered inside this row, it lives as long as the picker
                    // stays composed.
                    val lastState = remember { mutableStateOf(initRange.first) }
                    // hRaState is the upper bound being edited, seeded from initRange.last. Each
                    // wheel's range reads the other wheel's state, so moving one wheel rebounds
                    // the other on the next recomposition.
                    val hRaState = remember { mutableStateOf(initRange.last) }

                    Text(
                        text = "<",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.colorPrimary)
                    )

                    // The lower wheel offers limitRange.first up to the current upper value, and
                    // the upper wheel offers one more than the current lower value up to
                    // limitRange.last. Each change rebuilds mainState from both states. For
                    // example, limit 40..220 with start 60..180 gives a lower wheel of 40..180 and
                    // an upper wheel of 61..220.
                    Spacer(Modifier.width(8.dp))
                    // Lower bound picker
                    BasePickerView(
                        modifier = Modifier.fillMaxHeight(),
                        range = IntRange(limitRange.first,hRaState.value),
                        step = 1,
                        initValue = lastState.value,
                        onValueChange = { value ->
                            lastState.value = value
                            mainState.value = IntRange(value, hRaState.value)
                        }
                    )
                    // The wide 120dp gap separates the lower group ("<" and its wheel) from the
                    // upper group (">" and its wheel).
                    Spacer(Modifier.width(120.dp))
                    Text(
                        text = ">",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.colorPrimary)
                    )
                    Spacer(Modifier.width(8.dp))

                    // Upper bound picker
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        range = IntRange(lastState.value + 1,limitRange.last),
                        step = 1,
                        initValue = hRaState.value,
                        onValueChange = { value ->
                            hRaState.value = value
                            mainState.value = IntRange(lastState.value, value)
                        }
                    )
                }
            }
        }
    }

    // This screen hosts the power range picker and reaches ConfigViewModel through viewModel.
    // Draws the header with the cancel and confirm actions and the wheel pickers for a power range.
    @Composable
    fun PowerPicker(
        initRange: IntRange,
        limitRange: IntRange,
        onCancel: () -> Unit,
        onConfirm: (IntRange) -> Unit,
    ) {
        // powerRangeState is the full range being built. The digit callbacks below receive this
        // state object, and onConfirm reads its value in the final step.
        var powerRangeState = remember {
            mutableStateOf(initRange)
        }

        // The step is tracked by the text shown on the right. While it equals next_step the picker
        // is in step one, editing the upper bound; after the first tap it holds the sure text and
        // step two edits the lower bound. Comparisons use getString, so they follow the current
        // locale's strings.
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
                // The left label follows the step: cancel in step one and previous_step in step
                // two.
                val leftContent =
                    stringResource(id = if (rightContentState.value == getString(R.string.next_step)) R.string.cancel else R.string.previous_step)

                Text(
                    text = leftContent,
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // In step two the left text only returns to step one. powerRangeState is
                        // kept, but the digit states remembered inside each branch are dropped
                        // when that branch leaves composition and are re-seeded from
                        // powerRangeState when it comes back.
                        if (rightContentState.value == getString(R.string.next_step)) {
                            onCancel()
                        } else {
                            rightContentState.value = getString(R.string.next_step)
                        }
                    }.align(Alignment.CenterStart),
                    fontSize = 15.sp,
                    color = Color.Black,
                )

                // The Box aligns the title to its centre, independent of the widths of the side
                // texts.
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
                        // The first tap on the right text only advances to step two. Only the
                        // second tap, while it shows sure, delivers the range.
                        if (rightContentState.value == getString(R.string.next_step)) {
                            rightContentState.value = getString(R.string.sure)
                        } else {
                            // onConfirm receives the range before viewModel.writeData() is
                            // called.
                            onConfirm(powerRangeState.value)
                            viewModel.writeData()
                        }
                    }.align(Alignment.CenterEnd),
                    fontSize = 15.sp,
                    color = MaterialTheme.colors.primary
                )
            }

            // This uses the same band layout as the heart-rate picker: a grey 44dp row centred
            // under a transparent, full-size wheel row.
            Box(
                Modifier
                    .height(220.dp)
                    .fillMaxWidth()
            ) {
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

                    // In step one the four decimal digits of the upper bound are edited on
                    // separate wheels, and the lower bound's digits act as a floor.
                    if (rightContentState.value == getString(R.string.next_step)) {
                        // The upper-bound digits are remembered, so wheel edits survive
                        // recompositions. They are seeded once from powerRangeState.last; for
                        // example, 1250 splits into 1, 2, 5 and 0.
                        val endThousandsStr = remember { mutableStateOf(
                            powerRangeState.value.last / 1000
                        ) }
                        val endHundredsStr = remember { mutableStateOf(
                            powerRangeState.value.last % 1000 / 100
                        ) }
                        // The expression % 1000 % 100 / 10 picks the tens digit: 1250 % 1000 is
                        // 250, % 100 gives 50, and / 10 gives 5.
                        val endTensStr = remember { mutableStateOf(
                            powerRangeState.value.last % 1000 % 100 / 10
                        ) }
                        val endUnitsStr = remember { mutableStateOf(
                            powerRangeState.value.last % 10
                        ) }

                        // The lower-bound digits are recomputed on every recomposition and are not
                        // editable here. For example, first 305 gives 0, 3, 0 and 5.
                        val startThousandsStrAlt = powerRangeState.value.first / 1000
                        val startHundredsStrAlt = powerRangeState.value.first % 1000 / 100
                        val startTensStrAlt = powerRangeState.value.first % 1000 % 100 / 10
                        val startUnitsStrAlt = powerRangeState.value.first % 10

                        // Only limitRange.last is split in this step. For example, a limit of 2000
                        // gives 2, 0, 0 and 0, which cap the wheels below when the higher upper
                        // digits sit at the limit.
                        val limitThousandsStr = limitRange.last / 1000
                        val limitHundredsStr = limitRange.last % 1000 / 100
                        val limitTensStr = limitRange.last % 1000 % 100 / 10
                        val limitUnitsStr = limitRange.last % 10

                        // The ">" marker labels the step-one wheels as the upper bound.
                        Text(text = ">", Modifier.align(Alignment.CenterVertically), colorResource(
                            id = R.color.colorPrimary
                        ))

                        Spacer(modifier = Modifier.width(2.dp))

                        // The thousands wheel runs from the lower bound's thousands digit to one
                        // more than the limit's thousands digit. For example, limit 2000 with
                        // first 500 gives 0..3, and first 1200 gives 1..3.
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            range = when (powerRangeState.value.first) {
                                // Two first values get their own thousands start. 999 starts at 1,
                                // and 1999 starts at 2. Any other value starts at first's
                                // thousands digit.
                                999 -> IntRange(1, limitThousandsStr + 1)
                                1999 -> IntRange(startThousandsStrAlt + 1, limitThousandsStr + 1)
                                else -> IntRange(startThousandsStrAlt, limitThousandsStr +1)
                                                    },
                            step = 1,
                            initValue = endThousandsStr.value,
                            onValueChange = remember(
                                endThousandsStr, startThousandsStrAlt,
                                powerRangeState, endHundredsStr, endTensStr, endUnitsStr
                            ) {
                                // The callback is remembered under keys that include the plain Int
                                // startThousandsStrAlt. A change in the lower bound's thousands
                                // digit therefore yields a fresh callback, while an unchanged one
                                // reuses the old instance.
                                PowerPickerFirstNumberCallback(
                                    startThousandsStrAlt, endThousandsStr,
                                    powerRangeState, endHundredsStr,endTensStr, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Hundreds range, for limit 2000 and lower bound 1250: with end thousands
                        // 2 (at the limit and above the lower bound) it is 0..1. With end
                        // thousands 1 (equal to the lower bound, not at the limit) it starts at
                        // the lower bound's hundreds digit, 2..10.
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            range =
                            if (endThousandsStr.value == limitThousandsStr)
                                if (endThousandsStr.value > startThousandsStrAlt)
                                    IntRange(0, limitHundredsStr + 1)
                                else {
                                    // When the lower bound ends in 99, the hundreds wheel starts
                                    // one higher. For example, first 1299 with end thousands 1
                                    // gives hundreds starting at 3, since 1299 % 1000 / 100 is 2.
                                    if (powerRangeState.value.first % 100 ==99)
                                        IntRange(startHundredsStrAlt + 1, limitHundredsStr + 1)
                                    else IntRange(startHundredsStrAlt, limitHundredsStr +1)
                                }
                            else
                                if (endThousandsStr.value > startThousandsStrAlt)
                                    IntRange(0, 10)
                                else {
                                    // This is the same 99 rule when the upper thousands digit is
                                    // below the limit's, but the range runs to 10 instead of the
                                    // limit's hundreds.
                                    if (powerRangeState.value.first % 100 ==99)
                                        IntRange(startHundredsStrAlt+1, 10)
                                    else
                                        IntRange(startHundredsStrAlt, 10)
                                },
                            step = 1,
                            initValue = endHundredsStr.value,
                            onValueChange = remember(
                                endHundredsStr,
                                endThousandsStr, startThousandsStrAlt, startHundredsStrAlt,
                                powerRangeState,endTensStr, endUnitsStr, limitThousandsStr, limitHundredsStr
                            ) {
                                // Unlike the thousands callback, this one also gets the limit's
                                // thousands and hundreds digits.
                                PowerPickerSecondNumberCallback(
                                    startThousandsStrAlt, startHundredsStrAlt,
                                    limitThousandsStr, limitHundredsStr,
                                    endHundredsStr, endThousandsStr, powerRangeState,
                                    endTensStr, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The tens wheel is capped by the limit only when the upper thousands and
                        // hundreds both equal the limit's. For example, limit 2000 with upper
                        // digits 2 and 0 gives 0..1.
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            range =
                            if (endThousandsStr.value == limitThousandsStr &&
                                endHundredsStr.value == limitHundredsStr)
                                IntRange(0, limitTensStr + 1)
                            else {
                                // When the upper thousands and hundreds do not exceed the lower
                                // bound's, the tens start at the lower bound's tens digit. For
                                // example, lower 1250 with upper digits 1 and 2 gives 5..10.
                                if(
                                    endThousandsStr.value <= startThousandsStrAlt &&
                                    endHundredsStr.value <= startHundredsStrAlt )
                                    // A lower bound ending in 9 pushes the tens start up by one:
                                    // lower 1259 gives 6..10 instead of 5..10.
                                    if (powerRangeState.value.first % 10 == 9)
                                        IntRange(startTensStrAlt + 1, 10)
                                    else IntRange(startTensStrAlt, 10)

                                else IntRange(0, 10)
                            },
                            step = 1,
                            initValue = endTensStr.value,
                            onValueChange = remember(
                                endTensStr, endThousandsStr, startThousandsStrAlt,
                                endHundredsStr, startHundredsStrAlt, startTensStrAlt,
                                powerRangeState, endUnitsStr
                            ) {
                                // This callback gets all three lower-bound digits above the units,
                                // along with every upper-bound digit state except its own units.
                                PowerPickerThirdNumberCallback(
                                    startThousandsStrAlt, startHundredsStrAlt, startTensStrAlt,
                                    endTensStr, endThousandsStr, endHundredsStr, powerRangeState, endUnitsStr
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // At the limit, the units range is 0..limitUnitsStr with no +1, unlike the
                        // limit cases on the three wheels above.
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            range =
                            if (endThousandsStr.value == limitThousandsStr &&
                                endHundredsStr.value == limitHundredsStr
                            )
                                IntRange(0, limitUnitsStr)
                            else {
                                // When every higher upper digit is at or below the lower bound's,
                                // the units wheel must exceed the lower bound's units. For
                                // example, lower 1250 with upper digits 1, 2 and 5 gives 1..10.
                                if(
                                    endThousandsStr.value <= startThousandsStrAlt &&
                                    endHundredsStr.value <= startHundredsStrAlt &&
                                    endTensStr.value <= startTensStrAlt )
                                    IntRange(startUnitsStrAlt + 1, 10)
                                else IntRange(0, 10)
                            },
                            step = 1,
                            initValue = endUnitsStr.value,
                            onValueChange = remember(endUnitsStr, powerRangeState,
                                                        endThousandsStr, endHundredsStr, endTensStr) {
                                // The units setter receives only the upper-bound digit states and
                                // powerRangeState, not the lower-bound digits.
                                PowerPickerFourthDigitSetter(endUnitsStr, powerRangeState, endThousandsStr, endHundredsStr, endTensStr)
                            }
                        )
                    } else {
                        // In step two the lower-bound digits are remembered inside this branch, so
                        // they are seeded from powerRangeState.first each time step two is
                        // entered.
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

                        // The upper bound is fixed in step two. Its digits are recomputed each
                        // recomposition from powerRangeState.last and act as a ceiling for the
                        // wheels below.
                        val endThousandsStr = powerRangeState.value.last / 1000
                        val endHundredsStr = powerRangeState.value.last % 1000 / 100
                        val endTensStr = powerRangeState.value.last % 1000 % 100 / 10
                        val endUnitsStr = powerRangeState.value.last % 10

                        // limitThousandsStr caps the lower bound's thousands wheel below.
                        val limitThousandsStr = limitRange.last / 1000
                        val limitHundredsStr = limitRange.last % 1000 / 100
                        val limitTensStr = limitRange.last % 1000 % 100 / 10
                        val limitUnitsStr = limitRange.last % 10
                        // The "<" marker labels the step-two wheels as the lower bound.
                        Text(text = "<", Modifier.align(Alignment.CenterVertically), colorResource(
                            id = R.color.colorPrimary
                        ))

                        Spacer(modifier = Modifier.width(2.dp))

                        // Higher-order wheels appear only when the upper bound needs them. An
                        // upper of 800 shows only hundreds, tens and units, and the hidden
                        // thousands digit keeps its seeded value.
                        if (powerRangeState.value.last > 1000) {
                            // The thousands range depends on the upper bound: above 2000 it is
                            // 0..limitThousands + 1, otherwise 0..limitThousands. For example,
                            // limit 3000 gives 0..4 for upper 2500 and 0..3 for upper 1500. This
                            // callback is built fresh on each recomposition without remember.
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                range =
                                if (powerRangeState.value.last > 2000) IntRange(
                                    0,
                                    limitThousandsStr + 1
                                ) else IntRange(0, limitThousandsStr),
                                step = 1,
                                initValue = startThousandsStr.value,
                                onValueChange = PowerPickerFirstDigitChanged(
                                    endThousandsStr, limitRange, startThousandsStr,
                                    powerRangeState, startHundredsStr, startTensStr, startUnitsStr
                                )
                            )
                            // The spacer is inside the if, so no gap is left when the thousands
                            // wheel is hidden.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        // The hundreds wheel shows only for an upper bound above 100.
                        if (powerRangeState.value.last > 100) {
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                range =
                                if (powerRangeState.value.last > 1000) {
                                    // While the lower thousands digit is below the upper's, any
                                    // hundreds digit is allowed. For example, upper 1250 with
                                    // lower thousands 0 gives 0..10.
                                    if (startThousandsStr.value < endThousandsStr)
                                        IntRange(0, 10)
                                    else if (powerRangeState.value.last % 100 > 0) {
                                        // When the upper bound has non-zero tens or units, the
                                        // hundreds range reaches one past its hundreds digit. For
                                        // example, upper 1250 with lower thousands 1 gives 0..3.
                                        IntRange(0, endHundredsStr + 1)
                                    } else {
                                        // When the upper bound is an exact hundred, the range ends
                                        // at its hundreds digit. For example, upper 1200 with
                                        // lower thousands 1 gives 0..2.
                                        IntRange(0, endHundredsStr)
                                    }
                                } else if (powerRangeState.value.last == 1000) {
                                    // An upper of exactly 1000 shows no thousands wheel and offers
                                    // every hundreds digit.
                                    IntRange(0, 10)
                                } else {
                                    // For uppers between 101 and 999, the bound comes from last /
                                    // 100. For example, 750 gives 0..8 and 700 gives 0..7.
                                    if (powerRangeState.value.last % 100 > 0) {
                                        IntRange(0, powerRangeState.value.last / 100 + 1)
                                    } else {
                                        IntRange(0, powerRangeState.value.last / 100)
                                    }
                                },
                                step = 1,
                                initValue = startHundredsStr.value,
                                onValueChange = PowerPickerSecondDigitChanged(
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
                            // When the lower thousands and hundreds reach the upper's, the tens
                            // are capped by the upper's tens digit. For example, upper 1250 gives
                            // 0..5 and upper 1255 gives 0..6. Otherwise the range is 0..10.
                            BasePickerView(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(50.dp),
                                range =
                                if (startThousandsStr.value >= endThousandsStr &&
                                    startHundredsStr.value >= endHundredsStr
                                ) {
                                    // An upper ending in 0 keeps the tens range from going past
                                    // its own tens digit.
                                    if (endUnitsStr == 0)
                                        IntRange(0, endTensStr)
                                    else IntRange(0, endTensStr + 1)
                                } else IntRange(0, 10),
                                step = 1,
                                initValue = startTensStr.value,
                                onValueChange = PowerPickerThirdDigitChanged(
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

                        // The units wheel is always shown. When all higher lower digits reach the
                        // upper's, its range is capped by the upper's units. For example, upper
                        // 1255 with lower digits 1, 2 and 5 gives 0..5.
                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            range =
                            if (startThousandsStr.value >= endThousandsStr &&
                                startHundredsStr.value >= endHundredsStr &&
                                startTensStr.value >= endTensStr
                            ) {
                                // When the lower thousands, hundreds and tens are all 0, the units
                                // start at 1, so the lower bound cannot be 0.
                                IntRange(0, endUnitsStr)
                            } else if (startThousandsStr.value == 0 &&
                                startHundredsStr.value == 0 &&
                                startTensStr.value == 0)
                                IntRange(1, 10)
                            else
                                IntRange(0, 10),
                            step = 1,
                            initValue = startUnitsStr.value,
                            onValueChange = remember(
                                startUnitsStr,
                                powerRangeState,
                                startThousandsStr,
                                startHundredsStr,
                                startTensStr
                            ) {
                                // Of the step-two callbacks, only this one is remembered. It gets
                                // the four lower-bound digit states and powerRangeState, but no
                                // upper-bound digits.
                                PowerPickerFourthDigitChanged(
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

    /**
     * Edits a speed range as Double values with one decimal, using a whole-number wheel and a
     * decimal wheel for each bound. The title shows the current speed unit.
     */
    @Composable
    fun SpeedPicker(
        initSpeedRange: Range<Double>,
        onCancel: () -> Unit,
        onConfirm: (Range<Double>) -> Unit
    ) {
        // chosenRange is the range given to SpeedPickerConfirm. Range.create throws when the lower
        // value exceeds the upper, so each rebuild below relies on the wheel ranges keeping the
        // parts ordered.
        val chosenRange = remember { mutableStateOf(initSpeedRange) }
        // speedUnit() is read on each composition and only feeds the title text.
        val currentUnit = speedUnit()
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)) {
            Row(
                Modifier
                    .background(Color(0xfff2f2f2))
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 24.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(id = R.string.cancel),
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { onCancel() },
                    color = Color.Black,
                    fontSize = 15.sp
                )
                Text(
                    stringResource(id = R.string.speed) + "($currentUnit)",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The confirm object gets the chosenRange state object and the activity, and is
                // rebuilt on each recomposition.
                Text(
                    stringResource(id = R.string.sure),
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = SpeedPickerConfirm(onConfirm, this@WarningConfigActivity, chosenRange)
                    ),
                    color = MaterialTheme.colors.primary,
                    fontSize = 15.sp
                )
            }
            // This uses the same band layout as the other range pickers: a grey 44dp row centred
            // under the transparent wheel row.
            Box(
                Modifier
                    .height(220.dp)
                    .fillMaxWidth()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .align(Alignment.Center)
                        .background(Color(0xfff2f2f2))
                        ) {
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    Arrangement.Center,
                    Alignment.Top
                ) {

                    // Each bound is edited as a whole part and a one-digit decimal part.
                    val lowerWholePart = remember {
                        // The value is split on the text from oneDecimal. For example, "12.5"
                        // gives a whole part of 12 and a decimal part of 5. If the text has no "."
                        // then split(".")[1] throws, and a non-numeric part makes toInt throw.
                        mutableStateOf(initSpeedRange.lower.oneDecimal().split(".")[0].toInt())
                    }
                    // The decimal parts are seeded once; remember has no key, so a changed
                    // initSpeedRange does not re-seed them.
                    val lowerDecisionPart = remember {
                        mutableStateOf(initSpeedRange.lower.oneDecimal().split(".")[1].toInt())
                    }
                    val upperWholeVal = remember {
                        mutableStateOf(initSpeedRange.upper.oneDecimal().split(".")[0].toInt())
                    }
                    val upperDecisionPart = remember {
                        mutableStateOf(initSpeedRange.upper.oneDecimal().split(".")[1].toInt())
                    }


                    // The same primary color is looked up separately for the "<" and ">" markers.
                    val textColor = colorResource(id = R.color.colorPrimary)
                    Text(
                        "<",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = textColor
                    )
                    Spacer(Modifier.width(8.dp))

                    //lower part
                    BasePickerView(
                        Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        when {
                            // The lower whole wheel starts at 1 and reaches the upper whole value,
                            // plus one when the upper has a non-zero decimal. For example, upper
                            // 12.0 gives 1..12 and 12.5 gives 1..13.
                            upperDecisionPart.value == 0 -> 1..upperWholeVal.value
                            else -> 1..upperWholeVal.value + 1
                        },
                        1,
                        lowerWholePart.value
                    ) { value ->
                        lowerWholePart.value = value
                        // The range is rebuilt from text. For example, a whole part of 8 and
                        // decimal 5 form "8.5", which becomes 8.5, and the upper bound is rebuilt
                        // from its two states the same way.
                        chosenRange.value = Range.create(
                            "$value.${lowerDecisionPart.value}".toDouble(),
                            "${upperWholeVal.value}.${upperDecisionPart.value}".toDouble()
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    // The decimal wheel lists strings such as ".3". When both whole parts are
                    // equal, the list stops at the upper decimal; for example, 12 with upper 12.5
                    // offers .0 to .5.
                    BasePickerView(
                        Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        when {
                            lowerWholePart.value == upperWholeVal.value ->
                                (0..upperDecisionPart.value).map { ".$it" }
                            else -> (0..9).map { ".$it" }
                        },
                        ".${lowerDecisionPart.value}"
                    ) { value ->
                        val newVal = value.substring(1).toInt()
                        // substring(1) drops the leading dot, so ".7" becomes 7 before it is
                        // stored and joined back into the Double.
                        lowerDecisionPart.value = newVal
                        chosenRange.value = Range.create(
                            "${lowerWholePart.value}.$newVal".toDouble(),
                            "${upperWholeVal.value}.${upperDecisionPart.value}".toDouble()
                        )
                    }

                    // The 70dp gap separates the lower pair of wheels from the ">" marker and the
                    // upper pair.
                    Spacer(Modifier.width(70.dp))

                    val textColor1 = colorResource(id = R.color.colorPrimary)
                    Text(
                        ">",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = textColor1
                    )
                    Spacer(Modifier.width(8.dp))

                    //upper part
                    BasePickerView(
                        Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        when {
                            // After a lower decimal of 9, the upper whole wheel starts one higher.
                            // For example, lower 12.9 gives 13..151 and lower 12.5 gives 12..151.
                            lowerDecisionPart.value == 9 -> {
                                lowerWholePart.value + 1..151
                            }
                            else -> lowerWholePart.value..151
                        },
                        1,
                        upperWholeVal.value
                    ) { value ->
                        upperWholeVal.value = value
                        // Only the upper whole part changes here. Both lower parts and the upper
                        // decimal are read from their current states.
                        chosenRange.value = Range.create(
                            "${lowerWholePart.value}.${lowerDecisionPart.value}".toDouble(),
                            "$value.${upperDecisionPart.value}".toDouble()
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    BasePickerView(
                        Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        when {
                            // With equal whole parts, the upper decimal must exceed the lower's.
                            // For example, lower 12.5 with upper whole 12 offers .6 to .9. This
                            // case is checked before the 150 case.
                            lowerWholePart.value == upperWholeVal.value -> (lowerDecisionPart.value + 1..9).map { ".$it" }
                            // When the upper whole value is 150, only .0 and .1 are offered.
                            upperWholeVal.value == 150 -> (0..1).map { ".$it" }
                            else -> (0..9).map { ".$it" }
                        },
                        ".${upperDecisionPart.value}"
                    ) { value ->
                        val newVal = value.substring(1).toInt()
                        // The same dot-stripping as the lower decimal wheel applies, and only the
                        // upper decimal is replaced in the rebuilt range.
                        upperDecisionPart.value = newVal
                        chosenRange.value = Range.create(
                            "${lowerWholePart.value}.${lowerDecisionPart.value}".toDouble(),
                            "${upperWholeVal.value}.$newVal".toDouble()
                        )
                    }
                }
            }
        }
    }

    // Number picker for a time value, titled with R.string.time.
    @Composable
    fun TimePicker(initTime: Int, onCancel: () -> Unit, onConfirm: (Int) -> Unit) {
        // The unit is null, and the wheel content is the prebuilt timePicker lambda rather than an
        // inline one. Confirmation goes through the same keyed AutoSave wrapper as the other
        // single-number pickers.
        AutoSaveBaseNumberPicker(
            getString(R.string.time),
            null,
            initTime,
            onCancel,
            onConfirm,
            ComposableSingletonsWarningConfigActivityKt.timePicker
        )
    }

    // Each warning row reads isEnable and isPlaceholder from the shared viewModel, so every row greys
    // out or shimmers together.
    // Draws one warning setting row: a radio or switch, a name, a value and an enter icon.
    @Composable
    fun WarningItem(
        checked: Boolean=true,
        onCheckdChange : ((Boolean)->Unit)?=null,
        title:String="Test",
        prompt:String="[00:01:00, 12:00:00]",
        value:String="00:20:00",
        onItemClick: () -> Unit,
        rangeArrow: Boolean = true
    ){
        // Both flags are read directly from viewModel on each composition rather than passed in by
        // the caller.
        val isEnable = viewModel.isEnable
        val isPlaceholder = viewModel.isPlaceholder
        // Spacing and icon size are kept as Float and converted with .dp where they are used.
        val padding = 16f
        val sizeIcon = 24f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White)
                .padding(horizontal = padding.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // #first 单选 名称 数值
            val iSource2 = MutableInteractionSource()
            // The left part takes all remaining width through weight(1f), pushing the switch and
            // icon to the right edge. A click on the left part goes to WarningItemToggleClick with
            // the current checked value.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = iSource2,
                        indication = null,
                        onClick = WarningItemToggleClick(onCheckdChange, checked, this@WarningConfigActivity),
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With rangeArrow false, a 14dp radio button leads the row, and its own click goes
                // to WarningItemClick rather than to the row's toggle.
                if (rangeArrow.not()) {

                    // 单选
                    val colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = Color(0xFF767676)
                    )
                    ExRadioButton(
                        selected = checked,
                        onClick = WarningItemClick(onCheckdChange, checked, this@WarningConfigActivity),
                        modifier = Modifier.size(14.dp),
                        colors = colors
                    )

                }

                // 左边 文字 文字颜色
                val textColor = if (isEnable){
                    // A disabled row is always light grey whatever checked is; only enabled
                    // rows use the primary color when checked.
                    if (checked) MaterialTheme.colors.primary else Color(0xFF4F4F4F)
                }else{
                    Color(0xFFBDBDBD)
                }

                // The title sits above the value, both in the same state color.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // While isPlaceholder is true, both texts are covered by a shimmering
                    // placeholder.
                    Text(
                        text =title,
                        fontSize = 14.sp,
                        color = textColor,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                    Text(
                        text = value,
                        fontSize = 12.sp,
                        color = textColor,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                }
            }

            // #end 开关/空 图标
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(padding.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // rangeArrow picks the control: true shows a Switch here, false shows a radio button on
                // the left instead, so a row never has both.
                if (rangeArrow) {
                    // 开关
                    Switch(
                        checked = checked,
                        onCheckedChange = WarningItemCheckChange(onCheckdChange, this@WarningConfigActivity),
                        modifier = Modifier
                            .height(30.dp)
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        enabled = isEnable,

                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary,
                            checkedTrackColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // 右边 图标
                val iSource3 = MutableInteractionSource()
                // The enter icon's click goes to WarningItemValueClick, which also receives
                // rangeArrow, onCheckdChange and checked, not only onItemClick.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(
                            interactionSource = iSource3,
                            indication = null,
                            onClick = WarningItemValueClick(onItemClick, rangeArrow, onCheckdChange, checked, this@WarningConfigActivity),
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The icon is 24dp square and aligned to the end of its wrap-content box.
                    Image(
                        painter = painterResource(id = R.mipmap.icon_enter),
                        contentDescription = "",
                        modifier = Modifier
                            .size(sizeIcon.dp, sizeIcon.dp)
                            .align(Alignment.CenterEnd)
                    )
                }

            }
        }
    }

    /**
     * The viewModels() delegate gives a ConfigViewModel scoped to this activity that survives
     * configuration changes. Reading it here resolves the lazy delegate.
     */
    override fun initViewModel(): ConfigViewModel {
        val configViewModel: ConfigViewModel by viewModels()
        return configViewModel
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device name falls back to "" when the handler, its device info or its name is null.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(viewModel.currBleManagerHandler?.deviceInfo?.deviceName?:"",19)
        // The view model's title is set before setContent, so it is in place before the screen
        // first composes.
        viewModel.title = getString(R.string.alarm_setting)
        setContent {
            // This scope is handed to the screen so that code running outside composition, such as
            // click handlers, can launch coroutines.
            val coroutineScope = rememberCoroutineScope()
            // The drawer always starts closed, matching the Null drawerType below.
            val drawerState = rememberBottomDrawerState(
                initialValue = BottomDrawerValue.Closed,
            )
            // drawerType selects which picker the drawer holds. Null means no picker, and the
            // value is remembered for the life of this composition.
            val drawerType = remember {
                mutableStateOf(DrawerType.Null)
            }
            // Null closes the drawer and any other type opens it.
            LaunchedEffect(key1 = drawerType.value) {
                // The effect restarts whenever drawerType.value changes, cancelling any earlier
                // run. The toggle object is built and invoked at once with the drawer state and
                // the type.
                WarningConfigDrawerToggle(drawerState, drawerType)()
            }
            // Resetting the type to Null once the drawer closes lets the effect above fire again
            // when the same drawer type is chosen next time.
            LaunchedEffect(key1 = drawerState.isClosed) {
                // Keyed on isClosed, this runs once at start and again each time the drawer
                // switches between closed and not closed.
                WarningConfigDrawerCloseReset(drawerState, drawerType)()
            }

            // Back with a picker open closes the drawer, as its cancel does.
            BackHandler(!drawerState.isClosed) {
                // The handler is enabled only while the drawer is not closed; otherwise back falls
                // through to the activity's usual handling. The type is set through
                // BottomDrawerTypeProvider rather than by writing the state directly.
                BottomDrawerTypeProvider.setCurrentDrawerType(drawerType, DrawerType.Null)
            }
            QiWuTheme {
                // The whole screen is drawn by a screen object built with the activity, drawer
                // state, drawer type and scope, and invoked immediately inside the theme.
                WarningConfigScreenLambda(this@WarningConfigActivity, drawerState, drawerType, coroutineScope)()
            }
        }
    }
}
