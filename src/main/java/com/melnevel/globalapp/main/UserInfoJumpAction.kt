/*
 * Opens the user info screen at a section chosen from the changed-info text, then clears the
 * user-data-changed value.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.R
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity

class UserInfoJumpAction(
    private val changedInfo: String,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // Heart-rate zones win: when they appear, the power-zone flag is false even if power zones
        // or FTP appear too.
        val jumpToHrZone = changedInfo.contains(activity.getString(R.string.heart_rate_zones))
        UserInfoActivity.jump(
            activity, false, false, jumpToHrZone,
            if (jumpToHrZone) {
                false
            } else {
                // Otherwise the power-zone flag is set by the power-zones string or the literal
                // "FTP".
                changedInfo.contains(activity.getString(R.string.power_zones)) || changedInfo.contains(
                    "FTP"
                )
            }
        )
        activity.viewModel.igpDeviceService?.deviceUserDataChangedLiveDate?.postValue(null)
    }
}
