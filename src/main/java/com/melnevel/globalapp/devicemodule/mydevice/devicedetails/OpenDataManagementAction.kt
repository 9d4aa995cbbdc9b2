/*
 * Suspending callback that opens the data-management screen through DataManagementActivity.start;
 * the coroutine scope it receives is not used.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity

import kotlinx.coroutines.CoroutineScope

internal class OpenDataManagementAction(
    private val context: DeviceDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DataManagementActivity.start(context)
}
