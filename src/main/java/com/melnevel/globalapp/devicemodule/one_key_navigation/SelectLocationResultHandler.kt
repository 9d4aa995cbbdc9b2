/*
 * Applies a location-picker result: reads the address and coordinates from the returned intent,
 * stores them as the point being edited, then replans the route.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.result.ActivityResult
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class SelectLocationResultHandler(
    private val result: ActivityResult,
    private val activity: OneKeyNavigationPlanningActivity
) {
    suspend operator fun invoke() {
        // Missing data or extras fall back to an empty address and 0.0 coordinates, which are
        // still applied.
        val address = result.data?.getStringExtra("result_extra_address") ?: ""
        val latitude = result.data?.getDoubleExtra("result_extra_address_lat", 0.0) ?: 0.0
        val longitude = result.data?.getDoubleExtra("result_extra_address_lng", 0.0) ?: 0.0
        LogUtils.d("选择位置结果：$address, $latitude, $longitude")

        activity.viewModel.updateCurrEditLocation(
            Location(
                latitude,
                longitude,
                address,
            )
        )
        activity.viewModel.requestRoutePlanning(activity.mapHelper)
    }
}
