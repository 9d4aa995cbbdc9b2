/*
 * Handles the two choices of the active-file deletion prompt. Each choice first dismisses the
 * dialog, then either deletes old synced FIT files through the BLE handler or opens data
 * management so the user can delete files themselves.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ActiveFileDeletionPromptDialog

import kotlinx.coroutines.launch

class ActiveFileDeletionListener(
    private val dialog: ActiveFileDeletionPromptDialog,
    private val activity: MainActivity,
    private val bleHandler: DeviceBleManagerHandler
) : ActiveFileDeletionPromptDialog.Listener {
    override fun onClickAutoDelete() {
        dialog.dismiss()
        // The view model's isRequesting flag is raised before the suspending deletion call and
        // cleared only after that call returns.
        activity.lifecycleScope.launch {
            //自动删除
            activity.viewModel.isRequesting.postValue(true)
            bleHandler.automaticallyDeleteOldSyncedFitFiles()
            activity.viewModel.isRequesting.postValue(false)
        }
    }

    override fun onClickDeleteItYourself() {
        dialog.dismiss()
        //自己删除
        activity.viewModel.igpDeviceService?.currentDeviceAddress =
            bleHandler.deviceInfo?.address
        DataManagementActivity.start(activity, true)
    }

}
