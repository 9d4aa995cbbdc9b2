/*
 * Builds the device's warning settings screen as a vertically scrolling list of WarningItem rows.
 * Every row reads its values from the activity's viewModel and writes its values back there. Two
 * viewModel flags pick what is shown: drinkWaterArrow and supplyRangeArrow. When both are false,
 * the main list appears, and each row in it is gated on the connected handler supporting that
 * alarm type. When a flag is true, the matching sub-page of mode choices appears, and both
 * sub-pages stack if both flags are set. Tapping a row only writes a DrawerType into the shared
 * drawerStatus state, so the caller decides what opens for that type.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getComputerSpeedNotRound
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.oneDecimal
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * Receives the activity so that the body can reach its viewModel and getString through
 * with(activity). The drawerStatus state belongs to the caller, which is how row clicks reach
 * whatever surface reacts to the selected DrawerType.
 */
@Composable
internal fun WarningConfigContent(activity: WarningConfigActivity, drawerStatus: MutableState<DrawerType>) {

    // The outer column carries the grey backdrop and the vertical scroll. rememberScrollState
    // keeps the scroll offset across recompositions, so changing a toggle does not jump the list
    // back to the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
            .verticalScroll(rememberScrollState())
    ) {

        // The inner white column holds all the rows, so the grey backdrop shows only below the
        // last row when the list is shorter than the screen.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 8.dp)
        ) {
            // Inside this block, viewModel and getString resolve against the activity, so any
            // change to how the activity exposes viewModel affects every row below.
            with(activity) {


                // The main list renders only when neither sub-page flag is set. Up to nine rows
                // can appear here, depending on which function types the handler supports.
                if (!viewModel.drinkWaterArrow && !viewModel.supplyRangeArrow) {

                    //时间预警
                    viewModel.currBleManagerHandler?.let {
                        // Each row reads currBleManagerHandler again and checks its own function
                        // type. With a null handler, no main row is drawn, and with an unsupported
                        // feature, only that row is skipped.
                        if (compatible(DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION, it)) {
                            // onCheckdChange is wrapped in remember(viewModel), so the same lambda
                            // instance is reused across recompositions until the viewModel
                            // instance changes.
                            WarningItem(
                                checked = viewModel.timeThresholdEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        // Only the enable flag changes, and the stored
                                        // timeThreshold stays as it was, so turning the alarm back
                                        // on restores the previous value.
                                        viewModel.timeThresholdEnable = it
                                    }
                                },
                                title = getString(R.string.time),
                                prompt = "[00:01:00, 12:00:00]",//时间的范围是： 00:01:00-12:00:00
                                value = DigitalDisplayUtil.secondToTime(viewModel.timeThreshold),
                                onItemClick = remember(drawerStatus) {
                                    {
                                        // Selecting the row does not edit the value here. It only
                                        // sets drawerStatus to Time, and the editing happens
                                        // wherever drawerStatus is observed.
                                        drawerStatus.value = DrawerType.Time
                                    }
                                }
                            )
                        }
                    }

                    //距离预警
                    viewModel.currBleManagerHandler?.let {
                        // The distance row appends lengthUnit() to both the prompt and the value,
                        // so the two always show the same unit label.
                        if (compatible(DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION, it)) {
                            // The value passes distanceThreshold through getLength and then
                            // twoDecimals before the unit suffix is added. The prompt range is a
                            // fixed display string and is not checked against the stored value
                            // here.
                            WarningItem(
                                checked = viewModel.distanceThresholdEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.distanceThresholdEnable = it
                                    }
                                },
                                title = getString(R.string.distance),
                                prompt = "[1.00, 99.99]" + viewModel.lengthUnit(),//里程的范围是： 1.00-99.99
                                value = viewModel.distanceThreshold.getLength().twoDecimals() + viewModel.lengthUnit(),

                                onItemClick = remember(drawerStatus) {
                                    {
                                        // Selecting the row opens the Distance drawer type through
                                        // the shared state, exactly as the time row does with
                                        // Time.
                                        drawerStatus.value = DrawerType.Distance
                                    }
                                }
                            )
                        }
                    }


                    //卡路里预警
                    viewModel.currBleManagerHandler?.let {
                        // Calorie support is checked separately from distance and time, so a
                        // device can show any subset of these rows.
                        if (compatible(DeviceInformation.FunctionType.ALARM_CALORIE_FUNCTION, it)) {
                            // Unlike distance and speed, calories get no unit conversion. The raw
                            // calorieThreshold integer is shown with a fixed "Kcal" suffix.
                            WarningItem(
                                checked = viewModel.calorieThresholdEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.calorieThresholdEnable = it
                                    }
                                },
                                title = getString(R.string.calories),
                                prompt = "[1, 999]Kcal",//卡路里的范围是： 1-999
                                value = viewModel.calorieThreshold.toString() + "Kcal",

                                onItemClick = remember(drawerStatus) {
                                    {
                                        drawerStatus.value = DrawerType.Calorie
                                    }
                                }
                            )
                        }
                    }


                    //速度预警
                    viewModel.currBleManagerHandler?.let {
                        // The speed row shows a two-sided range and not a single threshold, and
                        // one toggle enables or disables both bounds together.
                        if (compatible(DeviceInformation.FunctionType.ALARM_SPEED_FUNCTION, it)) {
                            // Speed bounds come from speedRange.lower and speedRange.upper, each
                            // passed through getComputerSpeedNotRound and then oneDecimal. The
                            // shown text has the form "<" + lower + " | >" + upper + speedUnit().
                            // Heart rate, cadence and power read first and last instead.
                            WarningItem(
                                checked = viewModel.speedRangeEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.speedRangeEnable = it
                                    }
                                },
                                title = getString(R.string.speed),
                                prompt = "[1, 150]" + viewModel.speedUnit(),//速度的范围是： 1-150
                                value = "<" + viewModel.speedRange.lower.getComputerSpeedNotRound()
                                    .oneDecimal() + " | >" + viewModel.speedRange.upper.getComputerSpeedNotRound()
                                    .oneDecimal() + viewModel.speedUnit(),

                                onItemClick = remember(drawerStatus) {
                                    {
                                        drawerStatus.value = DrawerType.Speed
                                    }
                                }
                            )
                        }
                    }


                    //心率
                    viewModel.currBleManagerHandler?.let {
                        // The heart rate row uses the same two-bound layout as speed but with no
                        // conversion. For example, a range whose first is 60 and last is 180
                        // displays as "<60 | >180bpm".
                        if (compatible(DeviceInformation.FunctionType.ALARM_HRM_FUNCTION, it)) {
                            // The prompt's 30 to 250 span is text only, and nothing in this
                            // composable clamps heartRateRange.
                            WarningItem(
                                checked = viewModel.heartRateRangeEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.heartRateRangeEnable = it
                                    }
                                },
                                title = getString(R.string.heart_rate),
                                prompt = "[30, 250]bpm",//心率的范围是： 30-250
                                value = "<" + viewModel.heartRateRange.first + " | >" + viewModel.heartRateRange.last + "bpm",
                                onItemClick = remember(drawerStatus) {
                                    {
                                        drawerStatus.value = DrawerType.HeartRate
                                    }
                                }
                            )
                        }
                    }


                    //踏频
                    viewModel.currBleManagerHandler?.let {
                        // Cadence follows the heart rate pattern. A cadenceRange with first 70 and
                        // last 110 renders as "<70 | >110rpm".
                        if (compatible(DeviceInformation.FunctionType.ALARM_CAD_FUNCTION, it)) {
                            // The enable flag and the range are separate viewModel fields, so
                            // toggling off leaves cadenceRange untouched.
                            WarningItem(
                                checked = viewModel.cadenceRangeEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.cadenceRangeEnable = it
                                    }
                                },
                                title = getString(R.string.cadence),
                                prompt = "[1, 250]rpm",//踏频的范围是： 1-250
                                value = "<" + viewModel.cadenceRange.first + " | >" + viewModel.cadenceRange.last + "rpm",
                                onItemClick = remember(drawerStatus) {
                                    {
                                        drawerStatus.value = DrawerType.Cadence
                                    }
                                }
                            )
                        }
                    }


                    //功率
                    viewModel.currBleManagerHandler?.let {
                        // Power uses the same first/last layout with a lowercase "w" suffix. For
                        // example, 100 and 400 display as "<100 | >400w".
                        if (compatible(DeviceInformation.FunctionType.ALARM_PWR_FUNCTION, it)) {
                            WarningItem(
                                checked = viewModel.powerRangeEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.powerRangeEnable = it
                                    }
                                },
                                title = getString(R.string.power),
                                prompt = "[1,2500]w",//功率的范围是： 1-2500
                                value = "<" + viewModel.powerRange.first + " | >" + viewModel.powerRange.last + "w",
                                onItemClick = remember(drawerStatus) {
                                    {
                                        drawerStatus.value = DrawerType.Power
                                    }
                                }
                            )
                        }
                    }


                    //补水
                    viewModel.currBleManagerHandler?.let {
                        // The drinking row summarises whichever single mode drinkWaterType
                        // currently holds. The mode itself is chosen on the drink sub-page.
                        if (compatible(DeviceInformation.FunctionType.ALARM_DRINK_WATER_FUNCTION, it)) {
                            // The value is the mode's des, a full-width colon, and that mode's
                            // threshold.
                            WarningItem(
                                checked = viewModel.waterThresholdEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.waterThresholdEnable = it
                                    }
                                },
                                title = getString(R.string.drinking),
                                prompt = "按时间或者按距离",//按里程和按时间只能选择其中的一种
                                value = viewModel.drinkWaterType.des + "：" + when (viewModel.drinkWaterType) {
                                    // WaterTime formats waterTimeThreshold with secondToTime.
                                    // Every other drinkWaterType falls to the else branch and
                                    // shows waterDistanceThreshold with the length unit.
                                    DrinkWaterType.WaterTime -> DigitalDisplayUtil.secondToTime(
                                        viewModel.waterTimeThreshold
                                    )

                                    else -> viewModel.waterDistanceThreshold.getLength().twoDecimals() + viewModel.lengthUnit()
                                },
                                onItemClick = remember(activity, drawerStatus) {
                                    // Unlike the other rows, the click handler here comes from
                                    // WarningConfigDrinkSetLambda. It is remembered against both
                                    // activity and drawerStatus, so it is rebuilt only when either
                                    // of them changes.
                                    WarningConfigDrinkSetLambda(activity, drawerStatus)
                                }
                            )
                        }
                    }


                    //补给
                    viewModel.currBleManagerHandler?.let {
                        // The supply row is the three-mode counterpart of the drinking row, and
                        // its mode is chosen on the supply sub-page.
                        if (compatible(DeviceInformation.FunctionType.ALARM_FOOD_FUNCTION, it)) {
                            // The summary value is the supplyType's des, a full-width colon, and
                            // the threshold belonging to that type.
                            WarningItem(
                                checked = viewModel.supplyThresholdEnable,
                                onCheckdChange = remember(viewModel) {
                                    {
                                        viewModel.supplyThresholdEnable = it
                                    }
                                },
                                title = getString(R.string.supply),
                                prompt = "按消耗、按时间或者按距离",//按消耗、按里程和按时间只能选择其中的一种
                                value = viewModel.supplyType.des + "：" + when (viewModel.supplyType) {
                                    // SupplyDistance shows supplyDistanceThreshold converted with
                                    // getLength and then twoDecimals, followed by the length unit.
                                    SupplyType.SupplyDistance -> viewModel.supplyDistanceThreshold.getLength()
                                        .twoDecimals() + viewModel.lengthUnit()
                                    // SupplyTime shows supplyTimeThreshold through secondToTime.
                                    // Any remaining supplyType reaches the else branch and shows
                                    // supplyCalorieThreshold with "Kcal".
                                    SupplyType.SupplyTime -> DigitalDisplayUtil.secondToTime(
                                        viewModel.supplyTimeThreshold
                                    )

                                    else -> viewModel.supplyCalorieThreshold.toString() + "Kcal"
                                },
                                onItemClick = remember(activity, drawerStatus) {
                                    // The click handler comes from WarningConfigFoodSetLambda and
                                    // is cached against activity and drawerStatus, just like the
                                    // drinking row.
                                    WarningConfigFoodSetLambda(activity, drawerStatus)
                                }
                            )
                        }
                    }

                }


                //补水下一页
                if (viewModel.drinkWaterArrow) {
                    // The drink sub-page rows behave like radio buttons. Each checked state is
                    // derived from drinkWaterType, so at most one of the two is checked at a time.
                    // These rows are not gated on currBleManagerHandler or compatible.
                    WarningItem(
                        checked = viewModel.drinkWaterType == DrinkWaterType.WaterTime,
                        onCheckdChange = remember(activity) {
                            {
                                // The incoming boolean is ignored and the type is always set to
                                // WaterTime. Unchecking the selected row therefore leaves it
                                // selected instead of clearing the mode.
                                viewModel.drinkWaterType = DrinkWaterType.WaterTime
                            }
                        },
                        title = getString(R.string.by_time),
                        prompt = "喝水按时间",
                        value = DigitalDisplayUtil.secondToTime(viewModel.waterTimeThreshold),
                        onItemClick = remember(drawerStatus) {
                            {
                                // Tapping the row body opens the WaterTime drawer type without
                                // changing the selected mode, so a user can edit a threshold for a
                                // mode that is not active.
                                drawerStatus.value = DrawerType.WaterTime
                            }
                        },
                        rangeArrow = false
                    )

                    // The distance choice mirrors the time choice. Selecting it sets
                    // drinkWaterType to WaterDistance, which unchecks the time row on the next
                    // recomposition.
                    WarningItem(
                        checked = viewModel.drinkWaterType == DrinkWaterType.WaterDistance,
                        onCheckdChange = remember(activity) {
                            {
                                // As with the time row, the boolean is ignored, so this row can
                                // only be selected and never cleared here.
                                viewModel.drinkWaterType = DrinkWaterType.WaterDistance
                            }
                        },
                        title = getString(R.string.by_distance),
                        prompt = "喝水按距离",
                        value = viewModel.waterDistanceThreshold.getLength()
                            .twoDecimals() + viewModel.lengthUnit(),
                        onItemClick = remember(drawerStatus) {
                            {
                                // Opens the WaterDistance drawer type. The value shown above uses
                                // the same getLength, twoDecimals and unit formatting as the main
                                // list's drinking summary.
                                drawerStatus.value = DrawerType.WaterDistance
                            }
                        },
                        rangeArrow = false
                    )
                }

                //补给下一页
                if (viewModel.supplyRangeArrow) {
                    // The supply sub-page has three rows with the same radio behaviour, keyed on
                    // supplyType. Titles come from each SupplyType's des instead of a string
                    // resource, so they match the prefix in the main row's summary.
                    WarningItem(
                        checked = viewModel.supplyType == SupplyType.SupplyCalorie,
                        onCheckdChange = remember(activity) {
                            {
                                // Selecting this row always sets supplyType to SupplyCalorie,
                                // whatever boolean the checkbox reports.
                                viewModel.supplyType = SupplyType.SupplyCalorie
                            }
                        },
                        title = SupplyType.SupplyCalorie.des,
                        prompt = "补给按消耗",
                        value = viewModel.supplyCalorieThreshold.toString() + "Kcal",
                        onItemClick = remember(drawerStatus) {
                            {
                                // Opens the SupplyCalorie drawer type, and the main supply row
                                // shows this same threshold with "Kcal".
                                drawerStatus.value = DrawerType.SupplyCalorie
                            }
                        },
                        rangeArrow = false
                    )
                    // The time option checks itself only when supplyType equals SupplyTime.
                    WarningItem(
                        checked = viewModel.supplyType == SupplyType.SupplyTime,
                        onCheckdChange = remember(activity) {
                            {
                                // Selecting this row sets supplyType to SupplyTime, which unchecks
                                // the calorie and distance options.
                                viewModel.supplyType = SupplyType.SupplyTime
                            }
                        },
                        title = SupplyType.SupplyTime.des,
                        prompt = "补给按时间",
                        value = DigitalDisplayUtil.secondToTime(viewModel.supplyTimeThreshold),
                        onItemClick = remember(drawerStatus) {
                            {
                                // Opens the SupplyTime drawer type without changing which supply
                                // mode is active.
                                drawerStatus.value = DrawerType.SupplyTime
                            }
                        },
                        rangeArrow = false
                    )
                    // The distance option completes the three-way choice. Its value uses the same
                    // length formatting as the main supply summary.
                    WarningItem(
                        checked = viewModel.supplyType == SupplyType.SupplyDistance,
                        onCheckdChange = remember(activity) {
                            {
                                // Selecting this row always sets supplyType to SupplyDistance, and
                                // it cannot be cleared by tapping again.
                                viewModel.supplyType = SupplyType.SupplyDistance
                            }
                        },
                        title = SupplyType.SupplyDistance.des,
                        prompt = "补给按距离",
                        value = viewModel.supplyDistanceThreshold.getLength()
                            .twoDecimals() + viewModel.lengthUnit(),
                        onItemClick = remember(drawerStatus) {
                            {
                                // Opens the SupplyDistance drawer type through the shared
                                // drawerStatus state.
                                drawerStatus.value = DrawerType.SupplyDistance
                            }
                        },
                        rangeArrow = false
                    )
                }
            }
        }

    }

}
