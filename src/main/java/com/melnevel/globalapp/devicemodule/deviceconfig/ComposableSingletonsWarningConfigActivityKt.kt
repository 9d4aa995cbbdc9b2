/*
 * Supplies two wheel pickers that report a number through an (Int) -> Unit callback. The decimal
 * picker joins a whole wheel and a hundredths wheel into one value. The time picker splits a
 * second count across three wheels and reports the total in seconds, and its hours wheel decides
 * which ranges the other two wheels offer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.setLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.util.DigitalDisplayUtil

internal object ComposableSingletonsWarningConfigActivityKt {
    /**
     * 小数位parser,采用多个滚轮符合显示让用户选择
     */
    @Suppress("TestFunctionName")
    internal var decimalPicker: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { maxNumber, onValueChange ->
        var firstNumber = (maxNumber.getLength().twoDecimals().split(".")).get(0).toInt()
        var secondNumber = (maxNumber.getLength().twoDecimals().split(".")).get(1).toInt()
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), 1..100, 1, firstNumber) { number ->
            firstNumber = number
            // BasePickerView leaves out range.last, so the second wheel stops at 99 and picks 3 and
            // 99 give 3.99 before setLength.
            onValueChange((firstNumber + secondNumber / 100.0).setLength().toInt())
        }
        Text(text = ".", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), 0..100, 1, secondNumber) { decimalNumber ->
            secondNumber = decimalNumber
            // These locals are not remembered, so each recomposition resets them from maxNumber.
            // Each callback still reads the other wheel's latest pick from the shared local.
            onValueChange((firstNumber + secondNumber / 100.0).setLength().toInt())
        }
    }

    /**
     * 时间display parser,采用多个滚轮符合显示让用户选择
     */
    @Suppress("TestFunctionName")
    internal var timePicker: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { maxTimeSecond, onValueChange ->
        val time = DigitalDisplayUtil.secondToTime(maxTimeSecond)
        var firstNumber by remember { mutableStateOf(time.split(":").get(0).toInt()) }
        var secondNumber by remember { mutableStateOf(time.split(":").get(1).toInt()) }
        var thirdNumber by remember { mutableStateOf(time.split(":").get(2).toInt()) }
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), 0..13, 1, firstNumber) { number ->
            firstNumber = number
            // The three remembered states are seeded from secondToTime only on first composition.
            // That text must split into three colon-separated integers. Picks of 1, 30 and 15
            // report 1 * 3600 + 30 * 60 + 15 = 5415 seconds.
            onValueChange(firstNumber * 60 * 60 + secondNumber * 60 + thirdNumber)
        }
        Text(text = "-", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), if (firstNumber != 0) if (firstNumber != 12) 0..60 else 0..1 else 1..60, 1, secondNumber) { decimalNumber ->
            secondNumber = decimalNumber
            // The minutes range follows the hours state: 1..60 at hours 0, 0..1 at hours 12, and
            // 0..60 otherwise. Changing hours recomposes this wheel with the new range.
            onValueChange(firstNumber * 60 * 60 + secondNumber * 60 + thirdNumber)
        }
        Text(text = "-", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), if (firstNumber == 12) 0..1 else 0..60, 1, thirdNumber) { decimalNumber ->
            thirdNumber = decimalNumber
            // The seconds wheel narrows to 0..1 only at hours 12. Each callback stores its own
            // wheel's value before summing, so the total includes the new pick.
            onValueChange(firstNumber * 60 * 60 + secondNumber * 60 + thirdNumber)
        }
    }
}
