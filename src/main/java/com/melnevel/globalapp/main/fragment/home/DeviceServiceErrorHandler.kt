/*
 * Has the shape of a Flow.catch action; used there, it swallows every throwable and emits nothing,
 * so the flow ends without the error.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceServiceErrorHandler :
    suspend (FlowCollector<IGPDeviceService?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<IGPDeviceService?>,
        it: Throwable
    ) {
        //出错时不做处理
    }
}
