/*
 * Builds a Compose screen for editing a light's custom mode from a
 * PeripheralLight.custome_mode_config, turning user input into view-model calls. The brightness
 * section and the lighting-mode section both read the same config object. Mode radio buttons call
 * setMode, and the current mode decides whether the period slider appears and, for regular blink
 * only, the lighting-time slider. Each slider keeps a local remembered float that follows the drag
 * and is refreshed by a sync helper in a LaunchedEffect keyed on the matching config field. Each
 * slider also hands that float to a finished helper that runs when the drag ends. Ranges and step
 * counts depend on viewModel.isFrontLight(), and the independent center and ring sliders appear
 * only when isTL30() is true.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel.HeadlightBrightnessSettingViewModel
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * 灯光自定义模式设置页面
 */
class LightCustomModeEditActivity :
    BaseActivity<HeadlightBrightnessSettingViewModel>() {

    /**
     * Draws one slider inside a rounded light-gray card that sets center light and ring brightness
     * as a single value taken from mLightness.
     */
    @Composable
    private fun CenterLightRingLightsAdjustTogetherView(customModeConfig: PeripheralLight.custome_mode_config) {
        Column(
            modifier = Modifier.fillMaxWidth().background(
                colorResource(id = R.color.color_f9f9f9),
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(8.dp))

            // remember has no key here, so this is seeded from mLightness only on first
            // composition. Later config changes reach it only through the LaunchedEffect below,
            // which is handed this same state holder.
            val lightnessPercentageState = remember { mutableStateOf(customModeConfig.mLightness.toFloat()) }
            var lightnessPercentage by lightnessPercentageState


            // Runs once when this card enters composition and again each time mLightness changes,
            // cancelling any run still in progress.
            LaunchedEffect(customModeConfig.mLightness) {
                centerLightRingLightsAdjustTogetherViewSync(customModeConfig, lightnessPercentageState)
            }
            // Front lights cannot go below 10 percent on this slider.
            val lightnessRange: ClosedFloatingPointRange<Float> =
                if (viewModel.isFrontLight()) {
                    10f..100f
                } else {
                    0f..100f
                }

            // Steps count the stops between the two ends. For example, 10..100 with 89 steps gives
            // 91 positions one percent apart, and 0..100 with 99 steps gives 101 positions, also
            // one percent apart.
            val stepLightness = if (viewModel.isFrontLight()) {
                89
            } else {
                99
            }
            // onValueChange only moves the local float, so dragging never writes the config. The
            // finished helper is called during every composition, and the callback it returns is
            // what the slider runs when a drag ends.
            SliderItem(
                title = "",
                progress = lightnessPercentage,
                unit = "%",
                valueRange = lightnessRange,
                steps = stepLightness,
                onValueChange = {
                    lightnessPercentage = it
                },
                onValueChangeFinished = centerLightRingLightsAdjustTogetherViewFinished(customModeConfig, this@LightCustomModeEditActivity, lightnessPercentageState)

            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    /**
     * Draws separate sliders for the center light (seeded from mLightness) and the ring (seeded
     * from pLightness). Each has its own remembered float, sync effect and finished helper, and
     * both step one percent at a time.
     */
    @Composable
    private fun CenterLightRingLightsIndependentlyAdjustableView(customModeConfig: PeripheralLight.custome_mode_config) {
        Column(
            modifier = Modifier.fillMaxWidth().background(
                colorResource(id = R.color.color_f9f9f9),
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(16.dp))
            val lightnessPercentageState = remember { mutableStateOf(customModeConfig.mLightness.toFloat()) }
            var lightnessPercentage by lightnessPercentageState
            LaunchedEffect(customModeConfig.mLightness) {
                centerLightRingLightsIndependentlyAdjustableViewCenterSync(customModeConfig, lightnessPercentageState)
            }
            // Unlike the combined slider, this one always spans 0..100 whatever isFrontLight
            // returns.
            SliderItem(
                title = getString(R.string.center_light),
                progress = lightnessPercentage,
                unit = "%",
                valueRange = 0f..100f,
                steps = 99,
                onValueChange = {
                    lightnessPercentage = it
                },
                onValueChangeFinished = centerLightRingLightsIndependentlyAdjustableViewCenterFinished(customModeConfig, this@LightCustomModeEditActivity, lightnessPercentageState)
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Kept apart from the center state, so moving one slider never moves the other.
            val lightRingPercentageState = remember { mutableStateOf(customModeConfig.pLightness.toFloat()) }
            var lightRingPercentage by lightRingPercentageState
            LaunchedEffect(customModeConfig.pLightness) {
                centerLightRingLightsIndependentlyAdjustableViewRingSync(customModeConfig, lightRingPercentageState)
            }
            SliderItem(
                title = getString(R.string.light_ring),
                progress = lightRingPercentage,
                unit = "%",
                valueRange = 0f..100f,
                steps = 99,
                onValueChange = {
                    lightRingPercentage = it
                },
                onValueChangeFinished = centerLightRingLightsIndependentlyAdjustableViewRingFinished(customModeConfig, this@LightCustomModeEditActivity, lightRingPercentageState)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }


    /**
     * Draws the period slider for gradient and regular blink, plus a lighting-time slider for
     * regular blink only.
     */
    @Composable
    private fun CycleAndLightingTimeView(customModeConfig: PeripheralLight.custome_mode_config) {
        Column {
            Column(
                modifier = Modifier.fillMaxWidth().background(
                    colorResource(id = R.color.color_f9f9f9),
                    RoundedCornerShape(8.dp)
                ).padding(horizontal = 16.dp)
            ) {

                Spacer(modifier = Modifier.height(16.dp))
                // Holds 0f until the period sync supplies the value derived from
                // customModeConfig.cycle.
                val cyclePercentageState = remember { mutableStateOf(0f) }
                var cyclePercentage by cyclePercentageState
                // Keyed on cycle, so the sync helper reruns whenever the period in the config
                // changes, writing through the state holder the slider reads.
                LaunchedEffect(customModeConfig.cycle) {
                    cycleAndLightingTimeViewPeriodSync(customModeConfig, cyclePercentageState)
                }
                // True only for the gradient (breathe) mode; it picks the period range below.
                val breaType = customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_GRADIENT

                val cyclePeriodRange: ClosedFloatingPointRange<Float>
                val cycleStepPeriod: Int
                // Every range and step pair gives whole-second stops. Front gradient 1..6 with 4
                // steps gives six positions, front blink 1..5 with 3 steps gives five, other
                // gradient 3..8 with 4 steps gives six, and other blink 1..8 with 6 steps gives
                // eight.
                if (viewModel.isFrontLight()) {
                    if(breaType) {
                        cyclePeriodRange = 1f..6f
                        cycleStepPeriod = 4
                    }else{
                        cyclePeriodRange = 1f..5f
                        cycleStepPeriod = 3
                    }
                }else{
                    if(breaType) {
                        cyclePeriodRange = 3f..8f
                        cycleStepPeriod = 4
                    }else{
                        cyclePeriodRange = 1f..8f
                        cycleStepPeriod = 6
                    }
                }
                // The displayed number is the dragged float cut to an integer, with "S" appended
                // by SliderItem.
                SliderItem(
                    title = getString(R.string.period),
                    progress = cyclePercentage,
                    unit = "S",
                    valueRange = cyclePeriodRange,
                    steps = cycleStepPeriod,
                    onValueChange = {
                        cyclePercentage = it
                    },
                    onValueChangeFinished = cycleAndLightingTimeViewPeriodFinished(customModeConfig, this@LightCustomModeEditActivity, cyclePercentageState)
                )
                // Only regular blink shows the lighting-time slider. For gradient, this block,
                // with its remembered state and effect, leaves composition, so its value is
                // reseeded at 0f and resynced when blink is chosen again.
                if (customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_REGULAR_BLINK) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Holds 0f until the lighting-time sync supplies the value derived from
                    // customModeConfig.ratio.
                    val lightingPercentageState = remember { mutableStateOf(0f) }
                    var lightingPercentage by lightingPercentageState


                    // Keyed on ratio. This sync helper takes the state holder first and the config
                    // second, the reverse of the other sync calls.
                    LaunchedEffect(customModeConfig.ratio) {
                        syncLightingTimeProgress(lightingPercentageState, customModeConfig)
                    }

                    // Front lights cap lighting time at 50 percent, where 0..50 with 49 steps
                    // gives 51 one-percent positions. Other lights use 0..100 with 99 steps.
                    val lightModePercentage = if (viewModel.isFrontLight()) {
                        50f
                    } else {
                        100f
                    }
                    val stepLightMode = if (viewModel.isFrontLight()) {
                        49
                    } else {
                        99
                    }
                    // Like the other sliders, the end-of-drag callback comes from a helper
                    // evaluated during composition, here LightingTimeFinishedListener.
                    SliderItem(
                        title = getString(R.string.lighting_time),
                        progress = lightingPercentage,
                        unit = "%",
                        valueRange = 0f..lightModePercentage,
                        steps = stepLightMode,
                        onValueChange = {
                            lightingPercentage = it
                        },
                        onValueChangeFinished = LightingTimeFinishedListener(customModeConfig, this@LightCustomModeEditActivity, lightingPercentageState)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Radio item whose whole row, label included, is the click target. The RadioButton's own
     * onClick is null, so taps are handled only by the row.
     */
    @Composable
    private fun ItemRadioButtonAndText(
        modifier: Modifier,
        title: String,
        isSelected: Boolean,
        onItemClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.height(32.dp)
                .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                    onItemClick()
                }
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = colorResource(R.color.color_7c7c7e),
                )
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The label color follows selection as well: primary when selected, gray otherwise.
            Text(
                text = title,
                color = colorResource(
                    id = if (isSelected)
                        R.color.colorPrimary
                    else R.color.color_7c7c7e
                ),
                fontSize = 14.sp,
            )
        }
    }

    /**
     * Puts a bold title on the left and a Switch on the right in a 48 dp white row. The switch
     * only shows isOpen and reports taps through onCheckedChange, holding no state of its own.
     */
    @Composable
    private fun ItemTitleAndSwitch(
        title: String,
        isOpen: Boolean,
        onCheckedChange: ((Boolean) -> Unit)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.white)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Switch(
                checked = isOpen,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                )
            )
        }
    }

    /**
     * Brightness section. The independent-adjustment switch appears only for TL30 devices;
     * otherwise a 12 dp spacer takes its place. For every device,
     * viewModel.isOpenIndependentAdjustment decides which slider card shows: the combined card
     * when it is false, the independent card when it is true.
     */
    @Composable
    fun LightBrightnessView(customModeConfig: PeripheralLight.custome_mode_config) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.Transparent)
                .padding(horizontal = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(17.dp))
            Text(
                text = getString(R.string.brightness),
                color = colorResource(R.color.color_242328),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (viewModel.isTL30()) {
                ItemTitleAndSwitch(
                    title = getString(R.string.center_light_ring_independent_adjustment),
                    isOpen = viewModel.isOpenIndependentAdjustment,
                    onCheckedChange = { isChecked ->
                        if (!isChecked) {
                            viewModel.setCenterLightBrightness(50)
                            viewModel.setRingLightBrightness(50)
                        }
                        viewModel.isOpenIndependentAdjustment = isChecked

                    }
                )

                // AnimatedVisibility keeps the card composed while it animates out and then
                // removes it. Its remembered slider values therefore restart from the config when
                // it comes back.
                AnimatedVisibility(visible = viewModel.isOpenIndependentAdjustment) {
                    CenterLightRingLightsIndependentlyAdjustableView(customModeConfig)
                }
            }else{

                Spacer(modifier = Modifier.height(12.dp))
            }
            // For non-TL30 devices this reads the same flag, which this screen changes only from
            // the TL30 switch above.
            AnimatedVisibility(visible = viewModel.isOpenIndependentAdjustment.not()) {
                CenterLightRingLightsAdjustTogetherView(customModeConfig)
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Mode section with three radio items, each selected when customModeConfig.mode matches its
     * mode and each calling viewModel.setMode on click. The selection shown comes from the config,
     * not from local state, so it changes only once the config does.
     */
    @Composable
    fun LightingModeView(customModeConfig: PeripheralLight.custome_mode_config) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.Transparent)
                .padding(horizontal = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(17.dp))
            Text(
                text = getString(R.string.light_on_mode),
                color = colorResource(R.color.color_242328),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight(1f) gives each of the three items an equal share of the row width left
                // after the two 16 dp spacers.
                ItemRadioButtonAndText(
                    Modifier.weight(1f).fillMaxHeight(),
                    title = getString(R.string.breathe),
                    isSelected = customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_GRADIENT,
                    onItemClick = {
                        viewModel.setMode(PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_GRADIENT)
                    })

                Spacer(modifier = Modifier.width(16.dp))
                ItemRadioButtonAndText(
                    Modifier.weight(1f).fillMaxHeight(),
                    title = getString(R.string.twinkle),
                    isSelected = customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_REGULAR_BLINK,
                    onItemClick = {
                        viewModel.setMode(PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_REGULAR_BLINK)

                    })

                Spacer(modifier = Modifier.width(16.dp))
                ItemRadioButtonAndText(
                    Modifier.weight(1f).fillMaxHeight(),
                    title = getString(R.string.light_always_on),
                    isSelected = customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_ALWAYS,
                    onItemClick = {
                        viewModel.setMode(PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_ALWAYS)
                    })

            }

            // Always-on mode has no period or lighting time, so the cycle card is drawn only for
            // gradient and regular blink.
            if (customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_GRADIENT
                || customModeConfig.mode == PeripheralLight.PERIPHERAL_LIGHT_CUSTOME_MODE.PLCM_REGULAR_BLINK
            ) {
                CycleAndLightingTimeView(customModeConfig)
            }
        }
    }


    /**
     * Shared slider row: title on the left, current value with its unit on the right, and a
     * full-width Slider below. The shown value is truncated by toInt, so 49.7 appears as "49%".
     * Tick colors are transparent, so the slider snaps to its stops without drawing them.
     * onValueChangeFinished defaults to null for callers that need no end-of-drag action.
     */
    @Composable
    private fun SliderItem(
        title: String,
        progress: Float,
        unit: String,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        onValueChange: (Float) -> Unit,
        onValueChangeFinished: (() -> Unit)? = null,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.color_242328),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = progress.toInt().toString() + unit,
                    color = colorResource(R.color.color_242328),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Slider(
                value = progress,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished,
                colors = SliderDefaults.colors(
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                )
            )
        }
    }


    /**
     * Gets the view model through the activity's viewModels delegate. Reading value creates it on
     * first access and keeps it in the activity's ViewModelStore, so it survives configuration
     * changes.
     */
    override fun initViewModel(): HeadlightBrightnessSettingViewModel {
        return viewModels<HeadlightBrightnessSettingViewModel>().value
    }


    /**
     * Turns on edge-to-edge drawing before setting the Compose content, then draws the screen
     * content inside QiWuTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // The theme's placeholder flag comes from the view model.
            QiWuTheme(
                isPlaceholder = viewModel.isPlaceHolder
            ) {
                LightCustomModeEditContent(this)
            }
        }
    }
}
