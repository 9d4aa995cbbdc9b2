/*
 * Forwards upload progress to the activity, halving it when a BLE upgrade will follow: 100 shows
 * as 50, and 37 shows as 18.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

class UpgradeProgressListener(
    private val nextUpgradeBle: Boolean,
    private val activity: UpdateFirmwareActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val shownProgress = if (nextUpgradeBle) {
            // 如果是连续升级的话只显示一半的进度
            (progress * 0.5).toInt()
        } else {
            progress
        }
        activity.uploadingStates(shownProgress)
    }
}
