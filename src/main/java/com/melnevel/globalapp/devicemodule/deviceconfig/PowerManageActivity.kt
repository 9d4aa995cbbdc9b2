/*
 * Shows a power-management screen for the connected BLE device where the user can switch power
 * saving, auto sleep and auto shutdown. onCreate reports a click event, then builds a Compose
 * column with a title bar, a divider and up to three toggle rows. Each row appears only if
 * compatible accepts that function type for the current handler. Each toggle sets a field on
 * AutoSettingViewModel and then calls writeAutomaticSetting. While power saving is on, the other
 * two rows show as checked and cannot be changed.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.util.UserBehaviorReportUtil

class PowerManageActivity : BaseActivity<AutoSettingViewModel>() {
    override fun initViewModel(): AutoSettingViewModel {
        // Reading value resolves the lazy viewModels delegate at once, so the view model is
        // created when BaseActivity asks for it.
        return viewModels<AutoSettingViewModel>().value
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no handler or device info, an empty name is reported instead of failing.
        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceName, 15)
        setContent {
            setContent {
                QiWuTheme(false,viewModel.isPlaceHolder) {
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.new_gray))){
                        // The back action closes the screen, and the right icon opens
                        // DeviceScanMessageActivity with 2.
                        IGSTitleBar(text = getString(R.string.power_supply_administration), rightIconResId = R.mipmap.black_circle_ask, onNavigateUp = {
                            finish()}, onNavigateEnd = { DeviceScanMessageActivity.jump(this@PowerManageActivity, 2) })
                        IGSDivider()
                        // Without a handler, only the title bar and divider are drawn.
                        viewModel.currBleManagerHandler?.let {
                            // Power saving is stored as an int, with 1 meaning on and any other
                            // value meaning off.
                            val isPowerSavingModel = viewModel.autoSavePower == 1
                            if (compatible(DeviceInformation.FunctionType.POWER_SAVING_MODEL, it)) {
                                ToggleableItem(
                                    text = getString(R.string.power_saving_mode),
                                    onCheckedChange = {
                                        viewModel.autoSavePower = if (it) 1 else 0
                                        viewModel.writeAutomaticSetting()
                                    }, checked = isPowerSavingModel, enabled = true
                                )
                                // Spacers follow only the first two rows, so the last row shown
                                // has no gap below it.
                                Spacer(modifier = Modifier.height(4.dp))
                            }
                            if (compatible(DeviceInformation.FunctionType.AUTO_SLEEP_FUNCTION, it)) {
                                ToggleableItem(
                                    text = getString(R.string.auto_sleep),
                                    onCheckedChange = {
                                        viewModel.isAutoSleep = it
                                        viewModel.writeAutomaticSetting()
                                    }, checked = viewModel.isAutoSleep || isPowerSavingModel, enabled = !isPowerSavingModel
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                            }
                            if (compatible(DeviceInformation.FunctionType.AUTO_POWER_OFF_FUNCTION, it)) {
                                // Follows the same override rule as auto sleep.
                                ToggleableItem(
                                    text = getString(R.string.auto_shut_down),
                                    onCheckedChange = {
                                        viewModel.isAutoShutdown = it
                                        viewModel.writeAutomaticSetting()
                                    }, checked = viewModel.isAutoShutdown || isPowerSavingModel, enabled = !isPowerSavingModel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
