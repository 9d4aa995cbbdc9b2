/*
 * Handles the watch's recovery-mode flag. It always logs, and only when the flag is true does it
 * open UpdateRepairToolActivity with true and the watch address.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity

class RecoveryModeHandler(
    private val watchBleHandler: DeviceBleManagerHandler,
    private val fragment: HomeNewFragment
) : (Boolean) -> Unit {
    override fun invoke(isRecoveryMode: Boolean) {
        LogUtils.d("首页手表是否进入恢复模式  ${watchBleHandler.deviceInfo?.deviceName}  $isRecoveryMode")
        if (isRecoveryMode) {
            // requireActivity throws if the fragment is detached.
            UpdateRepairToolActivity.start(
                fragment.requireActivity(),
                true,
                watchBleHandler.deviceInfo?.address ?: ""
            )
        }
    }
}
