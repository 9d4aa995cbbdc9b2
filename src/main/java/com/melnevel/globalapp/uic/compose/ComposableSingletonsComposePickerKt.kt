/*
 * Provides picker rows for a RowScope: a single wheel over 1..200 and a set of hour, minute and
 * second wheels. The time picker splits the incoming seconds with DigitalDisplayUtil.secondToTime
 * and keeps each part in remembered state. On any wheel change it reports the new total in seconds
 * through the callback. Minute and second ranges follow the current hour: at hour 12 both are
 * 0..1, at hour 0 minutes run 1..60 and seconds 0..60, and otherwise both run 0..60. Because h, m
 * and s are remembered without keys, a later change of the incoming value is not parsed again.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * timePicker expects secondToTime to return at least three colon-separated fields; fewer would throw
 * on index 2.
 */
object ComposableSingletonsComposePickerKt {
    // Single picker for values 1..200
    internal val numberPicker: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { element, function ->
        var element = element
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = 1..200,
            1,
            initValue = element,
            onValueChange = { value ->
                element = value
                function.invoke(element)
            }
        )
    }

    // Hour, minute and second pickers; reports the total time in seconds
    internal val timePicker: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { element, function ->
        val normalTime = DigitalDisplayUtil.secondToTime(element)
        val h = remember { mutableStateOf(normalTime.split(":")[0].toInt()) }
        val m = remember { mutableStateOf(normalTime.split(":")[1].toInt()) }
        val s = remember { mutableStateOf(normalTime.split(":")[2].toInt()) }

        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = 0..13,
            1,
            initValue = h.value,
            onValueChange = remember(`h`, function, `m`, `s`) {
                { value: Int ->
                    h.value = value
                    // Reads the latest state of the other two wheels, so the total always carries
                    // all three parts: h=1, m=2, s=3 gives 3600 + 120 + 3 = 3723.
                    function.invoke(h.value * 60 * 60 + m.value * 60 + s.value)
                }
            }
        )
        Text(
            text = "-",
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(alignment = Alignment.CenterVertically)
        )
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = if (h.value == 12) 0..1 else if (h.value == 0) 1..60 else 0..60,
            1,
            initValue = m.value,
            onValueChange = remember(`m`, function, `h`, `s`) {
                { value: Int ->
                    m.value = value
                    // Same formula after the minute update. At hour 0 the lowest minute is 1, so
                    // the smallest total this wheel can produce there is 60 seconds plus s.
                    function.invoke(h.value * 60 * 60 + m.value * 60 + s.value)
                }
            }
        )
        Text(
            text = "-",
            color = colorResource(id = R.color.colorPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(alignment = Alignment.CenterVertically)
        )
        BasePickerView(
            modifier = Modifier.fillMaxHeight().width(50.dp),
            range = 0..(if (h.value == 12) 1 else 60),
            1,
            initValue = s.value,
            onValueChange = remember(`s`, function, `h`, `m`) {
                { value: Int ->
                    s.value = value
                    // Same formula after the second update. At hour 12 with m=1 and s=1 the total
                    // is 43200 + 60 + 1 = 43261.
                    function.invoke(h.value * 60 * 60 + m.value * 60 + s.value)
                }
            }
        )
    }
}
