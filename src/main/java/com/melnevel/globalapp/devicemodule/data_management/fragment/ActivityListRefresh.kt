/*
 * Reloads the activity list on pull-to-refresh and chooses which view to show from the returned
 * status. Like load-more, it exits early in edit mode or during a sync, closing the refresh
 * indicator with zero delay. When the device is syncing over Wi-Fi, it shows a dialog whose only
 * button also closes the host activity. Command errors and general errors each get their own
 * layout.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

suspend fun refreshActivityList(
    fragment: ActivityListFragment,
    refreshLayout: SmartRefreshLayout,
) {
    if (fragment.viewModel!!.isEditStatus) {
        refreshLayout.finishRefresh(0)
        LogUtils.d("正在编辑中  无法刷新数据")
        return
    }

    if (fragment.viewModel?.isSynchronizingActivity == true) {
        refreshLayout.finishRefresh(0)
        LogUtils.d("正在同步时候不获取列表数据")
        return
    }

    // Called without an argument, unlike load-more, which passes true.
    val listStatus = fragment.viewModel?.readActivityList()
    refreshLayout.finishRefresh()
    when (listStatus) {
        DataManagementViewModel.LoadDataStatus.DeviceIsUsingWifi -> {
            fragment.activity?.let { act ->
                val dialog = MaterialDialog(act)
                // With both flags off, neither an outside tap nor back can dismiss the dialog, so
                // the button is the only way out, and it also ends the screen.
                dialog.cancelOnTouchOutside(false)
                dialog.cancelable(false)
                dialog.title(R.string.prompt)
                dialog.message(R.string.syncing_with_wifi)
                dialog.positiveButton(R.string.i_know, click = {
                    it.dismiss()
                    act.finish()
                })
                dialog.show()
            }
        }

        DataManagementViewModel.LoadDataStatus.CommandError -> {
            fragment.showCommandErrorLayout()
        }

        DataManagementViewModel.LoadDataStatus.Error -> {
            fragment.showNoNetworkLayout()
        }

        else -> {
            // Any status not matched above, and a null result, ends here.
            fragment.showNoDataLayout()
        }
    }
}
