/*
 * Handles the repair dialog's result in a coroutine on the activity's lifecycle scope, opening the
 * repair tool page in every case.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.features.my.tools.ActiveRecordFileRepairToolActivity
import kotlinx.coroutines.launch

class RepairDialogConfirmAction(private val activity: MainActivity)  : (Boolean)->Unit{
    override fun invoke(notAsking: Boolean) {
        activity.lifecycleScope.launch {
            LogUtils.d("跳转到修复文件页面 $notAsking")
            // False opens the page without changing the server setting.
            if (!notAsking) {
                ActiveRecordFileRepairToolActivity.start(activity)
                return@launch
            }
            // isRequesting goes true before the call and back to false afterwards, whether or not
            // it failed.
            activity.viewModel.isRequesting.postValue(true)
            // runCatching swallows a failed request, so handlers are updated only on success and
            // the page still opens.
            runCatching {
                NewApiService.getInstance().updateUserSettingFixFileMode(0)
            }.onSuccess {
                activity.viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler ->
                    handler.setUserSettingAutoRepairFit(
                        true
                    )
                }
            }
            activity.viewModel.isRequesting.postValue(false)
            ActiveRecordFileRepairToolActivity.start(activity)
        }

    }
}
