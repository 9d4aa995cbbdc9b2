/*
 * Shows two scrolling wheels with a primary-coloured dot between them, one for a whole part and
 * one for hundredths, and reports each pick to the caller as an Int. The wheels start from the Int
 * the caller passes in.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.setLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.uic.compose.BasePickerView

internal object ComposableSingletonsAutoSettingActivityKt {
    /**
     * 小数位parser,采用多个滚轮符合显示让用户选择
     */
    internal var decimalPicker: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { maxNumber, onValueChange ->
        var firstNumber = (maxNumber.getLength().twoDecimals().split(".")).get(0).toInt()
        var secondNumber = (maxNumber.getLength().twoDecimals().split(".")).get(1).toInt()
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), 1..100, 1, firstNumber) { number ->
            firstNumber = number
            // The start values come from splitting the twoDecimals text at '.'. That text must
            // have two integer parts, or get(1) or toInt throws. Both callbacks share these plain
            // locals, so picks 3 and 25 give 3 + 25 / 100.0 = 3.25 before setLength and toInt.
            onValueChange((firstNumber + secondNumber / 100.0).setLength().toInt())
        }
        Text(text = ".", modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(R.color.colorPrimary), textAlign = TextAlign.Center)
        BasePickerView(Modifier.fillMaxHeight().width(50.dp), 0..100, 1, secondNumber) { decimalNumber ->
            secondNumber = decimalNumber
            onValueChange((firstNumber + secondNumber / 100.0).setLength().toInt())
        }
    }
}
