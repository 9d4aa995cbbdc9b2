/*
 * Shows a Compose screen for the connected device's display settings: a night backlight switch, a
 * backlight duration choice, and a brightness section whose form depends on the device name. The
 * activity sends a usage report and then passes itself to DisplaySettingScreen, which reads and
 * writes every setting through the activity's view model. Each control's handler sets one
 * view-model field and then calls write(), so a change always goes field first, write second. A
 * bottom drawer is driven by a local drawerType state, and two effects keep that state and the
 * drawer's open or closed position in step.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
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
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.uic.compose.SliderItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.util.UserBehaviorReportUtil

/**
 * Hosts the display settings screen and supplies the view model that both the activity and the
 * composable read from.
 */
class DisplaySettingActivity : BaseActivity<DisplaySettingViewModel>() {

    /**
     * Uses the viewModels delegate, so the instance is scoped to this activity and kept across
     * configuration changes rather than rebuilt on each call.
     */
    override fun initViewModel() = viewModels<DisplaySettingViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty name when there is no handler or no device info, so the report
        // call always receives a non-null string.
        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceName, 16)
        // The composable receives the activity itself because it needs the view model, string
        // resources and back handling from it.
        setContent {
            setContent {
                DisplaySettingScreen(this)
            }
        }
    }
}

/**
 * Builds the whole screen from activity.viewModel fields during composition. Every user action
 * writes back to the same view model. The drawer can only be moved by changing drawerType, because
 * gestures on it are turned off below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DisplaySettingScreen(activity: DisplaySettingActivity) {
    rememberCoroutineScope()
    // Starts closed; it is opened or closed only by the effect keyed on drawerType.
    val drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)
    var drawerType by remember { mutableStateOf(DrawerType.Null) }
    // Reruns whenever drawerType changes: Null closes the drawer, any other type opens it.
    LaunchedEffect(drawerType) {
        if (drawerType == DrawerType.Null) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
    // Resets drawerType to Null once the drawer reports closed. Without this, picking the same
    // type twice would not change the key of the effect above, so the drawer would not reopen. For
    // example, Distance opens it, closing sets Null, and picking Distance again changes Null to
    // Distance, so the open call runs again.
    LaunchedEffect(drawerState.isClosed) {
        if (drawerState.isClosed) {
            drawerType = DrawerType.Null
        }
    }

    // The theme takes the view model's isPlaceholder flag, so every item below is drawn under that
    // setting.
    QiWuTheme(isPlaceholder = activity.viewModel.isPlaceholder) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow calls activity.onBackPressed, so it follows the same path as the
            // system back action.
            IGSTitleBar(
                title = activity.getString(R.string.display_setting),
                onBack = {
                    activity.onBackPressed()
                }
            )
            // Wraps the settings list. The drawer sheet is a fixed 280dp white column with rounded
            // top corners, and gesturesEnabled = false means the user cannot drag it open or shut.
            BottomDrawer(
                drawerContent = {
                    Column(
                        modifier = Modifier
                            .height(280.dp)
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Drawer content is chosen only by drawerType; Null and any type without
                        // its own branch leave the column empty.
                        when (drawerType) {
                            DrawerType.Distance -> {

                            }

                            else -> {}
                        }
                    }
                },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
            ) {
                // The settings list scrolls vertically, so every section stays reachable when the
                // screen is shorter than the list.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF2F2F2))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows isNocturnalBacklightOpen, and on a click stores the new checked value
                    // before calling write().
                    ToggleableItem(
                        text = activity.getString(R.string.night_bright),
                        checked = activity.viewModel.isNocturnalBacklightOpen,
                        enabled = true,
                        onClick = {
                            activity.viewModel.apply {
                                isNocturnalBacklightOpen = it
                                write()
                            }
                        }
                    )
                    StringTitleColumn(
                        title = activity.getString(R.string.backlight_duration)
                    ) {
                        // Turns the stored duration in seconds into the label that every item
                        // below receives as value. -1 means always on and maps to the same string
                        // resource as the last item. For example, 60 gives "60s", which equals the
                        // third item's label. Any other number gives an empty string, which equals
                        // no item's label.
                        val strIndex = when(activity.viewModel.backlightValue){
                            15 -> "15s"
                            30 -> "30s"
                            60 -> "60s"
                            120 -> "120s"
                            -1 -> activity.getString(R.string.light_always_on)
                            else -> ""
                        }
                        // Each duration item stores its number of seconds in backlightValue and
                        // then calls write(); the labels and numbers must stay paired with the
                        // when above.
                        SelectableItem(
                            selectItemBean = SelectableItemBean(str1 = "15s"),
                            value = strIndex,
                            onClick = {
                                activity.viewModel.apply {
                                    backlightValue = 15
                                    write()
                                }
                            }
                        )
                        SelectableItem(
                            selectItemBean = SelectableItemBean(str1 = "30s"),
                            value = strIndex,
                            onClick = {
                                activity.viewModel.apply {
                                    backlightValue = 30
                                    write()
                                }
                            }
                        )
                        SelectableItem(
                            selectItemBean = SelectableItemBean(str1 = "60s"),
                            value = strIndex,
                            onClick = {
                                activity.viewModel.apply {
                                    backlightValue = 60
                                    write()
                                }
                            }
                        )
                        SelectableItem(
                            selectItemBean = SelectableItemBean(str1 = "120s"),
                            value = strIndex,
                            onClick = {
                                activity.viewModel.apply {
                                    backlightValue = 120
                                    write()
                                }
                            }
                        )
                        // Stores -1 for always on; its label comes from the same resource as the
                        // -1 branch above, so the two stay equal in any locale.
                        SelectableItem(
                            selectItemBean = SelectableItemBean(activity.getString(R.string.light_always_on)),
                            value = strIndex,
                            onClick = {
                                activity.viewModel.apply {
                                    backlightValue = -1
                                    write()
                                }
                            }
                        )
                    }
                    when {
                        // Devices whose name is in the gear-only list get four fixed brightness
                        // levels. Every other device gets sliders, plus an auto switch on some
                        // models.
                        activity.viewModel.currBleManagerHandler?.deviceInfo?.deviceName in DeviceConstant.getONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE() -> {
                            StringTitleColumn(
                                title = activity.getString(R.string.brightness)
                            ) {
                                // Matches diurnalBrightness exactly against 0, 0.3, 0.6 and 0.9. A
                                // value outside these four, such as 0.5, gives an empty label, so
                                // no level matches it.
                                val brightnessText = when (activity.viewModel.diurnalBrightness) {
                                    0f -> activity.getString(R.string.off)
                                    0.3f -> activity.getString(R.string.low)
                                    0.6f -> activity.getString(R.string.medium)
                                    0.9f -> activity.getString(R.string.high)
                                    else -> ""
                                }
                                // Each level writes its fixed fraction to diurnalBrightness and
                                // then calls write(); these four numbers must match the four cases
                                // of the when above.
                                SelectableItem(
                                    selectItemBean = SelectableItemBean(activity.getString(R.string.off)),
                                    value = brightnessText,
                                    onClick = {
                                        activity.viewModel.apply {
                                            diurnalBrightness = 0f
                                            write()
                                        }
                                    }
                                )
                                SelectableItem(
                                    selectItemBean = SelectableItemBean(activity.getString(R.string.low)),
                                    value = brightnessText,
                                    onClick = {
                                        activity.viewModel.apply {
                                            diurnalBrightness = 0.3f
                                            write()
                                        }
                                    }
                                )
                                SelectableItem(
                                    selectItemBean = SelectableItemBean(activity.getString(R.string.medium)),
                                    value = brightnessText,
                                    onClick = {
                                        activity.viewModel.apply {
                                            diurnalBrightness = 0.6f
                                            write()
                                        }
                                    }
                                )
                                SelectableItem(
                                    selectItemBean = SelectableItemBean(activity.getString(R.string.high)),
                                    value = brightnessText,
                                    onClick = {
                                        activity.viewModel.apply {
                                            diurnalBrightness = 0.9f
                                            write()
                                        }
                                    }
                                )
                            }

                        }

                        else -> {
                            // Slider form for devices outside the gear-only list. The title row is
                            // shared, and the auto switch is added only for the four model names
                            // listed below.
                            StringTitleColumn(
                                title = activity.getString(R.string.brightness)
                            ) {
                                // Reads the name again inside this branch; a null name falls to
                                // the else case, so no auto switch is shown.
                                val deviceName = activity.viewModel.currBleManagerHandler?.deviceInfo?.deviceName
                                // Only these models offer automatic backlight
                                when (deviceName) {
                                    "iGS630", "iGS800", "iGS630S", "BiNavi" -> {
                                        // Stores the checked state in isAutoBacklight and calls
                                        // write(); the same flag locks both sliders below.
                                        ToggleableItem(
                                            text = activity.getString(R.string.auto),
                                            checked = activity.viewModel.isAutoBacklight,
                                            enabled = true,
                                            onClick = {
                                                activity.viewModel.apply {
                                                    isAutoBacklight = it
                                                    write()
                                                }
                                            },
                                        )
                                    }

                                    else -> {}
                                }
                                // Locked while isAutoBacklight is true, so daytime brightness can
                                // only be changed manually when auto is off. write() runs on every
                                // onValueChange callback, not once per gesture.
                                SliderItem(
                                    isEnabled = !activity.viewModel.isAutoBacklight,
                                    title = activity.getString(R.string.daylight_brightness),
                                    value = activity.viewModel.diurnalBrightness,
                                    steps = 9,
                                    onValueChange = {
                                    activity.viewModel.apply {
                                        diurnalBrightness = it
                                        write()
                                    }
                                })
                                // Follows the same rules as the daytime slider but holds
                                // nocturnalBrightness; both sliders follow the one auto flag.
                                SliderItem(
                                    isEnabled = !activity.viewModel.isAutoBacklight,
                                    title = activity.getString(R.string.night_brightness),
                                    value = activity.viewModel.nocturnalBrightness,
                                    steps = 9,
                                    onValueChange = {
                                    activity.viewModel.apply {
                                        nocturnalBrightness = it
                                        write()
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }

    }
}
