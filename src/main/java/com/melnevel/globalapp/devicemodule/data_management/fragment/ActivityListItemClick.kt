/*
 * Handles a tap on one row of the activity list, with separate behaviour for edit mode and normal
 * mode. In edit mode it toggles the row's selection, with at most 20 rows selected at once, and
 * posts the new count. Otherwise, it blocks rows that are not uploaded while a Wi-Fi sync runs,
 * then acts on the row's file status: start a single sync, open the detail screen, or show a
 * prompt whose callback action does the follow-up work. All list and sync state is read from and
 * written to the fragment's view model.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

suspend fun handleActivityItemClick(
    fragment: ActivityListFragment,
    position: Int,
    item: ActivityListBean,
) {
    if (fragment.viewModel!!.isEditStatus) {
        // In edit mode, taps made during a sync are ignored completely: the selection stays as it
        // is and no count is posted.
        if (fragment.viewModel?.isSynchronizingActivity == true) {
            return
        }
        // The count is taken before toggling, so the cap check sees the state from before this
        // tap. Example: with 20 rows selected, tapping an unselected row leaves it unselected,
        // while tapping a selected row brings the count down to 19.
        val selectedBefore = fragment.viewModel!!.activityLists!!.count { it.isSelected }
        val isSelected = fragment.viewModel!!.activityLists?.get(position)?.isSelected == true

        if (isSelected) {
            fragment.viewModel!!.activityLists?.get(position)?.isSelected = false
        } else {
            // Deselecting is always allowed, but selecting only happens while fewer than 20 rows
            // are selected.
            if (selectedBefore < 20) {
                fragment.viewModel!!.activityLists?.get(position)?.isSelected = true
            }
        }

        fragment.viewModel!!.adapter.notifyItemChanged(position)
        // The count is taken again after the change and posted even when the cap blocked the
        // toggle, so observers still get the current number.
        fragment.viewModel?.activitySelectedNumChangeLiveData?.postValue(fragment.viewModel!!.activityLists!!.count { it.isSelected } )

        return
    }

    // Uploaded rows stay tappable during a Wi-Fi sync because they only open the detail screen,
    // while every other status leads to device or sync work.
    if (item.fileStatus != ActivityFileStatus.Uploaded && fragment.viewModel?.isWifiSyncingActivity() == true) {
        ToastUtils.showShort(fragment.getString(R.string.wifi_is_syning))
        return
    }

    when (item.fileStatus) {
        ActivityFileStatus.NotStart -> {
            LogUtils.d("item  = ${item.activity.displayTime}      ${item.activity.localTime}")
            fragment.viewModel?.igpDeviceService?.bleManagerHandler?.syncSingleActivity(
                item
            )
        }

        ActivityFileStatus.Uploaded -> {
            // A missing rideId is passed as -1.
            SportsDetailActivity.jump(
                fragment.requireActivity(), item.rideId ?: -1,
                2, item.activity.localTime
            )
        }

        // A null or empty error message falls back to the generic fail text, and a different
        // callback action is used than when a message is present.
        ActivityFileStatus.DownloadError -> {
            if (item.errorMsg.isNullOrEmpty()) {
                fragment.promptSyncingActivityError(
                    msg = fragment.getString(
                        R.string.fail
                    ),
                    callBack = DownloadFailSyncActivityAction(fragment, item)
                )
            } else {
                fragment.promptSyncingActivityError(
                    msg = item.errorMsg!!,
                    callBack = DownloadErrorMsgSyncActivityAction(fragment, item)
                )
            }
        }

        ActivityFileStatus.UploadError -> {
            LogUtils.d("ActivityFileStatus---上传给后台 失败了 （网络问题、后台解析失败等） errorMsg:${item.errorMsg}" )
            if (item.errorMsg.isNullOrEmpty()) {
                fragment.promptSyncingActivityError(
                    msg = fragment.getString(R.string.fail),
                    callBack = UploadFailSyncActivityAction(fragment, item)
                )
            } else {
                fragment.promptSyncingActivityError(
                    msg = item.errorMsg!!,
                    callBack = UploadErrorMsgSyncActivityAction(fragment, item)
                )
            }
        }

        // The prompt is shown only when the host is a DataManagementActivity; with any other host
        // the tap does nothing.
        ActivityFileStatus.UserDelete -> {
            val act = fragment.activity
            if (act != null) {
                if (act is DataManagementActivity) {
                    act.showPromptDialog(
                        content = fragment.getString(R.string.cloud_data_deletion_remind),
                        onConfirm = UserDeleteSyncActivityAction(fragment, item),
                    )
                }
            }
        }

        // Unlike the UserDelete branch, any BaseActivity host can show this prompt.
        ActivityFileStatus.FileNeedRepair -> {
            (fragment.activity as? BaseActivity<*>)?.let { act ->
                act.showPromptDialog(
                    content = fragment.getString(R.string.fix_fit_tips),
                    positiveButtonResId = R.string.fix_fit_go,
                    negativeButtonResId = R.string.cancel,
                    onConfirm = OpenRepairToolAction(fragment)
                )
            }
        }
        else -> {}
    }
}
