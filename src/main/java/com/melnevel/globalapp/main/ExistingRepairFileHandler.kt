/*
 * On true, consumes the repair-file flag and shows the repair dialog, passing its result to
 * RepairDialogConfirmAction.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.utils.MaterialDialogUtils

class ExistingRepairFileHandler(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        LogUtils.d("存在待修复的文件 = $b")
        if (b) {
            // Posting false means the dialog shows again only after the flag turns true anew.
            activity.viewModel.igpDeviceService?.userOpenAutoSyncExistRepairFileLiveDate?.postValue(
                false
            )
            MaterialDialogUtils().showActivityDataRepairDialog(
                activity
            ) { RepairDialogConfirmAction(activity).invoke(it) }
        }
    }
}
