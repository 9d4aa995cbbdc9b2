/*
 * Fetches the latest app version info and passes its URL to CommonUtils.toUpdateApp, keeping the
 * activity's requesting flag on during the call.
 */
package com.melnevel.globalapp.devicemodule.scan

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.CommonUtils

internal suspend fun toUpdateApp(baseActivity: BaseActivity<*>) {
    with(baseActivity) {
        viewModel.isRequesting.value = true
        // Any exception from the request or the handoff is caught here, so the flag reset below
        // still runs.
        kotlin.runCatching {
            // A null data or url skips the update without logging.
            NewApiService.create().getAppNewVersionInfo().data?.url?.run {
                LogUtils.d("Market uriString = $this")
                CommonUtils.toUpdateApp(this@with, this)
            }
        }.onSuccess {
            LogUtils.d("获取版本信息-> onSuccess")
        }.onFailure {
            LogUtils.d("获取版本信息-> onFailure $it")
        }
        viewModel.isRequesting.value = false
    }
}
