/*
 * A sound-settings screen built with Compose, backed by SoundSettingViewModel. If the view model
 * reports a failed request, the screen shows a toast and closes. Otherwise it draws a title bar
 * above a bottom drawer that wraps a scrolling list with a key-tone toggle and a cue-tone control.
 * Whether the cue tone appears as three choices or as an on/off toggle depends on a compatibility
 * check against the current BLE handler. Every user change first sets a view model field and then
 * calls writeAutomaticSetting, so the write sends the value that was just set.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem

/**
 * Activity that turns the view model's key-tone and cue-tone fields into controls and sends each
 * edit straight back through the view model.
 */
class SoundSettingActivity : BaseActivity<SoundSettingViewModel>() {

    /**
     * Resolves the activity-scoped instance through the viewModels() delegate, so the same view
     * model is returned across configuration changes.
     */
    override fun initViewModel(): SoundSettingViewModel {
        val model: SoundSettingViewModel by viewModels()
        return model
    }

    /**
     * Registers the status observer before composing the UI, so a failed status closes the screen
     * even if it arrives early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed read leaves nothing to edit, so the screen closes after the toast.
        viewModel.requestStatus.observe(this) {
            // Only the Boolean second component of the status pair is read here; a true value
            // leaves the screen open.
            if (!it.second) {
                getString(R.string.request_time_out_please_try_again).toast()
                finish()
            }
        }
        setContent {
            setContent {
                val scope = rememberCoroutineScope()
                val drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)
                // DrawerType.Null stands for "no drawer wanted". The value is remembered across
                // recompositions and drives both effects below.
                var drawerType by remember { mutableStateOf(DrawerType.Null) }
                // Open or close the drawer whenever the requested drawer type changes
                LaunchedEffect(drawerType) {
                    if (drawerType == DrawerType.Null) {
                        drawerState.close()
                    } else {
                        drawerState.open()
                    }
                }
                // Reset the drawer type once the drawer has been closed
                LaunchedEffect(drawerState.isClosed) {
                    if (drawerState.isClosed) {
                        drawerType = DrawerType.Null
                    }
                }
                // The view model's placeholder flag is passed to the theme, so the whole screen
                // can render in placeholder form.
                QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.common_bg_color)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IGSTitleBar(title = getString(R.string.ringtone_setting)) { onBackPressed() }

                        // With gestures disabled the drawer cannot be swiped open or shut. It
                        // moves only when drawerType changes and the first effect calls open() or
                        // close().
                        BottomDrawer(
                            gesturesEnabled = false,
                            drawerState = drawerState,
                            drawerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                            drawerContent = {
                            },
                            content = {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.common_bg_color))
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The key-tone switch is always enabled and mirrors isKeySound
                                    // directly.
                                    ToggleableItem(
                                        title = getString(R.string.key_tone),
                                        checked = viewModel.isKeySound,
                                        enabled = true
                                    ) {
                                        // The field is assigned before the write, so
                                        // writeAutomaticSetting sends the new value rather than
                                        // the old one.
                                        viewModel.isKeySound = it
                                        viewModel.writeAutomaticSetting()
                                    }

                                    // If currBleManagerHandler is null, let returns null and null
                                    // == true is false. A missing handler therefore falls through
                                    // to the simple toggle branch below.
                                    if (viewModel.currBleManagerHandler?.let {
                                            compatible(DeviceInformation.FunctionType.SOUND_BEEP_MULTIPLE_CHOICE_FUNCTION, it)
                                        } == true) {
                                        StringTitleColumn(title = getString(R.string.cue_tone)) {
                                            // Maps the stored state to the label shown for the
                                            // current choice: 0 is off, 1 is on, 2 is on only when
                                            // riding starts. Any other value gives an empty label.
                                            val valueString = when (viewModel.cueToneState) {
                                                0 -> getString(R.string.off)
                                                1 -> getString(R.string.on)
                                                2 -> getString(
                                                    R.string.turn_on_only_when_you_start_riding
                                                )
                                                else -> ""
                                            }

                                            // All three options receive the same current-value
                                            // label. Each one differs only in its title and in the
                                            // index it writes: 0, 1 or 2.
                                            SelectableItem(
                                                value = valueString,
                                                bean = SelectableItemBean(
                                                    title = getString(R.string.off)
                                                ),
                                                onSelected = {
                                                    viewModel.cueToneState = 0
                                                    viewModel.writeAutomaticSetting()
                                                }
                                            )

                                            SelectableItem(
                                                value = valueString,
                                                bean = SelectableItemBean(
                                                    title = getString(R.string.on)
                                                ),
                                                onSelected = {
                                                    viewModel.cueToneState = 1
                                                    viewModel.writeAutomaticSetting()
                                                }
                                            )
                                            // Besides writing state 2, this option has a title-bar
                                            // action that sets drawerType to Distance. That change
                                            // makes the first effect open the drawer.
                                            SelectableItem(
                                                value = valueString,
                                                bean = SelectableItemBean(
                                                    title = getString(R.string.turn_on_only_when_you_start_riding)
                                                ),
                                                onSelected = {
                                                    viewModel.cueToneState = 2
                                                    viewModel.writeAutomaticSetting()
                                                },
                                                onTitleBarAction = {
                                                    drawerType = DrawerType.Distance
                                                }
                                            )
                                        }
                                    } else {
                                        // Fallback for devices without the multiple-choice
                                        // function. Here the cue tone can only be switched between
                                        // states 0 and 1.
                                        ToggleableItem(
                                            title = getString(R.string.cue_tone),
                                            checked = when(viewModel.cueToneState){
                                                // Only state 1 shows as checked. For example, a
                                                // stored state of 2 shows unchecked, and switching
                                                // it on writes 1, replacing the riding-only mode.
                                                1 -> true
                                                else -> false
                                            },
                                            enabled = true
                                        ) {
                                            // true maps to 1 and false maps to 0, so this toggle
                                            // can never produce state 2.
                                            viewModel.cueToneState = if (it) 1  else 0
                                            viewModel.writeAutomaticSetting()
                                        }
                                    }


                                }

                            },
                        )
                    }
                }
            }
        }
    }
}
