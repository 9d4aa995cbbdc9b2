package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import kotlinx.coroutines.flow.FlowCollector

//流异常时不做处理
internal suspend fun HomeFragment.homeFragmentCollectError(collector: FlowCollector<IGPDeviceService?>, e: Throwable) {
}
