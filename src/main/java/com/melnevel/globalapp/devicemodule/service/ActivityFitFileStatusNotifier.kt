/*
 * Tells the view model's adapter that the row at the stored position changed, so only that row is
 * redrawn; the coroutine scope goes unused.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

import kotlinx.coroutines.CoroutineScope

internal class ActivityFitFileStatusNotifier(private val vm: DataManagementViewModel,
                                    private val position: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //修复状态刷新
        vm.adapter.notifyItemChanged(position)

    }


}
