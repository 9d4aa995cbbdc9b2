/*
 * Shows the auto-flip options for the activity. It reads the current auto-flip code from the
 * activity's view model and maps it to its label text. That label is passed to every
 * SelectableItem, so the row whose own label matches it shows as chosen. The off and
 * return-to-home rows are always shown, while the slow and normal rows depend on the connected
 * device's support.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.uic.compose.SelectableItem

internal class AutoSettingItems(private val autoSettingActivity: AutoSettingActivity) {

    @Composable
    fun Content() {
        val configInfo = autoSettingActivity.viewModel.autoFlip
        // Selection is matched by label text, so each label here must equal the one its row is
        // built with below; an unknown code gives an empty string and no row is selected.
        var selectedName = when (configInfo) {
            Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_OFF.number -> autoSettingActivity.getString(R.string.off)
            Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_FAST.number -> autoSettingActivity.getString(R.string.normal_speed)
            Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_SLOW.number -> autoSettingActivity.getString(R.string.slow)
            Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_MAIN.number -> autoSettingActivity.getString(R.string.auto_return_to_home_page)
            else -> ""
        }

        LogUtils.d("selectedName-> $selectedName")
        SelectableItem(
            selectedName = selectedName,
            selectableData = SelectableItemBean(autoSettingActivity.getString(R.string.off)),
            onClick = remember(autoSettingActivity) {
                // Keying remember on the activity keeps the same click object across
                // recompositions instead of building a new one each time.
                AutoFlipOffClick(autoSettingActivity)
            }
        )
        // With no BLE handler, both speed rows are left out, even when the stored value is slow or
        // normal.
        autoSettingActivity.viewModel.currBleManagerHandler?.let {
            // compatible decides per device whether each speed option is offered; slow is listed
            // before normal.
            if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_SLOW, it)) {
                SelectableItem(
                    selectedName = selectedName,
                    selectableData = SelectableItemBean(autoSettingActivity.getString(R.string.slow)),
                    onClick = remember(autoSettingActivity) {
                        AutoFlipSlowClick(autoSettingActivity)
                    }
                )
            }
            if (compatible(DeviceInformation.FunctionType.AUTO_PAGE_NORMAL, it)) {
                SelectableItem(
                    selectedName = selectedName,
                    selectableData = SelectableItemBean(autoSettingActivity.getString(R.string.normal_speed)),
                    onClick = remember(autoSettingActivity) {
                        AutoFlipFastClick(autoSettingActivity)
                    }
                )
            }

        }
        SelectableItem(
            selectedName = selectedName,
            selectableData = SelectableItemBean(autoSettingActivity.getString(R.string.auto_return_to_home_page)),
            onClick = remember(autoSettingActivity) {
                AutoFlipMainClick(autoSettingActivity)
            }
        )

    }

}
