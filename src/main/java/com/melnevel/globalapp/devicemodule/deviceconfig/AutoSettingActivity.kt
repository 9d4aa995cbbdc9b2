/*
 * Shows a device's auto-setting screen in Compose, hosted by an activity with its own view model.
 * onCreate reports a click event, then builds content that holds a bottom drawer state and a
 * drawer type, keeps the two in step through two launched effects, and draws the screen inside the
 * theme using the view model's placeholder flag. Two composables are offered for that content: a
 * switch row with an optional speed slider, and a distance number picker. Slider values travel as
 * fractions from 0 to 1 and are scaled to speeds only for display.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BaseNumberPicker
import com.melnevel.globalapp.uic.compose.LocalePlaceholder
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * Binds the base activity to AutoSettingViewModel, which initViewModel supplies.
 */
class AutoSettingActivity : BaseActivity<AutoSettingViewModel>() {

    /**
     * 自动开始记录，自动暂停记录
     */
    @Composable
    fun StartAutomaticallyOrAutomaticPause(
        open: Boolean,
        title: String,
        value: Float,
        supportThreshold: Boolean = false,
        onCheckedChange: ((Boolean) -> Unit)?,
        onValueChangeFinished: (Float) -> Unit
    ) {
        // When the placeholder flag is set, the title is drawn with a shimmer and the switch is
        // left out, so nothing can be toggled in that state.
        val isPlaceHolder = LocalePlaceholder.current
        // Top of the speed scale: 20 for metric units, 12 otherwise. It sets both the slider's
        // step count and the displayed number.
        val maxSpeed = if (mUnitTypeLength == UnitType.Metric) 20 else 12
        // Local copy of the slider position so drags redraw at once. It starts at 0f and is
        // replaced by value only after the first composition, so the first frame shows 0.
        var sliderValue by remember {
            mutableStateOf(0f)
        }
        // Re-runs whenever value changes, overwriting any local drag position with the caller's
        // value.
        LaunchedEffect(value) {
            sliderValue = value
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(start = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .placeholder(
                            visible = isPlaceHolder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 14.sp,
                )
                if (!isPlaceHolder) {
                    Switch(
                        checked = open,
                        onCheckedChange = onCheckedChange,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary,
                            checkedTrackColor = MaterialTheme.colors.primary,
                        )
                    )
                }
            }
            // The slider row appears only when the caller enables thresholds and the switch is on.
            // Hiding the row keeps sliderValue remembered.
            if (supportThreshold && open) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(start = 12.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The slider keeps the default 0..1 range. steps = maxSpeed - 1 splits that
                    // range into maxSpeed equal intervals; for metric this gives 19 steps and
                    // stops at 0, 0.05, ... up to 1. Tick marks are transparent. Only the end of a
                    // drag is reported, and it reports the fraction, not the speed.
                    Slider(
                        value = sliderValue,
                        onValueChange = {
                            sliderValue = it
                        },
                        modifier = Modifier.fillMaxWidth(0.86f),
                        steps = maxSpeed - 1,
                        onValueChangeFinished = {
                            onValueChangeFinished.invoke(sliderValue)
                        },
                        colors = SliderDefaults.colors(
                            activeTickColor = Color.Transparent,
                            inactiveTickColor = Color.Transparent
                        )
                    )
                    // The speed label is the fraction times maxSpeed, truncated to Int, followed
                    // by the speed unit text. For example, 0.35 * 20 gives 7 in metric.
                    Text(
                        text = "${(sliderValue * maxSpeed).toInt()} ${speedUnit()}",
                        color = colorResource(id = R.color.color_494A4E),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    @Composable
    fun TwoDecimalDistancePicker(
        initDistance: Int,
        onCancel: () -> Unit,
        onConfirm: (Int) -> Unit
    ) {
        // The picker title comes from the distance string resource, and the unit text comes from
        // lengthUnit().
        val title = getString(R.string.distance)
        val unit = lengthUnit()
        // Starts at initDistance and passes cancel and confirm straight through, so the confirmed
        // Int reaches onConfirm unchanged. The picker body is the shared decimalPicker content.
        BaseNumberPicker(
            title = title,
            unit = unit,
            defaultValue = initDistance,
            onCancel = onCancel,
            onConfirm = onConfirm,
            content = ComposableSingletonsAutoSettingActivityKt.decimalPicker
        )
    }

    /**
     * viewModels() ties the instance to this activity's view-model store, so repeated calls return
     * the same object, including across configuration changes.
     */
    override fun initViewModel(): AutoSettingViewModel {
        return viewModels<AutoSettingViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports a click event on each creation with the connected device's name. If no handler
        // or device info is present, it sends an empty string.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            18,
        )
        setContent {
            val coroutineScope = rememberCoroutineScope()
            val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
            // Holds which drawer content is wanted, starting at DrawerType.Null.
            val drawerType = remember { mutableStateOf(DrawerType.Null) }

            // Runs syncDrawerState again each time the requested drawer type changes, in a
            // coroutine tied to this composition.
            LaunchedEffect(key1 = drawerType.value) {
                syncDrawerState(drawerState, drawerType)
            }

            // Runs hideDrawerTypeIfClosed each time the drawer flips between closed and not
            // closed.
            LaunchedEffect(key1 = drawerState.isClosed) {
                hideDrawerTypeIfClosed(drawerState, drawerType)
            }

            // The theme reads the view model's placeholder flag on each recomposition.
            QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
                // The content function builds a composable from the activity, the drawer state,
                // the type holder and the scope, and that composable is invoked at once.
                AutoSettingActivityOnCreateContent(this@AutoSettingActivity, drawerState, drawerType, coroutineScope)()
            }
        }
    }

}
