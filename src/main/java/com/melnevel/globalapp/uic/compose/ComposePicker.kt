/*
 * Builds number pickers that show a header with cancel, title and confirm texts above a 220dp
 * wheel area, where each wheel is a WheelView hosted through AndroidView. Each specific picker
 * hands BaseNumberPicker a start value and a content lambda. BaseNumberPicker keeps the selected
 * value and passes the lambda a setter. The lambda lays out one or more BasePickerView wheels,
 * merges their picks into one value and reports it through that setter, and confirm sends the
 * value last held. Integer wheels list values from range.first up to one below range.last, so
 * callers pass one past the highest value they want shown; PickerViewContainer draws the same
 * frame but keeps no value.
 */
package com.melnevel.globalapp.uic.compose

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.melnevel.globalapp.R

/**
 * Callback type the integer wheels use to report the value picked.
 */
typealias OnIntValueChange = (Int) -> Unit


/**
 * Generic frame for every single-value picker here: it owns the selected value of type T, while
 * the content lambda decides how wheels turn picks into a T; onCancel gets nothing and onConfirm
 * gets the last value stored.
 */
@Composable
fun <T> BaseNumberPicker(
    title: String,
    unit: String?,
    defaultValue: T,
    onCancel: () -> Unit,
    onConfirm: (T) -> Unit,
    content: @Composable RowScope.(T, (T) -> Unit) -> Unit
) {
    // remember has no key, so a later change to defaultValue from the caller is not picked up
    // while this composable stays in the composition; only the setter given to content changes the
    // value.
    val selectedState = remember { mutableStateOf(defaultValue) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        /**
         * Title(Cancel, unit, sure)
         */
        Row(
            modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Cancel only calls onCancel and leaves the held value as it is; indication = null
            // turns off the press ripple on all three header texts.
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { onCancel.invoke() }
                ),
                color = Color.Black,
                fontSize = 15.sp
            )
            // The unit is added in brackets only when given, so title "Weight" with unit "kg"
            // reads "Weight(kg)", and a null unit adds nothing.
            Text(
                text = title + (unit?.let { "($it)" } ?: ""),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Confirm reads selectedState at click time, so it sends whatever the content last
            // pushed through the setter, or defaultValue if nothing was pushed.
            Text(
                text = stringResource(id = R.string.sure),
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { onConfirm.invoke(selectedState.value) }
                ),
                color = MaterialTheme.colors.primary,
                fontSize = 15.sp
            )
        }
        /**
         * WheelView
         */
        Box(
            modifier = Modifier
                .height(220.dp)
                .fillMaxWidth()
        ) {

            /**
             * WheelView中间的指示器
             */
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

            /**
             * WheelView
             */
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Content receives defaultValue, not the current selection, so the wheels start
                // from the caller's value while their later picks flow back only through the
                // setter lambda.
                content(
                    defaultValue,
                    { selectedState.value = it }
                )
            }
        }
    }
}

/**
 * Wheel over a fixed list of strings that reports the text of each item that settles under the
 * centre.
 */
@Composable
fun BasePickerView(
    modifier: Modifier = Modifier,
    dataSource: List<String>,
    initValue: String,
    onValueChange: (String) -> Unit
) {

    // The factory runs once per view instance, and the WheelView it adds is the FrameLayout's only
    // child, which update below finds as child 0.
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { layout ->
                layout.removeAllViews()
                val wheelView = WheelView(context)
                layout.addView(wheelView)
                wheelView.apply {
                    setData(dataSource)
                    // The wheel's own indicator is hidden; the grey 44dp band is drawn by the
                    // Compose Row placed behind the wheels in the surrounding Box.
                    setIndicatorColor(Color.Transparent.toArgb())
                    setSelectedTextColor(0xFFFF3C1F.toInt())
                    // The default value is set after setData, since it is chosen from the list
                    // just given.
                    setDefaultValue(initValue)
                    setOnWheelChangedListener(object : OnWheelChangedListener {
                        override fun onWheelScrolled(view: WheelView, offset: Int) {
                        }

                        override fun onWheelSelected(view: WheelView, position: Int) {
                            // onWheelSelected gives a position, which is turned back into the list
                            // item, so the callback gets the string itself.
                            onValueChange.invoke(wheelView.getItem<String>(position))
                        }

                        override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                        }

                        override fun onWheelLoopFinished(view: WheelView) {
                        }
                    })
                }
            }
        },
        modifier = modifier,
        update = { layout ->
            layout.getChildAt(0)?.let { view ->
                if (view is WheelView) {
                    // On every recomposition the list and the starting value are set again from
                    // the current arguments, so a new dataSource or initValue reaches the existing
                    // view.
                    view.setData(dataSource)
                    view.setDefaultValue(initValue)
                }
            }
        }
    )
}

/**
 * Integer wheel built from a range and step; values below 10 are shown with a leading zero unless
 * isPaddingInt is false.
 */
@Composable
fun BasePickerView(
    modifier: Modifier = Modifier,
    range: IntRange,
    step: Int,
    initValue: Int,
    isPaddingInt: Boolean = true,
    onValueChange: OnIntValueChange
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { layout ->
                val wheelView = WheelView(context)
                layout.addView(wheelView)
                wheelView.apply {
                    setData({
                        var tempValue = range.first
                        val result = mutableListOf<Int>()
                        // The list holds (last - first) / step items counted up from first, so
                        // 0..24 with step 1 gives 24 items, 0 to 23, and range.last itself is
                        // never listed.
                        while (result.size < (range.last - range.first) / step) {
                            result.add(tempValue)
                            tempValue += step
                        }
                        result
                    }.invoke())
                    setIndicatorColor(Color.Transparent.toArgb())
                    setSelectedTextColor(0xFFFF3C1F.toInt())
                    // With padding on, 7 is shown as "07" and 12 as "12"; the formatter only
                    // changes the text, and getItem still returns the Int.
                    setFormatter(WheelFormatter { value ->
                        if (isPaddingInt && (value as Int) < 10) {
                            "0$value"
                        } else {
                            "$value"
                        }
                    })
                    // Set after the list so the wheel can find initValue among the items.
                    setDefaultValue(initValue)
                    setOnWheelChangedListener(object : OnWheelChangedListener {
                        override fun onWheelScrolled(view: WheelView, offset: Int) {
                        }

                        override fun onWheelSelected(view: WheelView, position: Int) {
                            // The position is turned back into the Int at that place in the list
                            // before being reported.
                            onValueChange.invoke(wheelView.getItem<Int>(position))
                        }

                        override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                        }

                        override fun onWheelLoopFinished(view: WheelView) {
                        }
                    })
                }
            }
        },
        modifier = modifier,
        update = { layout ->
            layout.getChildAt(0)?.let { view ->
                if (view is WheelView) {
                    // Rebuilt with the same rule as the factory so a changed range or step updates
                    // the existing wheel.
                    view.setData({
                        val result = mutableListOf<Int>()
                        var tempValue = range.first
                        while (result.size < (range.last - range.first) / step) {
                            result.add(tempValue)
                            tempValue += step
                        }
                        result
                    }.invoke())
                    // The list and default are reset on every recomposition, so the wheel follows
                    // the caller's initValue rather than keeping its own scroll state.
                    view.setDefaultValue(initValue)
                    // Fall back to the first value when the current one left the range
                    if (initValue !in range.first until range.last) {
                        // For 5..10 with initValue 12, 12 is outside 5 until 10, so the wheel
                        // moves to 5 and 5 is reported, which lets parent state follow the
                        // shrunken range.
                        view.setDefaultValue(range.first)
                        onValueChange.invoke(range.first)
                    }
                }
            }
        }
    )
}

/**
 * Hour picker: 0..24 with step 1 lists 0 to 23, shown with padding as "00" to "23", and confirm
 * returns the hour as an Int.
 */
@Composable
fun TimePicker(initTime: Int, onCancel: () -> Unit, onConfirm: (Int) -> Unit) {
    BaseNumberPicker(
        title = stringResource(id = R.string.time),
        unit = null,
        defaultValue = initTime,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) { selectedState, onValueChange ->
        BasePickerView(
            range = 0..24,
            step = 1,
            initValue = selectedState,
            onValueChange = onValueChange
        )
    }
}

/**
 * Picks a distance held as one Int in tenths, with two wheels joined by a dot; the unit is shown
 * in the title.
 */
@Composable
fun DistancePicker(
    initDistance: Int,
    unit: String,
    onCancel: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    BaseNumberPicker(
        title = stringResource(id = R.string.distance),
        unit = unit,
        defaultValue = initDistance,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) { selectedState, onValueChange ->
        // The distance is in tenths: the first wheel holds the whole part and the second the
        // tenth, and each pick reports both, so 12 and 5 give 125.
        val whole = remember { mutableStateOf(selectedState / 10) }
        val tenth = remember { mutableStateOf(selectedState % 10) }
        // The whole-part wheel lists 0 to 9999 without padding; each pick recomputes the total
        // from the stored tenth.
        BasePickerView(
            modifier = Modifier.width(80.dp),
            range = 0..10000,
            step = 1,
            initValue = whole.value,
            isPaddingInt = false,
            onValueChange = { whole.value = it; onValueChange(whole.value * 10 + tenth.value) }
        )
        Text(
            text = ".",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center
        )
        // The tenth wheel lists 0 to 9, so the tenth digit can never carry into the whole part.
        BasePickerView(
            modifier = Modifier.width(50.dp),
            range = 0..10,
            step = 1,
            initValue = tenth.value,
            isPaddingInt = false,
            onValueChange = { tenth.value = it; onValueChange(whole.value * 10 + tenth.value) }
        )
    }
}

/**
 * Picks a range with two wheels whose bounds depend on each other, so the low end stays below the
 * high end; confirm returns first..last.
 */
@Composable
fun IntRangePicker(
    title: String,
    unit: String?,
    initRange: IntRange,
    limitRange: IntRange,
    onCancel: () -> Unit,
    onConfirm: (IntRange) -> Unit
) {
    BaseNumberPicker(
        title = title,
        unit = unit,
        defaultValue = initRange,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) { selectedState: IntRange, onValueChange: (IntRange) -> Unit ->
        val first = remember { mutableStateOf(selectedState.first) }
        // The low wheel spans limitRange.first up to last - 1 and the high wheel spans first + 1
        // up to limitRange.last - 1. With limitRange 0..10 and last 6, the low wheel offers 0 to
        // 5; picking first 3 makes the high wheel offer 4 to 9.
        val last = remember { mutableStateOf(selectedState.last) }
        /**
         * First
         */
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = limitRange.first..last.value,
            step = 1,
            initValue = first.value,
            onValueChange = {
                first.value = it
                onValueChange.invoke(first.value..last.value)
            }
        )
        /**
         * separator (-)
         */
        Text(
            text = "-",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center
        )
        /**
         * Last
         */
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = first.value+1..limitRange.last,
            step = 1,
            initValue = last.value,
            onValueChange = {
                last.value = it
                onValueChange.invoke(first.value..last.value)
            }
        )
    }
}

/**
 * Same two-wheel range picker as IntRangePicker, framed by "<" before the low wheel and ">"
 * between the wheels.
 */
@Composable
fun SignedIntRangePicker(
    title: String,
    unit: String?,
    initRange: IntRange,
    limitRange: IntRange,
    onCancel: () -> Unit,
    onConfirm: (IntRange) -> Unit
) {
    BaseNumberPicker(
        title = title,
        unit = unit,
        defaultValue = initRange,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) { selectedState: IntRange, onValueChange: (IntRange) -> Unit ->
        val first = remember { mutableStateOf(selectedState.first) }
        // The bounds follow the same rule as IntRangePicker: first is capped below last, and last
        // starts at first + 1 and stays below limitRange.last.
        val last = remember { mutableStateOf(selectedState.last) }
        // Placed before the first wheel, so the row reads "< low > high".
        Text(
            text = "<",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center
        )
        /**
         * First
         */
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = limitRange.first..last.value,
            step = 1,
            initValue = first.value,
            onValueChange = {
                first.value = it
                onValueChange.invoke(first.value..last.value)
            }
        )
        /**
         * separator (>)
         */
        Text(
            text = ">",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center
        )
        /**
         * Last
         */
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = first.value+1..limitRange.last,
            step = 1,
            initValue = last.value,
            onValueChange = {
                last.value = it
                onValueChange.invoke(first.value..last.value)
            }
        )
    }
}

/**
 * Picks a number digit by digit with three wheels for hundreds, tens and ones, each limited so the
 * number stays between the digits of limitRange.first and limitRange.last.
 */
@Composable
fun ThreeDigitalPicker(
    title: String,
    unit: String?,
    initValue: Int,
    limitRange: IntRange,
    onCancel: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // The value passed to content is ignored; the digits come from initValue, so the wheels always
    // start from the caller's number.
    BaseNumberPicker(
        title = title,
        unit = unit,
        defaultValue = initValue,
        onCancel = onCancel,
        onConfirm = onConfirm,
    ) { _, onValueChange ->

        val initValueString = if (initValue < 10) "00$initValue" else if (initValue in 10..99) "0$initValue" else "$initValue"
        // Values are left-padded to three characters so each position can be read as one digit; 7
        // becomes "007" and 42 becomes "042".
        val minValueString = if (limitRange.first < 10) "00${limitRange.first}" else if (limitRange.first in 10..99) "0${limitRange.first}" else "${limitRange.first}"
        val maxValueString = if (limitRange.last < 10) "00${limitRange.last}" else if (limitRange.last in 10..99) "0${limitRange.last}" else "${limitRange.last}"

        // Each wheel's digit is kept in its own remembered state taken from the padded initValue,
        // so 125 starts as 1, 2 and 5.
        val digitalPickerSelectedState1 = remember { mutableStateOf(initValueString[0].toString().toInt()) }
        val digitalPickerSelectedState2 = remember { mutableStateOf(initValueString[1].toString().toInt()) }
        val digitalPickerSelectedState3 = remember { mutableStateOf(initValueString[2].toString().toInt()) }

        // Only hundreds and tens count here, so limitRange 5..250 gives minValueInt 0 and
        // maxValueInt 250; they are compared with the current hundreds and tens to choose the ones
        // wheel's bounds.
        val minValueInt = minValueString[0].toString().toInt()*100 + minValueString[1].toString().toInt()*10
        val maxValueInt = maxValueString[0].toString().toInt()*100 + maxValueString[1].toString().toInt()*10
        // Read during composition, so each change to the hundreds or tens wheel recomputes it and
        // the ones wheel's range on the next pass.
        val currentValueInt1 = digitalPickerSelectedState1.value * 100 + digitalPickerSelectedState2.value * 10

        /**
         * Three digital
         */
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = minValueString[0].toString().toInt()..(maxValueString[0].toString().toInt()+1),
            step = 1,
            initValue = digitalPickerSelectedState1.value,
            isPaddingInt = false,
            onValueChange = { digitalPickerSelectedState1.value = it }
        )
        // The tens wheel's bounds depend only on the hundreds digit; the +1 on upper ends matches
        // the wheel's exclusive top, so the max digit itself is listed.
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = when {
                // When the min and max share a hundreds digit, as in 120..150, the tens wheel is
                // limited from the min's tens to the max's tens, here 2 to 5.
                digitalPickerSelectedState1.value == minValueString[0].toString().toInt() && digitalPickerSelectedState1.value == maxValueString[0].toString().toInt() -> {
                    minValueString[1].toString().toInt()..(maxValueString[1].toString().toInt()+1)
                }
                // At the lowest hundreds digit only the lower tens bound applies; with min "005"
                // and hundreds 0 the wheel lists 0 to 9.
                digitalPickerSelectedState1.value == minValueString[0].toString().toInt() -> {
                    minValueString[1].toString().toInt()..10
                }
                // At the highest hundreds digit only the upper bound applies; with max "250" and
                // hundreds 2 the wheel lists 0 to 5.
                digitalPickerSelectedState1.value == maxValueString[0].toString().toInt() -> {
                    0..(maxValueString[1].toString().toInt()+1)
                }
                else -> {
                    // Any hundreds digit strictly between the two limits allows every tens digit,
                    // 0 to 9.
                    0..10
                }
            },
            step = 1,
            initValue = digitalPickerSelectedState2.value,
            isPaddingInt = false,
            onValueChange = { digitalPickerSelectedState2.value = it }
        )
        // The ones wheel's bounds depend on hundreds and tens together, using the same four cases
        // as the tens wheel.
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = try {
                when {
                    // With min 5 and max 250, hundreds and tens of 0 and 0 give ones 5 to 9, and 2
                    // and 5 give only 0, so 250 cannot be passed.
                    currentValueInt1 == minValueInt && currentValueInt1 == maxValueInt -> {
                        minValueString[2].toString().toInt()..(maxValueString[2].toString().toInt()+1)
                    }
                    currentValueInt1 == minValueInt -> {
                        minValueString[2].toString().toInt()..10
                    }
                    currentValueInt1 == maxValueInt -> {
                        0..(maxValueString[2].toString().toInt()+1)
                    }
                    else -> {
                        0..10
                    }
                }
            } catch (e: Exception) {
                // If reading a digit throws, the wheel is left with just its current digit, since
                // digit + 1 is the exclusive top.
                digitalPickerSelectedState3.value..(digitalPickerSelectedState3.value+1)
            },
            step = 1,
            initValue = digitalPickerSelectedState3.value,
            isPaddingInt = false,
            onValueChange = { digitalPickerSelectedState3.value = it }
        )

        // Runs on every composition of the content, so each wheel change, which triggers
        // recomposition, stores the combined number; digits 2, 5 and 0 report 250, which confirm
        // later sends.
        onValueChange.invoke(
            digitalPickerSelectedState1.value * 100 +
            digitalPickerSelectedState2.value * 10 +
                    digitalPickerSelectedState3.value
        )
    }
}

/**
 * Same header and wheel frame as BaseNumberPicker but without held state: confirm passes no value,
 * so the caller keeps whatever its wheels report.
 */
@Composable
fun PickerViewContainer(
    title: String?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Transparent background so only the rounded header and white wheel area are drawn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
    ) {
        /**
         * Title(Cancel, title, sure)
         */
        Row(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.new_gray),
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { onCancel.invoke() }
                ),
                color = Color.Black,
                fontSize = 15.sp
            )
            // The spacers and the weighted box keep the title centred between the two action texts
            // and stop a long title from touching them.
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the title all width left after cancel, confirm and the spacers.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title ?: "",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.sure),
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { onConfirm.invoke() }
                ),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 15.sp
            )
        }
        /**
         * WheelView
         */
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .height(220.dp)
                .fillMaxWidth()
        ) {

            /**
             * WheelView中间的指示器
             */
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .align(Alignment.Center)
                    .background(Color(0xFFF2F2F2))
            ) {

            }

            /**
             * WheelView
             */
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Wheels are placed 20dp apart here, against 30dp in BaseNumberPicker, over the
                // same grey 44dp band drawn behind them.
                content()
            }
        }
    }
}
