/*
 * Asks the server whether the user's city changed recently, logs the outcome and emits the
 * response data.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ChangCityRecentResponse
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ChangCityRecentResponse?>.calibratePersonalCityInformation() {
    LogUtils.d("personalCityInformationCalibration() called")
    val flow = runCatching {
        val apiService = NewApiService.getInstance()
        apiService.hasChangCityRecent().data
    }
    flow.onSuccess {
        LogUtils.d("personalCityInformationCalibration-> onSuccess $it")
    }
    flow.onFailure {
        LogUtils.d("personalCityInformationCalibration-> onFailure $it")
    }
    // Errors are swallowed here, so downstream sees null both when the call throws and when data
    // is null.
    emit(flow.getOrNull())
}
