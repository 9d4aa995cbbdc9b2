/*
 * Builds the unit settings screen: a title bar, a three-way choice between metric, customized and
 * imperial, and, only while customized is chosen, four rows for distance, altitude, weight and
 * temperature. The screen keeps no selection of its own. Every unit shown is read from the view
 * model's mSysSetting through UnitTypeEnum.from, and every tap goes straight to a modify call on
 * the view model. The page passes callbacks down to UnitSwitchRow and CustomizeController, which
 * draw UnitSwitchItem and UnitItem elements. Each of those two elements ignores a repeat tap that
 * comes within 800 ms of the last tap it accepted.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSTitleBar

/**
 * Needs a navController whose back stack this page can pop and a view model that exposes
 * mSysSetting; the back arrow calls popBackStack.
 */
@Composable
fun AppUnitSettingPage(navController: NavHostController, viewModel: SettingsViewModel) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title bar comes before the settings check below, so it is drawn even when no
        // settings are loaded.
        IGSTitleBar(
            title = stringResource(R.string.unit_setting),
            backgroundColor = colorResource(R.color.color_f7f7f7),
            onBackClick = { navController.popBackStack() }
        )
        // Column takes an inline lambda, so this return leaves AppUnitSettingPage itself; with a
        // null mSysSetting the screen shows only the title bar and no unit controls.
        val sysSetting = viewModel.mSysSetting ?: return
        // All five units are converted once per composition and captured by the click lambdas
        // below, so each toggle flips the value that was on screen when it was composed.
        val metricUnit = UnitTypeEnum.from(sysSetting.unitMetric)
        val distanceUnit = UnitTypeEnum.from(sysSetting.unitLength)
        val altitudeUnit = UnitTypeEnum.from(sysSetting.unitHeight)
        val weightUnit = UnitTypeEnum.from(sysSetting.unitWeight)
        val tempUnit = UnitTypeEnum.from(sysSetting.unitTemperature)

        // The switch row passes the chosen enum itself to modifyUnitMetric, while the four
        // detailed setters below receive its value property instead.
        UnitSwitchRow(currUnit = metricUnit, onClick = { selectedUnit: UnitTypeEnum ->
            viewModel.modifyUnitMetric(selectedUnit)
        })

        // The per-quantity rows exist only in customized mode; choosing metric or imperial hides
        // them, and this page sends no detail-unit change when the mode switches.
        if (metricUnit == UnitTypeEnum.MIXED_SYSTEM) {
            // Each toggle is a two-way flip: METRIC becomes IMPERIAL, and any other value,
            // MIXED_SYSTEM included, becomes METRIC. For example, a distance shown as IMPERIAL
            // sends METRIC.value to modifyUnitLength.
            CustomizeController(
                distanceUnit = distanceUnit,
                altitudeUnit = altitudeUnit,
                weightUnit = weightUnit,
                temperatureUnit = tempUnit,
                onDistanceUnitClick = {
                    val dstUnit = if (distanceUnit == UnitTypeEnum.METRIC) UnitTypeEnum.IMPERIAL else UnitTypeEnum.METRIC
                    viewModel.modifyUnitLength(dstUnit.value)
                },
                onAltitudeUnitClick = {
                    val altUnit = if (altitudeUnit == UnitTypeEnum.METRIC) UnitTypeEnum.IMPERIAL else UnitTypeEnum.METRIC
                    viewModel.modifyUnitAltitude(altUnit.value)
                },
                onWeightUnitClick = {
                    val dWeightUnit = if (weightUnit == UnitTypeEnum.METRIC) UnitTypeEnum.IMPERIAL else UnitTypeEnum.METRIC
                    viewModel.modifyUnitWeight(dWeightUnit.value)
                },
                onTemperatureUnitClick = {
                    val tUnit = if (tempUnit == UnitTypeEnum.METRIC) UnitTypeEnum.IMPERIAL else UnitTypeEnum.METRIC
                    viewModel.modifyUnitTemperature(tUnit.value)
                }
            )
        }
    }
}

/**
 * Draws four full-width rows in fixed order: distance, altitude, weight, temperature. Each row's
 * text pair is chosen only by equality with METRIC, so IMPERIAL and any other value both show the
 * imperial strings. The callbacks default to doing nothing, so the rows still render when no
 * handlers are passed.
 */
@Composable
private fun CustomizeController(
    distanceUnit: UnitTypeEnum,
    altitudeUnit: UnitTypeEnum,
    weightUnit: UnitTypeEnum,
    temperatureUnit: UnitTypeEnum,
    onDistanceUnitClick: () -> Unit = {},
    onAltitudeUnitClick: () -> Unit = {},
    onWeightUnitClick: () -> Unit = {},
    onTemperatureUnitClick: () -> Unit = {}
) {
    // spacedBy(0.dp) places the rows directly against each other; the 32 dp top padding separates
    // them from the switch row above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // 距离单位
        val distanceDisplay = if (distanceUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.dist_km_m)
        } else {
            stringResource(R.string.dist_mi_ft)
        }
        // The label uses the same METRIC test as the description above, so a row's description and
        // its metric or imperial label always agree.
        val distanceUnitLabel = if (distanceUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.metric)
        } else {
            stringResource(R.string.imperial)
        }
        // The row reports only that it was tapped; the caller's lambda decides which unit to
        // switch to.
        UnitItem(
            displayText = distanceDisplay,
            unitText = distanceUnitLabel,
            modifier = Modifier.fillMaxWidth(),
            onClick = onDistanceUnitClick
        )

        // 海拔单位
        val altitudeDisplay = if (altitudeUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.elevation_km_m)
        } else {
            stringResource(R.string.elevation_mi_ft)
        }
        val altitudeUnitLabel = if (altitudeUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.metric)
        } else {
            stringResource(R.string.imperial)
        }
        UnitItem(
            displayText = altitudeDisplay,
            unitText = altitudeUnitLabel,
            modifier = Modifier.fillMaxWidth(),
            onClick = onAltitudeUnitClick
        )

        // 重量单位
        val weightDisplay = if (weightUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.weight_kg_g)
        } else {
            stringResource(R.string.weight_lb_oz)
        }
        val weightUnitLabel = if (weightUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.metric)
        } else {
            stringResource(R.string.imperial)
        }
        UnitItem(
            displayText = weightDisplay,
            unitText = weightUnitLabel,
            modifier = Modifier.fillMaxWidth(),
            onClick = onWeightUnitClick
        )

        // 温度单位
        val temperatureDisplay = if (temperatureUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.temperature_celsius)
        } else {
            stringResource(R.string.temperature_fahrenheit)
        }
        val temperatureUnitLabel = if (temperatureUnit == UnitTypeEnum.METRIC) {
            stringResource(R.string.metric)
        } else {
            stringResource(R.string.imperial)
        }
        UnitItem(
            displayText = temperatureDisplay,
            unitText = temperatureUnitLabel,
            modifier = Modifier.fillMaxWidth(),
            onClick = onTemperatureUnitClick
        )
    }

}

/**
 * One 48 dp tappable row with the description on the left and, on the right, the metric or
 * imperial label followed by an arrow image.
 */
@Composable
private fun UnitItem(
    displayText: String,
    unitText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // 点击去抖：800 ms 内的重复点击被忽略
    var lastClickTime by remember { mutableStateOf(0L) }
    // Each row remembers its own interaction source and hands it only to clickable, which uses it
    // to drive the pressed ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(R.color.text_pressed)),
                onClick = {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - 800 >= lastClickTime) {
                        // Worked example: after a tap is accepted at 10,000 ms, a tap at 10,500 is
                        // ignored because 9,700 is below 10,000. A tap at 10,800 passes because
                        // 10,000 equals the stored time. The first tap always passes because
                        // lastClickTime starts at 0.
                        onClick()
                        // The time is stored only for accepted taps, so ignored taps do not push
                        // the window forward. Each row keeps its own lastClickTime, so taps on
                        // different rows are not throttled against each other.
                        lastClickTime = currentTimeMillis
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 单位名称（如距离、海拔等）
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // weight(1f) on the surrounding Column lets the description take all the width
                // left after the label and arrow.
                Text(
                    text = displayText,
                    color = Color.Black,
                    fontSize = 15.sp
                )
            }
            // 公英制标签
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = unitText,
                    color = colorResource(R.color.black_alpha_60),
                    fontSize = 16.sp
                )

                Image(
                    painter = painterResource(R.mipmap.icon_enter),
                    contentDescription = "Enter Icon",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * One segment of the mode switch: a 40 dp box with 4 dp rounded corners whose fill, border and
 * text colour all follow isSelected.
 */
@Composable
private fun UnitSwitchItem(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // 点击去抖：800 ms 内的重复点击被忽略，无按压效果
    var lastClickTime by remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(
                color = if (isSelected) {
                    colorResource(R.color.colorPrimary_alpha_12)
                } else {
                    colorResource(R.color.color_f7f7f7)
                },
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                color = if (isSelected) {
                    colorResource(R.color.colorPrimary_alpha_60)
                } else {
                    Color(0x1F000000)
                },
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - 800 >= lastClickTime) {
                        // This uses the same 800 ms rule as UnitItem: the current time minus 800
                        // must be at least the last accepted time, and only accepted taps update
                        // it. Tapping the segment that is already selected still calls onClick.
                        onClick()
                        lastClickTime = currentTimeMillis
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isSelected) {
                colorResource(R.color.colorPrimary)
            } else {
                colorResource(R.color.black_alpha_38)
            },
            fontSize = 16.sp
        )
    }
}

/**
 * Lays out the three mode segments in fixed order: metric, customized, imperial. Each is weighted
 * 1f, so they share equally the width left after the two 24 dp spacers and the 24 dp side padding.
 * Selection comes only from currUnit, so exactly one segment is highlighted when currUnit is one
 * of these three modes, and none otherwise.
 */
@Composable
private fun UnitSwitchRow
            (
    currUnit: UnitTypeEnum,
    onClick: (UnitTypeEnum) -> Unit = {}
) {

    // Each segment hands a fixed enum constant to onClick, so the caller receives the target mode
    // rather than a toggle; nothing here changes locally on a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 64.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // 公制
        UnitSwitchItem(
            text = stringResource(R.string.metric),
            isSelected = currUnit == UnitTypeEnum.METRIC,
            modifier = Modifier.weight(1f),
            onClick = { onClick(UnitTypeEnum.METRIC) }
        )

        // Item 之间的间距
        Spacer(modifier = Modifier.width(24.dp))

        // 自定义
        UnitSwitchItem(
            text = stringResource(R.string.customize),
            isSelected = currUnit == UnitTypeEnum.MIXED_SYSTEM,
            modifier = Modifier.weight(1f),
            onClick = { onClick(UnitTypeEnum.MIXED_SYSTEM) }
        )

        // Item 之间的间距
        Spacer(modifier = Modifier.width(24.dp))

        // 英制
        UnitSwitchItem(
            text = stringResource(R.string.imperial),
            isSelected = currUnit == UnitTypeEnum.IMPERIAL,
            modifier = Modifier.weight(1f),
            onClick = {onClick(UnitTypeEnum.IMPERIAL)}
        )
    }
}
