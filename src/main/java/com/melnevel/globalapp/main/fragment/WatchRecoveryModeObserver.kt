/*
 * Watches the watch's recovery-mode flag. When the flag is true, it opens the repair tool activity
 * with that watch's address.
 */
package com.melnevel.globalapp.main.fragment

import androidx.lifecycle.Observer
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity

private class WatchRecoveryModeObserver(
    private val watchBleHandler: DeviceBleManagerHandler,
    private val homeFragment: HomeFragment
) : Observer<Boolean> {
    override fun onChanged(isRecoveryMode: Boolean) {
        LogUtils.d("首页手表是否进入恢复模式  " + watchBleHandler.deviceInfo?.deviceName + "  " + isRecoveryMode)
        if (isRecoveryMode) {
            // A false value only logs, and a missing address is passed as an empty string.
            UpdateRepairToolActivity.start(
                homeFragment.requireActivity(),
                true,
                watchBleHandler.deviceInfo?.address ?: ""
            )
        }
    }
}
