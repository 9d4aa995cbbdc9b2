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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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

class WarningConfigActivity : BaseActivity<ConfigViewModel>() {

    /**
     * Bottom-sheet style picker for a heart-rate alarm range in bpm. Two wheels set the lower and
     * upper bound inside limitRange, and each wheel is limited by the other's value.
     */
    @Composable
    fun HeartRatePicker(
        initRange: IntRange,
        limitRange: IntRange,
        onCancel: () -> Unit,
        onConfirm: (IntRange) -> Unit,
    ) {
        // This is the range reported on confirm. It starts as initRange, so confirming without
        // scrolling returns it unchanged. Since remember has no key, a later initRange is ignored
        // while this stays composed.
        val mainState = remember { mutableStateOf(initRange) }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Row(modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(id = R.string.cancel),
                    modifier = Modifier.clickable(interactionSource = MutableInteractionSource(), indication = null) { onCancel() },color = Color.Black, fontSize = 15.sp)
                Text(text = getString(R.string.heart_rate) + "(bpm)", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Only confirm reports a value. Cancel calls onCancel and drops any picks made so
                // far.
                Text(text = stringResource(id = R.string.sure),
                    modifier = Modifier.clickable(interactionSource = MutableInteractionSource(), indication = null) { onConfirm(mainState.value) }, color = MaterialTheme.colors.primary, fontSize = 15.sp)
            }



            Box(modifier = Modifier
                .height(220.dp)
                .fillMaxWidth(),Alignment.TopStart
            ){

                // Empty grey band centred in the 220dp box. It is declared before the picker row,
                // so it draws beneath the wheels and marks the selected line.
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

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(color = Color.Transparent),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {

                    // Each wheel's value is kept in its own state, so a pick on one wheel
                    // recomposes the other with a new range. Each pick also rebuilds mainState
                    // from the new value and the other wheel's current value.
                    val lastState = remember { mutableStateOf(initRange.first) }
                    val hRaState = remember { mutableStateOf(initRange.last) }

                    Text(
                        text = "<",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.colorPrimary)
                    )

                    // The lower wheel runs from limitRange.first up to the current upper bound.
                    // The upper wheel runs from one above the lower bound to limitRange.last. With
                    // limit 40..220 and 60..180 selected, the lower wheel offers 40..180 and the
                    // upper wheel 61..220.
                    Spacer(Modifier.width(8.dp))
                    // Lower bound picker
                    BasePickerView(
                        modifier = Modifier.fillMaxHeight(),
                        initRange = IntRange(limitRange.first,hRaState.value),
                        step = 1,
                        initValue = lastState.value,
                        onSelectResult = { value ->
                            lastState.value = value
                            mainState.value = IntRange(value, hRaState.value)
                        }
                    )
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
                        initRange = IntRange(lastState.value + 1,limitRange.last),
                        step = 1,
                        initValue = hRaState.value,
                        onSelectResult = { value ->
                            hRaState.value = value
                            mainState.value = IntRange(lastState.value, value)
                        }
                    )
                }
            }
        }
    }

}
