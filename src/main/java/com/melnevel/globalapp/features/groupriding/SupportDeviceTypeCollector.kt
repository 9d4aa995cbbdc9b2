/*
 * Collects supported device types from the view model, sending errors to handleDeviceTypeLoadError
 * and each emitted value to handleDeviceTypesLoaded.
 */
package com.melnevel.globalapp.features.groupriding

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GroupRidingPreviewActivity.collectSupportDeviceTypes() {
    viewModel.getSupportDeviceTypeList()
        .catch { handleDeviceTypeLoadError(it) }
        .collectLatest { handleDeviceTypesLoaded(this, it) }
}
