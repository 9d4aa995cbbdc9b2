/*
 * Draws a light-mode card for a Bluetooth light: a row of mode icons and, below it, a black pill
 * holding the control for the selected mode (a two- or three-step level slider, a brightness
 * slider or a flash bar). Controls appear only when the connection LiveData reports DeviceReady
 * and the handler's manager reports ready; otherwise a transparent overlay over the whole card
 * catches taps and shows a toast. The mode list and guide-arrow flag come from LightModeCardHelper
 * StateFlows, and the helper re-reads modes on readiness, on delegate mode changes and on
 * LightModeManager events. User input goes back to the helper through coroutines on this
 * composition's scope.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.light.LightHelper
import kotlinx.coroutines.launch

/**
 * Shows the card for one helper, whose bleManagerHandler must be set before composition. The
 * activity is optional: it is passed to icon click actions and shows the activation dialog, so
 * with null no dialog appears and a disabled second-light level is never written.
 */
@Composable
fun DeviceDetailsLightModeCard(
    lightModeCardHelper: LightModeCardHelper, activity: BaseActivity<*>? = null
) {
    // Coroutines launched here are cancelled when the card leaves composition, including pending
    // level writes.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val showGuideArrow by lightModeCardHelper.showGuideArrow.collectAsState()
    // The non-null assertion throws during composition if the helper has no handler yet.
    val bleManagerHandler = lightModeCardHelper.bleManagerHandler!!
    val connectStatus by bleManagerHandler.deviceConnectStatusLiveData.observeAsState()
    // Both checks must hold. The derived value is recomputed when a snapshot state it reads
    // changes, such as connectStatus, and remember without keys keeps the same derived object for
    // the card's lifetime.
    val isReady by remember {
        derivedStateOf {
            connectStatus == ConnectStatus.DeviceReady && lightModeCardHelper.bleManagerHandler?.manager?.isReady == true
        }
    }

    val lightModeList by lightModeCardHelper.lightModeItemList.collectAsState()

    // Takes the first SELECTED item; with none it is null and the control pill below stays empty.
    val selectedMode by remember {
        derivedStateOf {
            lightModeList.find { it.cardLightStatus == CardLightModeState.SELECTED }
        }
    }

    // Runs on first composition and again each time readiness flips, reading only on the
    // false-to-true edge, so every reconnection triggers a fresh read of all modes.
    LaunchedEffect(isReady) {
        if (isReady) {
            lightModeCardHelper.readAllLightMode()
        }
    }

    // 监听灯模式变化
    if (lightModeCardHelper.isFirstLight) {
        // The delegate is chosen by the helper's isFirstLight flag; if that delegate is null, no
        // mode changes are forwarded.
        val lightDelegate = lightModeCardHelper.lightDelegate
        if (lightDelegate != null) {
            val modeState = lightDelegate.lightModeChangedLiveData.observeAsState()
            // Keyed on the observed value, so the helper is updated once per distinct mode value;
            // a null value is ignored.
            LaunchedEffect(modeState.value) {
                modeState.value?.let { mode ->
                    lightModeCardHelper.updateLightMode(mode)
                }
            }
        }
    } else {
        // Same forwarding as the first light, but from the second light's delegate.
        val light2Delegate = lightModeCardHelper.light2Delegate
        if (light2Delegate != null) {
            val modeState = light2Delegate.lightModeChangedLiveData.observeAsState()
            LaunchedEffect(modeState.value) {
                modeState.value?.let { mode ->
                    lightModeCardHelper.updateLightMode(mode)
                }
            }
        }
    }

    // Keyed on Unit, so one collector lives as long as the card is composed; each emission
    // triggers a full re-read whether or not the device is ready.
    LaunchedEffect(Unit) {
        LightModeManager.lightModeCloseOrModifyFlow.collect {
            lightModeCardHelper.readAllLightMode()
        }
    }

    // Children are drawn in order, so the not-ready overlay added last sits above the image and
    // the controls.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // With FillWidth the image scales to the card width and its aspect ratio sets the card's
        // height, which the column is laid over.
        Image(
            painter = painterResource(R.mipmap.bg_light_mode_card),
            contentDescription = "Background",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A SELECTED item is drawn as UNSELECTED while not ready, so no mode looks active
                // when disconnected; other states pass through unchanged.
                lightModeList.forEach { item ->
                    var status = item.cardLightStatus
                    if (status == CardLightModeState.SELECTED) {
                        if (!isReady) {
                            status = CardLightModeState.UNSELECTED
                        }
                    }
                    LightModeIcon(
                        item.cardLightMode,
                        status,
                        {
                            // LightModeClickAction is built from the item, helper and activity,
                            // then invoked with the launched coroutine's scope as its argument.
                            scope.launch {
                                LightModeClickAction(item, context, lightModeCardHelper, activity, scope)(this)
                            }
                        }
                    )
                }
            }

            Spacer(Modifier.height(26.dp))

            // A 56 dp black pill, inset by 3 dp, that hosts the control for the selected mode.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(
                        color = Color.Black, shape = RoundedCornerShape(100.dp)
                    )
                    .padding(3.dp), contentAlignment = Alignment.TopStart
            ) {
                // When not ready the pill is left empty.
                if (isReady) {
                    when (selectedMode?.cardLightMode) {
                        CardLightMode.HIGH_BEAM, CardLightMode.LOW_BEAM -> {
                            selectedMode?.isFirstLight
                            // The list used is picked by the helper's isFirstLight, not by the
                            // selected item's own flag.
                            if (lightModeCardHelper.isFirstLight) {
                                // Each pair holds a current flag and a mode. Exactly two entries
                                // give a two-step slider; any other size uses the three-step
                                // layout.
                                selectedMode?.light1ModelList?.let { light1ModelList ->
                                    if (light1ModelList.size == 2) {
                                        // Slider position comes from the first entry whose flag is
                                        // true: index 1 gives 1f, and index 0 or no flagged entry
                                        // (-1) gives 0.2f.
                                        val value = when (light1ModelList.indexOfFirst { it.first }) {
                                            0 -> 0.2f
                                            1 -> 1f
                                            else -> 0.2f
                                        }
                                        // The reported value is matched exactly against the step
                                        // floats, so 1f maps to index 1 and anything else to 0;
                                        // that entry's mode is then written. selectedMode is read
                                        // when the callback runs, not when it was built.
                                        TwoStepSlider(value, { sliderValue ->
                                            val selectIndex = when (sliderValue) {
                                                0.2f -> 0
                                                1f -> 1
                                                else -> 0
                                            }
                                            scope.launch {
                                                lightModeCardHelper.changeLightModeLevel(
                                                    selectedMode!!, light1ModelList[selectIndex].second
                                                )
                                            }
                                        }, showGuideArrow)
                                    } else {
                                        // Three steps map indices 0, 1, 2 to 0.2f, 0.6f, 1f; no
                                        // flagged entry falls back to 0.2f.
                                        val value = when (light1ModelList.indexOfFirst { it.first }) {
                                            0 -> 0.2f
                                            1 -> 0.6f
                                            2 -> 1f
                                            else -> 0.2f
                                        }
                                        // Reverse mapping: 0.6f selects index 1, so
                                        // light1ModelList[1].second is written; an unmatched value
                                        // selects index 0.
                                        ThreeStepSlider(value, { sliderValue ->
                                            val selectIndex = when (sliderValue) {
                                                0.2f -> 0
                                                0.6f -> 1
                                                1f -> 2
                                                else -> 0
                                            }
                                            scope.launch {
                                                lightModeCardHelper.changeLightModeLevel(
                                                    selectedMode!!, light1ModelList[selectIndex].second
                                                )
                                            }
                                        }, showGuideArrow)
                                    }
                                }
                            } else {
                                // Second-light levels also check each mode's enable flag, and a
                                // disabled one needs confirmation before it is written.
                                selectedMode?.light2ModelList?.let { light2ModelList ->
                                    if (light2ModelList.size == 2) {
                                        // Kept as a local function so onCancel can recompute the
                                        // position from the list.
                                        fun calculateValue(list: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>): Float {
                                            return when (list.indexOfFirst { it.first }) {
                                                0 -> 0.2f
                                                1 -> 1f
                                                else -> 0.2f
                                            }
                                        }

                                        val sliderValue = calculateValue(light2ModelList)
                                        // Local state moves the slider as soon as the user picks a
                                        // step, even while a dialog is open. remember has no key,
                                        // so the effect below resyncs it whenever the list-derived
                                        // value changes.
                                        var sliderValueState by remember { mutableStateOf(sliderValue) }
                                        // Example: the list flags index 0 (0.2f) and the user
                                        // picks 1f, so state becomes 1f; a later list update
                                        // flagging index 1 keeps it at 1f, and cancelling restores
                                        // 0.2f.
                                        LaunchedEffect(sliderValue) {
                                            sliderValueState = sliderValue
                                        }
                                        // Reverse mapping: 1f gives index 1; any other value gives
                                        // index 0.
                                        TwoStepSlider(sliderValueState, { value ->
                                            sliderValueState = value
                                            val selectIndex = when (value) {
                                                0.2f -> 0
                                                1f -> 1
                                                else -> 0
                                            }
                                            // An enabled mode is written at once; a disabled one
                                            // goes through the activation prompt.
                                            if (light2ModelList[selectIndex].second.enable) {
                                                scope.launch {
                                                    lightModeCardHelper.changeLightModeLevel(
                                                        selectedMode!!, light2ModelList[selectIndex].second
                                                    )
                                                }
                                            } else {
                                                // 未启用的模式需先确认激活
                                                val lightModeName = LightHelper.getLightModeName(
                                                    selectedMode!!.light2ModelList?.get(selectIndex)?.second?.mode,
                                                    context,
                                                    lightModeCardHelper.deviceName
                                                )
                                                // The string resource's "[]" placeholder is replaced
                                                // by the mode's display name. Confirm writes the
                                                // chosen level, and cancel snaps the slider back to
                                                // the position the list still reports.
                                                activity?.showPromptDialog(
                                                    titleString = context.getString(R.string.confirm_activation),
                                                    content = context.getString(R.string.after_confirmation__will_be)
                                                        .replace("[]", lightModeName),
                                                    onConfirm = {
                                                        scope.launch {
                                                            // The write happens only on confirm; the slider
                                                            // already shows the new step beforehand.
                                                            lightModeCardHelper.changeLightModeLevel(
                                                                selectedMode!!, light2ModelList[selectIndex].second
                                                            )
                                                        }
                                                    },
                                                    onCancel = {
                                                        sliderValueState = calculateValue(light2ModelList)
                                                    }
                                                )
                                            }
                                        }, showGuideArrow)
                                    } else {
                                        // Three-step version of the position mapping: indices 0,
                                        // 1, 2 give 0.2f, 0.6f, 1f, and no flagged entry gives
                                        // 0.2f.
                                        fun calculateValue(list: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>): Float {
                                            return when (list.indexOfFirst { it.first }) {
                                                0 -> 0.2f
                                                1 -> 0.6f
                                                2 -> 1f
                                                else -> 0.2f
                                            }
                                        }

                                        // Same local-state and resync pattern as the two-step
                                        // slider, keyed on the list-derived position.
                                        val sliderValue = calculateValue(light2ModelList)
                                        var sliderValueState by remember { mutableStateOf(sliderValue) }
                                        LaunchedEffect(sliderValue) {
                                            sliderValueState = sliderValue
                                        }
                                        // Reverse mapping: 0.2f, 0.6f, 1f give indices 0, 1, 2; an
                                        // unmatched value gives 0.
                                        ThreeStepSlider(sliderValueState, { value ->
                                            sliderValueState = value
                                            val selectIndex = when (value) {
                                                0.2f -> 0
                                                0.6f -> 1
                                                1f -> 2
                                                else -> 0
                                            }
                                            // Enabled modes are written directly; otherwise the
                                            // user must confirm activation first.
                                            if (light2ModelList[selectIndex].second.enable) {
                                                scope.launch {
                                                    lightModeCardHelper.changeLightModeLevel(
                                                        selectedMode!!, light2ModelList[selectIndex].second
                                                    )
                                                }
                                            } else {
                                                // 未启用的模式需先确认激活
                                                val lightModeName = LightHelper.getLightModeName(
                                                    selectedMode!!.light2ModelList?.get(selectIndex)?.second?.mode,
                                                    context,
                                                    lightModeCardHelper.deviceName
                                                )
                                                // Same prompt as the two-step case; cancelling
                                                // recomputes the position from light2ModelList.
                                                activity?.showPromptDialog(
                                                    titleString = context.getString(R.string.confirm_activation),
                                                    content = context.getString(R.string.after_confirmation__will_be)
                                                        .replace("[]", lightModeName),
                                                    onConfirm = {
                                                        scope.launch {
                                                            // Writes the confirmed level for the entry at
                                                            // selectIndex.
                                                            lightModeCardHelper.changeLightModeLevel(
                                                                selectedMode!!, light2ModelList[selectIndex].second
                                                            )
                                                        }
                                                    },
                                                    onCancel = {
                                                        sliderValueState = calculateValue(light2ModelList)
                                                    }
                                                )
                                            }
                                        }, showGuideArrow)
                                    }
                                }
                            }
                        }

                        // High-beam lightness is a percentage mapped to 0..1, with missing
                        // lightness shown as 0. For example, 40 shows as 0.4, and dragging to 0.75
                        // writes 75; toInt truncates, so 0.999 writes 99.
                        CardLightMode.CUSTOM -> {
                            LightModeSlider(
                                selectedMode?.getHighBeamLightness()?.let { it / 100f } ?: 0f,
                                { value ->
                                    scope.launch {
                                        // For the first light the range starts at 0.1, so the
                                        // smallest value written is 10; otherwise it can be 0.
                                        lightModeCardHelper.writeCustomMode1Config(selectedMode!!, (value * 100).toInt())
                                    }
                                },
                                showGuideArrow,
                                (if (lightModeCardHelper.isFirstLight) 0.1f else 0f)..1f
                            )
                        }

                        // Flash modes get only a gradient bar, with no adjustable control.
                        CardLightMode.DAY_FLASH, CardLightMode.NIGHT_FLASH -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .padding(end = 0.dp)
                                    .align(Alignment.CenterStart)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(Color(0xFF1C1C1C), Color(0xFF5B5B5B))
                                        ),
                                        shape = RoundedCornerShape(50)
                                    )
                            )
                        }

                        else -> {}
                    }
                }
            }

        }
        // While not ready, a transparent layer covers the card and takes every tap, so the icons
        // underneath get no clicks; indication is null, so no ripple shows.
        if (!isReady) {
            // Holds the time of the last toast and starts at 0, so the first tap always toasts.
            var clickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember {
                MutableInteractionSource()
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.color_f7f7f7).copy(alpha = 0f))
                    .clickable(
                        interactionSource = interactionSource, indication = null
                    ) {
                        val currentTime = System.currentTimeMillis()
                        // Throttles toasts to one per 800 ms. For example, taps at 1000, 1500 and
                        // 1900 ms toast at 1000 and 1900 only, since 1500 − 800 is less than 1000.
                        if (currentTime - 800 >= clickTime) {
                            ToastUtils.showShort(
                                context.getString(R.string.please_connect_the_device_first)
                            )

                            clickTime = currentTime
                        }
                    }, contentAlignment = Alignment.TopStart
            ) {
                // An invisible copy of the background image gives the overlay the same height as
                // the card, so it covers the whole card.
                Image(
                    painter = painterResource(R.mipmap.bg_light_mode_card),
                    contentDescription = "Background",
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0f),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
