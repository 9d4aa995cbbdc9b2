// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.segment.util

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SegmentHelper {
    fun updateDeviceSegment(bleHandler: DeviceBleManagerHandler): Flow<Boolean> = emptyFlow()
}
