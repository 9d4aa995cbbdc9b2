/*
 * Renders the editing screen for a peripheral light's custom mode from the view model's collected
 * custom-mode configuration. CustomModeEditingPage waits for that configuration to be non-null and
 * hands it to CustomModeEditingContent. The content resolves the selected mode entry and shows a
 * mode radio row, flicker period and lighting-time sliders, and brightness sliders. Each slider
 * keeps a local float while being dragged and calls a view-model setter with the rounded Int only
 * when the drag finishes. LaunchedEffect blocks keyed on the incoming values overwrite that local
 * float whenever the view model emits new values, so the screen follows the device state.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.ItemRadioButtonAndText
import kotlin.math.roundToInt

/**
 * 自定义模式编辑页面内容
 */
@Composable
private fun CustomModeEditingContent(
    cusModeArg: PeripheralLightApp.blt_cus_mode_arg,
    viewModel: LightModeViewModel
) {
    // 查找当前选中的模式
    val selectedMode = cusModeArg.cusModeList.find { it.subtype == cusModeArg.selected }

    // If no entry in cusModeList has a subtype equal to selected, selectedMode is null. In that
    // case the flicker and brightness sections are skipped and only the mode radio row is drawn
    // inside this card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // 灯光开启模式设置
        LightModeSetting(
            modeList = cusModeArg.cusModeList.map { mode ->
                mode.subtype to (cusModeArg.selected == mode.subtype)
            },
            onModelSelected = { subtype ->
                viewModel.setMode(subtype)
            }
        )

        // 灯光周期和时间设置(选中闪烁模式时显示)
        if (cusModeArg.selected == PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE.BLCM_FLICKER) {
            // Needs both conditions: the selected subtype is BLCM_FLICKER and a matching entry
            // exists. The period comes from speCycle.cycle and the lighting time from
            // speRatio.ratio of that entry.
            selectedMode?.let { mode ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp)
                ) {
                    // Only the current values go down. Edits go back through viewModel.setCycle
                    // and viewModel.setLightingTime, and the new values return here through the
                    // collected state.
                    LightPeriodAndTimeSetting(
                        period = mode.speCycle.cycle,
                        lightingTime = mode.speRatio.ratio,
                        viewModel = viewModel
                    )
                }
            }
        }

        // 亮度设置
        selectedMode?.lightnessMapList?.let { lightnessList ->
         LightBrightnessSetting(
             brightness = lightnessList,
                    viewModel = viewModel
                )
            }
    }
}



/**
 * 自定义模式编辑页面
 */
@Composable
fun CustomModeEditingPage(
    viewModel: LightModeViewModel,
    onBackClick: () -> Unit
) {
    // 收集自定义模式配置状态
    val cusModeArg by viewModel.customModeConfigState.collectAsState()
    val context = LocalContext.current

    // The title bar is always drawn. Until customModeConfigState holds a non-null value, nothing
    // appears below it.
    Column(modifier = Modifier.fillMaxSize()) {
        IGSTitleBar(
            title = context.getString(R.string.custom_mode_editing),
            backgroundColor = Color.Transparent,
            onBack = onBackClick
        )

        // 内容区域
        cusModeArg?.let { arg ->
            CustomModeEditingContent(
                cusModeArg = arg,
                viewModel = viewModel
            )
        }
    }
}

/**
 * 灯光开启模式设置
 */
@Composable
private fun LightModeSetting(
    modeList: List<Pair<PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE, Boolean>>,
    onModelSelected: (PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE) -> Unit = { },
) {
    // Stateless about selection: each Pair's Boolean decides which radio button is highlighted,
    // and a click only reports the subtype upward.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.light_on_mode),
            color = colorResource(R.color.color_242328),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One radio button is drawn per entry, in the order of cusModeList, because the pairs
            // are mapped straight from that list.
            modeList.forEachIndexed { index,  item ->
                val modeText = when (item.first) {
                    // Only BLCS_CONSTANT and BLCM_FLICKER get a label. Any other subtype still
                    // gets a clickable radio button, but with an empty title.
                    PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE.BLCS_CONSTANT -> stringResource(R.string.light_always_on)
                    PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE.BLCM_FLICKER -> stringResource(R.string.twinkle)
                    else -> ""
                }
                // The highlight does not change on click by itself. It changes only after setMode
                // updates the view model and a new selected value flows back into modeList.
                ItemRadioButtonAndText(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    title = modeText,
                    isSelected = item.second,
                    onClick = {
                        onModelSelected(item.first)
                    }
                )
                // A weighted spacer follows only the first item. With two modes the row splits
                // into three equal parts (button, gap, button); with three modes it splits into
                // four.
                if(index == 0){
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * 周期和照明时间设置
 */
@Composable
private fun LightPeriodAndTimeSetting(
    period: Int,
    lightingTime: Int,
    viewModel: LightModeViewModel,
) {
    // Holds two independent slider states. Each one is seeded from its parameter and written back
    // only when its drag finishes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.color_f9f9f9), shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 0.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // 周期设置
        var periodValue by remember { mutableStateOf(period.toFloat()) }
        // remember alone would keep the first period forever. Keying the effect on period resets
        // the slider when the device reports a different cycle, for example after setCycle is
        // applied.
        LaunchedEffect(period) { periodValue = period.toFloat() }
        // steps counts the stops between the ends, so 1..4 with 2 steps allows exactly 1, 2, 3 and
        // 4 seconds. A drag ending at 2.6 would be sent as 3.
        SliderItem(
            title = stringResource(R.string.period),
            progress = periodValue,
            unit = "S",
            valueRange = 1f..4f,
            steps = 2,
            onValueChange = {
                periodValue = it
            },
            onValueChangeFinished = {
                viewModel.setCycle(periodValue.roundToInt())
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        // 照明时间设置
        var lightingTimeValue by remember { mutableStateOf(lightingTime.toFloat()) }
        // Same reset rule as the period: a new lightingTime from the view model replaces any value
        // the user left on the slider.
        LaunchedEffect(lightingTime) { lightingTimeValue = lightingTime.toFloat() }
        // 10..50 with 39 interior steps gives 41 positions one apart, so every whole percent from
        // 10 to 50 can be chosen.
        SliderItem(
            title = stringResource(R.string.lighting_time),
            progress = lightingTimeValue,
            unit = "%",
            valueRange = 10f..50f,
            steps = 39,
            onValueChange = {
                lightingTimeValue = it
            },
            onValueChangeFinished = {
                viewModel.setLightingTime(lightingTimeValue.roundToInt())
            }
        )
    }
}

/**
 * 灯光亮度设置
 */
@Composable
private fun LightBrightnessSetting(
    brightness: List<PeripheralLightApp.blt_spe_lightness>,
    viewModel: LightModeViewModel
) {
    // Each entry in brightness is matched by its lightNum to at most one slider. An entry with any
    // lightNum other than 0, 1 or 2 draws nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp)
            .padding(top = 17.dp, bottom = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.bicycle_light_brightness),
            color = colorResource(R.color.color_242328),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.color_f9f9f9), shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 0.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Sorting by lightNum from high to low fixes the display order to main beam (2), low
            // beam (1), high beam (0), whatever the device list order. Duplicate lightNum entries
            // each get their own slider.
            brightness.sortedByDescending { it.lightNum }
                .forEach { item ->
                    if (item.lightNum == 2) {
                        // 主光亮度（lightNum 2）
                        var frontValue by remember { mutableStateOf(item.pct.toFloat()) }
                        LaunchedEffect(item.pct) { frontValue = item.pct.toFloat() }
                        // 0..100 with 99 steps makes every whole percent selectable. On release,
                        // setLightness gets this entry's lightNum and the rounded percent.
                        SliderItem(
                            title = stringResource(R.string.main_beam_brightness),
                            progress = frontValue,
                            unit = "%",
                            valueRange = 0f..100f,
                            steps = 99,
                            onValueChange = { frontValue = it },
                            onValueChangeFinished = {
                                viewModel.setLightness(item.lightNum, frontValue.roundToInt())
                            }
                        )
                        // Spacing follows each slider, so only sliders that are actually drawn add
                        // space.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    if (item.lightNum == 1) {
                        // 近光亮度（lightNum 1）
                        var rearValue by remember { mutableStateOf(item.pct.toFloat()) }
                        LaunchedEffect(item.pct) { rearValue = item.pct.toFloat() }
                        // Same flow as the main beam slider, but driven by the lightNum 1 entry's
                        // pct.
                        SliderItem(
                            title = stringResource(R.string.low_beam_brightness),
                            progress = rearValue,
                            unit = "%",
                            valueRange = 0f..100f,
                            steps = 99,
                            onValueChange = { rearValue = it },
                            onValueChangeFinished = {
                                viewModel.setLightness(item.lightNum, rearValue.roundToInt())
                            }
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    if (item.lightNum == 0) {
                        // 远光亮度（lightNum 0）
                        var longValue by remember { mutableStateOf(item.pct.toFloat()) }
                        LaunchedEffect(item.pct) { longValue = item.pct.toFloat() }
                        // Same flow again for the lightNum 0 entry. Its local value is reset
                        // whenever that entry's pct changes.
                        SliderItem(
                            title = stringResource(R.string.high_beam_brightness),
                            progress = longValue,
                            unit = "%",
                            valueRange = 0f..100f,
                            steps = 99,
                            onValueChange = { longValue = it },
                            onValueChangeFinished = {
                                viewModel.setLightness(item.lightNum, longValue.roundToInt())
                            }
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
                // Adds bottom padding inside the grey box after the last slider. It is also drawn
                // when no slider was shown.
                Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Holds no state of its own: the caller owns progress and must write back the values from
 * onValueChange, or the slider will not move. A null onValueChangeFinished means nothing is
 * reported when the drag ends.
 */
@Composable
private fun SliderItem(
    title: String,
    progress: Float,
    unit: String,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null

) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Shows the rounded value with its unit appended, so a progress of 2.6 with unit "S"
            // reads "3S".
            Text(
                text = "${progress.roundToInt()}$unit",
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        ) {
            // 隐藏刻度点
            val colors = SliderDefaults.colors(
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent
            )
            // onValueChange fires on every drag movement. onValueChangeFinished fires once on
            // release, which is where the callers send the value to the device.
            Slider(
                value = progress,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished,
                colors = colors,
            )
        }
    }
}
