/*
 * Applies the unit chosen in a single-picker dialog: the selected label maps to a status code of
 * 0, 1 or 2. That code goes to both the Compose state and the activity's unit config, then the
 * dialog closes.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

/**
 * 单位选择监听器
 *
 * @property activity OtherSettingActivity实例
 * @property dialog IGSSinglePickerDialog实例
 * @property unitStatus 单位状态
 */
class UnitPickerListener(
    private val activity: OtherSettingActivity,
    private val dialog: IGSSinglePickerDialog,
    private val unitStatus: MutableState<Int>,
) : IGSSinglePickerDialog.Listener {

    /**
     * 确认选择
     *
     * @param selectedValue 选择的值
     */
    override fun onConfirm(selectedValue: String) {
        LogUtils.e("selected unit = $selectedValue")
        // Matching compares against localized strings read at call time, so the picker must offer
        // exactly these texts; any other value changes nothing.
        when (selectedValue) {
            activity.getString(R.string.metric) -> {
                unitStatus.value = 0
                // When unitConfig is null only the UI state is updated.
                activity.unitConfig?.unitStatus = 0
            }
            activity.getString(R.string.imperial) -> {
                unitStatus.value = 1
                activity.unitConfig?.unitStatus = 1
            }
            activity.getString(R.string.customize) -> {
                unitStatus.value = 2
                activity.unitConfig?.unitStatus = 2
                LogUtils.e("unitConfig111 = ${activity.unitConfig?.toString()}")
            }
        }
        // The dialog closes for every value, matched or not.
        dialog.dismiss()
    }
}
