/*
 * Confirms the preview screen's selected device: app devices are refused with a toast and the
 * dialog stays open; any other selection is committed through the view model, then onDismiss
 * closes it.
 */
package com.melnevel.globalapp.features.groupriding

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils

internal class ConfirmSelectedDevice(
    private val activity:  GroupRidingPreviewActivity,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {

        val selectedDevice = activity.viewModel.getSelectedDevice()
        LogUtils.d("设备选择确认 $selectedDevice")
        // A null selection yields null here, which is not true, so it is not refused and still
        // reaches confirmSelectDevice.
        if (selectedDevice?.isAppDevice() == true) {
            ToastUtils.showShort("目前仅支持设备团骑")
            return
        }

        activity.viewModel.confirmSelectDevice()
        onDismiss()

    }
}
