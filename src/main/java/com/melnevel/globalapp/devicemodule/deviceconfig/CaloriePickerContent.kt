/*
 * Builds composable row content that shows one full-height, 50 dp wide BasePickerView over
 * calRange, starting at the caller's value and reporting picks through CaloriePickerValueCallback.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.uic.compose.BasePickerView
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

internal class CaloriePickerContent(
    private val calRange: IntRange
) {
    val content: @Composable RowScope.(Int, (Int) -> Unit) -> Unit = { value, onValueChange ->
        val firstNumber = Ref.IntRef()
        firstNumber.element = value
        BasePickerView(
            Modifier.fillMaxHeight().width(50.dp),
            calRange,
            1,
            firstNumber.element,
            onValueChange = CaloriePickerValueCallback(firstNumber, onValueChange)
        )
    }
}
