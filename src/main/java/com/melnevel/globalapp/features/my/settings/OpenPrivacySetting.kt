/*
 * Opens the privacy settings screen through the activity's result launcher, passing in two flags
 * from system settings.
 */
package com.melnevel.globalapp.features.my.settings

import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.more.accountsetting.PrivacySettingActivity

internal class OpenPrivacySetting(
    private val sysSettingInfo: SysSettingVer2?,
    private val activity: SettingsActivity,
) : () -> Unit {
    override fun invoke() {
        // Nothing launches when the settings info is missing or getIntent returns null.
        val info = sysSettingInfo ?: return
        val intent = PrivacySettingActivity.getIntent(
            activity,
            info.activeyStatus,
            info.isHideStartAndEnd,
        ) ?: return

        activity.privacySettingResultLauncher.launch(intent)
    }
}
