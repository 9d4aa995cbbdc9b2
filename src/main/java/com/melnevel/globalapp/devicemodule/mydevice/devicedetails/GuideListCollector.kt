/*
 * Handles a loaded device manual by first clearing the activity's request flag and then opening
 * the guide screen that fits it. The manual's type picks the path: 0 opens the native guidance
 * screen with the device name and the item list, and 1 opens a web page titled with the user-guide
 * string.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.DeviceManualBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.mydevice.userguidance.UserGuidanceActivity

internal class GuideListCollector(private val activity: DeviceDetailsActivity) {
    suspend operator fun invoke(value: DeviceManualBean) {
        activity.viewModel.isRequesting.postValue(false)
        // Any other type, or type 0 with null or empty items, or type 1 with a null url, only
        // clears the flag and opens nothing.
        when (value.type) {
            0 -> {
                value.items?.let {
                    if (it.isNotEmpty()) {
                        UserGuidanceActivity.start(
                            activity as BaseActivity<*>,
                            activity.viewModel.deviceName,
                            it
                        )
                    }
                }
            }

            1 -> {
                // 打开的是WebView
                value.url?.let {
                    BaseWebViewActivity.start(
                        activity,
                        it,
                        activity.getString(R.string.user_guide)
                    )
                }
            }
        }
    }
}
