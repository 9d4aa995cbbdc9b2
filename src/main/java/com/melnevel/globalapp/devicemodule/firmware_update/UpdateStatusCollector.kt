/*
 * Receives each update status emitted by the view model and redraws the version section of the
 * update screen from it. The MCU result takes priority: when both MCU and BLE need updating, the
 * MCU version and log are shown and the BLE ones are ignored. When neither needs updating, the
 * new-version panel is hidden and the log is cleared. The button then offers a fresh version check
 * instead of an upgrade.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class UpdateStatusCollector constructor(
    private val activity: UpdateFirmwareActivity
) : FlowCollector<UpdateFirmwareViewModel.UpdateStatusBean> {
    override suspend fun emit(value: UpdateFirmwareViewModel.UpdateStatusBean) {
        LogUtils.d("collect: $value")
            if (value.mcuNeedUpdate) {
                activity.binding.tvStatus.text = activity.getString(R.string.can_be_upgraded)
                activity.binding.rlDiscoverNewVersion.visibility = View.VISIBLE
                activity.binding.tvVersion.text = value.mcuVer
                activity.binding.tvUpdateLog.text = activity.formatUpdateLog(value.mcuUpdateLog)
                activity.binding.tvDownloadStatus.text =
                    activity.getString(R.string.upgrade_immediately)
            } else if (value.bleNeedUpdate) {
                activity.binding.tvStatus.text = activity.getString(R.string.can_be_upgraded)
                activity.binding.rlDiscoverNewVersion.visibility = View.VISIBLE
                activity.binding.tvVersion.text = value.bleVer
                activity.binding.tvUpdateLog.text = activity.formatUpdateLog(value.bleUpdateLog)
                activity.binding.tvDownloadStatus.text =
                    activity.getString(R.string.upgrade_immediately)
            } else {
                activity.binding.tvStatus.text = activity.getString(R.string.already_the_latest)
                activity.binding.rlDiscoverNewVersion.visibility = View.GONE
                activity.binding.tvUpdateLog.text = ""
                activity.binding.tvDownloadStatus.text = activity.getString(R.string.check_version)
            }
    }
}
