/*
 * Reacts to changes in location service binding. When the service is bound, it attaches observers
 * if a service is available and then runs the group riding check; unbinding is only logged.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class SportsStartServiceBindCollector(private val mainActivity: SportsStartActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            LogUtils.d("观察服务绑定状态-> 服务已绑定")
            val locationService = mainActivity.locationServiceManager.getLocationService()
            if (locationService != null) {
                mainActivity.initObserver(locationService)
            }
            // This check runs even when getLocationService returned null.
            mainActivity.checkUserIsInGroupRiding()
        } else {
            LogUtils.d("观察服务绑定状态-> 服务未绑定")
        }
    }
}
