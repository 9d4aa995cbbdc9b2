/*
 * Each time a device service is emitted, sets the activity up as the only observer of the
 * repair-file flag, routing changes to a new ExistingRepairFileHandler.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import kotlinx.coroutines.flow.FlowCollector

class ExistRepairFileCollector(private val activity: MainActivity) : FlowCollector<IGPDeviceService?> {
    override suspend fun emit(value: IGPDeviceService?) {
        // Earlier observers are removed first so one handler is attached; the view model's service
        // is used, not the emitted value.
        activity.viewModel.igpDeviceService?.userOpenAutoSyncExistRepairFileLiveDate?.removeObservers(
            activity
        )
        activity.viewModel.igpDeviceService?.userOpenAutoSyncExistRepairFileLiveDate?.observe(
            activity, ExistingRepairFileHandler(activity)
        )
    }
}
