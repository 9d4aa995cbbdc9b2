/*
 * No-argument callback that starts the app update from the new version's address; when that
 * address is null, invoking it does nothing.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.AppNewVersionInfo
import com.melnevel.globalapp.util.CommonUtils

class UpdateAppAction(private val newVersionInfo: AppNewVersionInfo, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val url = this.newVersionInfo.url
        if (url != null) {
            CommonUtils.toUpdateApp(this.activity, url)
        }
    }
}
