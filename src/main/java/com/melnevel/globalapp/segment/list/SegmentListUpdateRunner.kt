/*
 * Runs a device segment update by setting the requesting flag, then collecting the helper's flow
 * through the error, completion and result handlers.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun SegmentListActivity.runUpdateDeviceSegments(bleHandler: DeviceBleManagerHandler) {
    viewModel.isRequesting.postValue(true)
    viewModel.segmentHelper
        .updateDeviceSegment(bleHandler)
        .catch { e -> handleUpdateSegmentsError(e) }
        .onCompletion { handleUpdateSegmentsCompletion() }
        .collectLatest { collectUpdateSegmentsResult(it) }
}
