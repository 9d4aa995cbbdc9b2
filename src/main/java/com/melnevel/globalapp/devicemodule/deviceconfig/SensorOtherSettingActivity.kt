/*
 * Shows a Compose screen of extra sensor settings whose state lives in SensorConfigViewModel. On
 * first composition it asks the view model to read the settings. It then draws a title bar and
 * OtherSettingLayout from the view model's values and passes each control's callback back to a
 * view model method. Turning press-to-switch on and restoring defaults both wait for a
 * confirmation dialog, while turning press-to-switch off is applied at once. The press-to-switch
 * row appears only when a current BLE handler exists and compatible accepts it for
 * PRESS_TO_SWITCH_SPORT_MODE.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity

class SensorOtherSettingActivity : BaseActivity<SensorConfigViewModel>() {
    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance is returned
     * across configuration changes.
     */
    override fun initViewModel() =
        ViewModelProvider(this).get(SensorConfigViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                val coroutineScope = rememberCoroutineScope()

                // The constant key means the read runs once when this composition starts, not on
                // each recomposition; a recreated activity builds a new composition and reads
                // again.
                LaunchedEffect(key1 = true, block = {
                    viewModel.readSetting()
                })
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF2F2F2)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The start action defers to onBackPressed, and the end help icon opens
                    // DeviceScanMessageActivity with the argument 2.
                    IGSTitleBar(
                        title = stringResource(id = R.string.other_setting),
                        endIcon = R.mipmap.black_circle_ask,
                        clickStart = {
                            onBackPressed()
                        },
                        clickEnd = {
                            DeviceScanMessageActivity.jump(
                                this@SensorOtherSettingActivity,
                                2
                            )
                        })

                    // These values are read during composition and handed to the layout unchanged,
                    // so the layout shows whatever the view model holds at that moment.
                    val autoShutdownEnable = viewModel.autoShutdownEnable
                    val shutdownTime = viewModel.shutdownTime
                    val pressToSwitchEnable = viewModel.pressToSwitchEnable
                    // With no current handler the result falls back to false, so the
                    // press-to-switch row stays hidden until a handler is set.
                    val canConfigPressToSwitch =
                        viewModel.currBleManagerHandler?.let {
                            compatible(DeviceInformation.FunctionType.PRESS_TO_SWITCH_SPORT_MODE, it)
                        } ?: false

                    OtherSettingLayout(
                        autoShutdownEnable = autoShutdownEnable,
                        shutdownTime = shutdownTime,
                        onShutdownEnableSwitch = { viewModel.onShutdownEnableSwitch(it) },
                        onShutdownTimeSwitch = { viewModel.onShutdownTimeSwitch(it) },
                        isShowPressToSwitch = canConfigPressToSwitch,
                        pressToSwitchEnable = pressToSwitchEnable,
                        onPressToSwitchEnableSwitch = {
                            if (it) {
                                // Enabling needs confirmation: the view model receives true only
                                // from the positive button, so cancelling leaves its state
                                // untouched.
                                val dialog = MaterialDialog(this@SensorOtherSettingActivity)
                                dialog.message(
                                    null,
                                    getString(R.string.turn_on_double_tapping_button_when_successful_light_on)
                                )
                                dialog.positiveButton(R.string.confirm, click = { dialog1 ->
                                    viewModel.onPressToSwitchEnableSwitch(true)
                                    dialog1.dismiss()
                                })
                                dialog.negativeButton(R.string.cancel) {
                                    it.dismiss()
                                }
                                dialog.show()
                            } else {
                                // Disabling skips the dialog and is passed to the view model
                                // directly.
                                viewModel.onPressToSwitchEnableSwitch(false)
                            }
                        },
                        onHeartRateZoneClick = {
                            UserInfoActivity.jump(
                                this@SensorOtherSettingActivity,
                                false,
                                false,
                                true,
                                false
                            )
                        },
                        onResetDefaultClick = {
                            val dialog = MaterialDialog(this@SensorOtherSettingActivity)
                            dialog.message(null, getString(R.string.action_restore_default))
                            dialog.positiveButton(R.string.confirm, click = { dialog1 ->
                                viewModel.resetDefault()
                                dialog1.dismiss()
                            })
                            dialog.negativeButton(R.string.cancel) {
                                // Cancelling the restore-default prompt only closes the dialog;
                                // resetDefault runs only from the confirm button.
                                it.dismiss()
                            }
                            dialog.show()
                        }
                    )
                }
            }
        }
        // The ComposeView becomes the activity's whole content view, and the content given to
        // setContent above is composed once the view is attached.
        setContentView(composeView)
    }

}
