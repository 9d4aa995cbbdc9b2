package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.computerSpeedNotRound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

/**
 * 根据当前抽屉类型动态渲染对应的选择器（时间、距离、热量等）
 */
@Composable
fun ColumnScope.WarningConfigDrawerContent(
    activity: WarningConfigActivity,
    drawerType: MutableState<DrawerType>,
    scope: CoroutineScope
) {

    // The height stays at 280dp for every drawer type, including Null, where the panel is empty.
    Column(
        modifier = Modifier
            .height(280.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Reading drawerType.value here makes this panel recompose whenever the drawer type
        // changes. Every picker below closes the drawer by setting it back to Null.
        val type = drawerType.value

        when (type) {
            DrawerType.Time -> {
                activity.TimePicker(
                    value = activity.viewModel.timeThreshold,
                    onValueChange = {
                        scope.launch {
                            // The new value is not read here. A change from the picker only closes
                            // the drawer, and the state write is posted through scope.
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.Distance -> {
                activity.DistancePicker(
                    value = activity.viewModel.distanceThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.Calorie -> {
                activity.CaloriePicker(
                    value = activity.viewModel.calorieThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.Speed -> {
                activity.SpeedPicker(
                    autoSaveRange = (activity.viewModel as ConfigViewModel).speedRange.run {
                        Range(
                            lower.computerSpeedNotRound.toDouble(),
                            upper.computerSpeedNotRound.toDouble(),
                        )
                    },
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.HeartRate -> {
                activity.HeartRatePicker(
                    autoSaveRange = activity.viewModel.heartRateRange,
                    displayRange = IntRange(30, 251),
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.Cadence -> {
                activity.AutoSaveInRangePicker(
                    title = activity.getString(R.string.cadence),
                    unit = "rpm",
                    autoSaveRange = activity.viewModel.cadenceRange,
                    displayRange = IntRange(1, 251),
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.Power -> {
                activity.PowerPicker(
                    autoSaveRange = activity.viewModel.powerRange,
                    displayRange = IntRange(1, 2501),
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
                // This second picker is bound to the same powerRange and displayRange as
                // PowerPicker above, and it closes the drawer the same way.
                activity.AutoSaveInRangePicker(
                    title = activity.getString(R.string.power),
                    unit = "w",
                    autoSaveRange = activity.viewModel.powerRange,
                    displayRange = IntRange(1, 2501),
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.WaterTime -> {
                // The water and supply reminders reuse the time, distance and calorie pickers,
                // each bound to its own threshold in the view model.
                activity.TimePicker(
                    value = activity.viewModel.waterTimeThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.WaterDistance -> {
                activity.DistancePicker(
                    value = activity.viewModel.waterDistanceThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.SupplyTime -> {
                activity.TimePicker(
                    value = activity.viewModel.supplyTimeThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.SupplyDistance -> {
                activity.DistancePicker(
                    value = activity.viewModel.supplyDistanceThreshold,
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            DrawerType.SupplyCalorie -> {
                activity.CaloriePicker(
                    value = activity.viewModel.supplyCalorieThreshold,
                    displayRange = IntRange(50, 1000),
                    onValueChange = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) {
                        {
                            drawerType.value = DrawerType.Null
                        }
                    })
            }

            // Null is the closed state and draws nothing inside the fixed-height column.
            DrawerType.Null -> {

            }

            else -> {

            }
        }
    }
}
