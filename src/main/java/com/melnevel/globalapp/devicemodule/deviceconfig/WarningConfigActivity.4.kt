package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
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
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.uic.compose.BasePickerView

class WarningConfigActivity : BaseActivity<ConfigViewModel>() {

    @Composable
    fun SpeedPicker(
        initSpeedRange: Range<Double>,
        onCancel: () -> Unit,
        onConfirm: (Range<Double>) -> Unit
    ) {
        // Keyed on nothing, so a later initSpeedRange is ignored while this stays in composition.
        // Cancel leaves it unreported.
        val chosenRange = remember { mutableStateOf(initSpeedRange) }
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
                Text(
                    stringResource(id = R.string.sure),
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { onConfirm(chosenRange.value) },
                    color = MaterialTheme.colors.primary,
                    fontSize = 15.sp
                )
            }
            Box(
                Modifier
                    .height(220.dp)
                    .fillMaxWidth()) {
                // This grey 44dp band is drawn first in the Box, so the picker row declared after
                // it paints on top.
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
                        // The text from oneDecimal must contain a "." or the [1] index throws. For
                        // example, 12.3 gives whole part 12 and decimal 3.
                        mutableStateOf(initSpeedRange.lower.oneDecimal().split(".")[0].toInt())
                    }
                    val lowerDecisionPart = remember {
                        mutableStateOf(initSpeedRange.lower.oneDecimal().split(".")[1].toInt())
                    }
                    val upperWholeVal = remember {
                        mutableStateOf(initSpeedRange.upper.oneDecimal().split(".")[0].toInt())
                    }
                    val upperDecisionPart = remember {
                        mutableStateOf(initSpeedRange.upper.oneDecimal().split(".")[1].toInt())
                    }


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
                            upperDecisionPart.value == 0 -> 1..upperWholeVal.value
                            else -> 1..upperWholeVal.value + 1
                        },
                        1,
                        lowerWholePart.value
                    ) { value ->
                        lowerWholePart.value = value
                        // Range.create throws IllegalArgumentException when lower exceeds upper,
                        // so the picker bounds below must keep lower at or under upper.
                        chosenRange.value = Range.create(
                            "$value.${lowerDecisionPart.value}".toDouble(),
                            "${upperWholeVal.value}.${upperDecisionPart.value}".toDouble()
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    BasePickerView(
                        Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        when {
                            // When both whole parts match, lower decimals stop at the upper
                            // decimal. With upper 20.4 and lower whole 20, the choices are .0 to
                            // .4.
                            lowerWholePart.value == upperWholeVal.value ->
                                (0..upperDecisionPart.value).map { ".$it" }
                            else -> (0..10).map { ".$it" }
                        },
                        ".${lowerDecisionPart.value}"
                    ) { value ->
                        val newVal = value.substring(1).toInt()
                        // Both the part state and chosenRange are updated here so that
                        // recomposition narrows the other pickers' choices.
                        lowerDecisionPart.value = newVal
                        chosenRange.value = Range.create(
                            "${lowerWholePart.value}.$newVal".toDouble(),
                            "${upperWholeVal.value}.${upperDecisionPart.value}".toDouble()
                        )
                    }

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
                            // A lower decimal of 9 pushes the upper whole part one above the
                            // lower. With lower 12.9, upper whole choices start at 13.
                            lowerDecisionPart.value == 9 -> {
                                lowerWholePart.value + 1..151
                            }
                            else -> lowerWholePart.value..151
                        },
                        1,
                        upperWholeVal.value
                    ) { value ->
                        upperWholeVal.value = value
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
                            // With equal whole parts, upper decimals start one above the lower
                            // decimal. With lower 20.3, the choices start at .4, so upper stays
                            // strictly greater.
                            lowerWholePart.value == upperWholeVal.value -> (lowerDecisionPart.value + 1..10).map { ".$it" }
                            // At whole part 150 only .0 and .1 are offered.
                            upperWholeVal.value == 150 -> (0..1).map { ".$it" }
                            else -> (0..10).map { ".$it" }
                        },
                        ".${upperDecisionPart.value}"
                    ) { value ->
                        val newVal = value.substring(1).toInt()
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
}
