// Forward declaration for P05 (build/forward/README.md): only the signature that P05 calls.
package com.melnevel.globalapp.devicemodule.sensor.util

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SensorHelper {
    fun deviceSensorUploadToServer(bleManagerHandler: DeviceBleManagerHandler): Flow<Boolean> = emptyFlow()
}
