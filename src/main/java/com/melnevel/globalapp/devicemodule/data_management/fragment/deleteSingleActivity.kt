/*
 * Deletes one activity's FIT file through the view model and shows a retry toast when deletion
 * fails.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.util.ToastUtil

internal suspend fun ActivityListFragment.deleteSingleActivity(singleActivityId: Long) {
    val result = viewModel?.deleteActivityFitFile(listOf(singleActivityId))
    // A null result, such as when there is no view model, shows no toast.
    if (result == false) {
        ToastUtil.show(
            requireContext(),
            getString(com.melnevel.globalapp.R.string.delete_failed_pls_try_again)
        )
    }
}
