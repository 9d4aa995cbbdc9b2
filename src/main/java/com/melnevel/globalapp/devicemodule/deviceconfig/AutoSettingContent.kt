/*
 * Builds the scrolling column of the auto-setting screen from the connected BLE handler, showing a
 * section only when `compatible` accepts that handler for the function type. Auto-record and
 * auto-pause each get a switch plus a threshold value, which is shown as the stored value divided
 * by a unit-dependent factor. The same factor is handed to that row's slider listener. Each of
 * these rows also starts a `LaunchedEffect` that calls an align function whenever its key changes.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melnevel.blelib.bean.DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.AUTO_PAUSE_SUPPORT_THRESHOLD
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.AUTO_RECORD_START_SUPPORT_THRESHOLD
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.LAP_SET_SUB_MODULE
import com.melnevel.blelib.bean.DeviceInformation.FunctionType.SMART_SAVE_FUNCTION
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem
import com.melnevel.globalapp.util.UnitType

@Composable
internal fun AutoSettingActivity.AutoSettingContent(
    drawerType: MutableState<DrawerType>,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.new_gray))
        .verticalScroll(rememberScrollState())
) {
    // Stored values are divided by this factor for display
    val scale = if (mUnitTypeLength == UnitType.Metric) {
        // A stored value of 100 displays as 5.0 in metric (100 / 20f).
        20
    } else {
        // A stored value of 60 displays as 5.0 in imperial (60 / 12f).
        12
    }
    // With no current handler the column renders empty; inside `run`, `this` is the handler that
    // each `compatible` check tests.
    viewModel.currBleManagerHandler?.run {
        // Any nonzero state, negative included, counts as started.
        val isStart = viewModel.autoStartState != 0
        if (compatible(AUTO_RECORD_START_FUNCTION, this)) {
            val canSetThreshold = compatible(AUTO_RECORD_START_SUPPORT_THRESHOLD, this)
            // Runs on first composition and again each time `isStart` flips, cancelling the
            // previous run.
            LaunchedEffect(isStart) {
                alignAutoStartToPause(isStart, canSetThreshold, this@AutoSettingContent)
            }
            // Converting `scale` to Float keeps the fraction that integer division would drop.
            StartAutomaticallyOrAutomaticPause(
                isStart,
                getString(R.string.auto_record),
                viewModel.autoStartValue / scale.toFloat(),
                canSetThreshold,
                AutoStartSwitchListener(this@AutoSettingContent),
                AutoStartSliderListener(this@AutoSettingContent, scale)
            )
        }

        if (compatible(AUTO_PAUSE_FUNCTION, this)) {
            val canSetThreshold = compatible(AUTO_PAUSE_SUPPORT_THRESHOLD, this)
            // Keyed on the pause flag, so it reruns when that flag changes, while still passing
            // the current start state.
            LaunchedEffect(viewModel.isAutoPause) {
                alignAutoPauseToStart(isStart, canSetThreshold, this@AutoSettingContent)
            }
            StartAutomaticallyOrAutomaticPause(
                viewModel.isAutoPause,
                getString(R.string.auto_pause),
                viewModel.autoPauseValue / scale.toFloat(),
                canSetThreshold,
                AutoPauseSwitchListener(this@AutoSettingContent),
                AutoPauseSliderListener(this@AutoSettingContent, scale)
            )
        }

        if (compatible(SMART_SAVE_FUNCTION, this)) {
            ToggleableItem(
                text = getString(R.string.smart_record),
                isChecked = viewModel.isSmartSave,
                onCheckedChange = SmartSaveListener(this@AutoSettingContent),
                isFirstRole = true,
            )
        }

        if (compatible(LAP_SET_SUB_MODULE, this)) {
            StringTitleColumn(title = getString(R.string.auto_lap)) {
                // The shared `drawerType` state is passed through so the lap items can read or
                // change which drawer is selected.
                LapTypeItems(this@AutoSettingContent, viewModel, drawerType)
            }
        }

        if (compatible(AUTO_HOME_PAGE_BACK_FUNCTION, this)) {
            StringTitleColumn(title = getString(R.string.auto_flip)) {
                AutoSettingItems(this@AutoSettingContent).Content()
            }
        }
    }
}
