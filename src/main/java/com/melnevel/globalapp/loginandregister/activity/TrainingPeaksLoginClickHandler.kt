/*
 * Records TrainingPeaks as the login type, logs whether its app is installed, then starts the
 * activity's third-party login flow.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

internal class TrainingPeaksLoginClickHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        activity.loginType = "SignTrainingPeaks"
        // The install result is only logged; the flow starts either way.
        LogUtils.e("TrainingPeaks installed = ${CommonUtils.checkAppInstalled(activity, "com.peaksware.trainingpeaks")}")
        activity.startThirdPartyLogin(LoginType.SignTrainingPeaks.toString())
    }
}
