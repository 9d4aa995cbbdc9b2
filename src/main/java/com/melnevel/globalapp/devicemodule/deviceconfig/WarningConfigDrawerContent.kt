/*
 * Fills the bottom drawer of the warning configuration screen with a picker chosen by the current
 * DrawerType value. Each branch seeds its picker from the matching activity.viewModel threshold or
 * range. It then passes a cancel lambda that resets drawerType to Null, and a remembered confirm
 * handler built from activity and drawerType. Setting drawerType to Null recomposes this column
 * into its empty branch.
 */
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

    // Background comes before padding in the modifier chain, so the white fill covers the whole
    // fixed 280dp height while the content is inset 16dp from the bottom. Every picker, and the
    // empty Null state, gets this same box.
    Column(
        modifier = Modifier
            .height(280.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Reading the state value here subscribes this composable scope to drawerType, so any
        // write, such as a cancel setting Null, recomposes the column into a different branch.
        val type = drawerType.value

        when (type) {
            DrawerType.Time -> {
                // remember keyed on activity and drawerType keeps one TimeThresholdSelected
                // instance across recompositions and builds a new one only when either key
                // changes. Each when branch has its own remembered slot, which is discarded when
                // the drawer switches to another type.
                activity.TimePicker(
                    initTime = activity.viewModel.timeThreshold,
                    onCancel = {
                        scope.launch {
                            // Cancel only closes the drawer; the state write is posted through scope.
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { TimeThresholdSelected(activity, drawerType) })
            }

            // Distance, WaterDistance and SupplyDistance all reuse DistancePicker; they differ
            // only in the initial threshold and the confirm handler.
            DrawerType.Distance -> {
                activity.DistancePicker(
                    initDistance = activity.viewModel.distanceThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { DistanceThresholdListener(activity, drawerType) })
            }

            // No calRange argument is given here, so CaloriePicker uses its own default range for
            // this branch.
            DrawerType.Calorie -> {
                activity.CaloriePicker(
                    initCalorie = activity.viewModel.calorieThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { CalorieThresholdListener(activity, drawerType) })
            }

            DrawerType.Speed -> {
                activity.SpeedPicker(
                    initSpeedRange = activity.viewModel.speedRange.run {
                        // Each stored speedRange bound is passed through computerSpeedNotRound and
                        // widened to Double before the picker's initial range is built.
                        // android.util.Range throws IllegalArgumentException if the converted
                        // lower bound exceeds the upper one.
                        Range(
                            lower.computerSpeedNotRound.toDouble(),
                            upper.computerSpeedNotRound.toDouble(),
                        )
                    },
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { SpeedRangeListener(activity, drawerType) })
            }

            // IntRange is inclusive at both ends, so 30..251 offers 222 selectable heart-rate
            // values.
            DrawerType.HeartRate -> {
                activity.HeartRatePicker(
                    initRange = activity.viewModel.heartRateRange,
                    limitRange = IntRange(30, 251),
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { WarningConfigHeartRateRangeSelected(activity, drawerType) })
            }

            // Cadence reuses the generic AutoSaveInRangePicker with a localized title from
            // resources and a fixed rpm unit label. Its limits run inclusively from 1 to 251,
            // which gives 251 values.
            DrawerType.Cadence -> {
                activity.AutoSaveInRangePicker(
                    title = activity.getString(R.string.cadence),
                    unit = "rpm",
                    initRange = activity.viewModel.cadenceRange,
                    limitRange = IntRange(1, 251),
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { WarningConfigCadenceRangeSelected(activity, drawerType) })
            }

            // Power bounds are inclusive, 1 through 2501, which gives 2501 possible values.
            DrawerType.Power -> {
                activity.PowerPicker(
                    initRange = activity.viewModel.powerRange,
                    limitRange = IntRange(1, 2501),
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { PowerRangeSelected(activity, drawerType) })
            }

            // WaterTime and SupplyTime reuse the same TimePicker as the main time threshold. They
            // differ only in which view model field seeds the picker and which handler records the
            // choice.
            DrawerType.WaterTime -> {
                activity.TimePicker(
                    initTime = activity.viewModel.waterTimeThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { WaterTimeThresholdSelected(activity, drawerType) })
            }

            DrawerType.WaterDistance -> {
                activity.DistancePicker(
                    initDistance = activity.viewModel.waterDistanceThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { WaterDistanceThresholdSelected(activity, drawerType) })
            }

            DrawerType.SupplyTime -> {
                activity.TimePicker(
                    initTime = activity.viewModel.supplyTimeThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { SupplyTimeThresholdSelected(activity, drawerType) })
            }

            DrawerType.SupplyDistance -> {
                activity.DistancePicker(
                    initDistance = activity.viewModel.supplyDistanceThreshold,
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { SupplyDistanceThresholdSelected(activity, drawerType) })
            }

            // Supply calorie selection is restricted to 50..1000 inclusive, which is 951 values,
            // unlike the plain Calorie branch above.
            DrawerType.SupplyCalorie -> {
                activity.CaloriePicker(
                    initCalorie = activity.viewModel.supplyCalorieThreshold,
                    calRange = IntRange(50, 1000),
                    onCancel = {
                        scope.launch {
                            drawerType.value = DrawerType.Null
                        }
                    },
                    onConfirm = remember(activity, drawerType) { SupplyCalorieThresholdListener(activity, drawerType) })
            }

            // Null renders nothing, yet the enclosing column still draws its empty white 280dp
            // box. Any value not matched above falls into the else branch with the same empty
            // result.
            DrawerType.Null -> {

            }

            else -> {

            }
        }
    }
}
