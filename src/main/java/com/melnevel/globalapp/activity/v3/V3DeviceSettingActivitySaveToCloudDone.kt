package com.melnevel.globalapp.activity.v3

// Stores the saved user information locally and closes the wait dialog.
internal fun V3DeviceSettingActivity.saveToCloudDone(){
    userIdentity!!.userInformation = mUserInfoBean
    // Dismisses only while showing, so a repeated call does nothing.
    if (waitDialog!!.isShowing) {
        waitDialog?.dismiss()
    }
}
