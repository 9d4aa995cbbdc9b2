/*
 * Lazy-list item content that draws the activity's popular devices layout with a new
 * DeviceCategoryPopularItemClick bound to the activity and bleStatus. The device list is fixed at
 * construction rather than read from state, so new devices need a new instance.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.BestSellBean

internal class DeviceCategoryPopularListContent(
    private val activity: DeviceCategoryActivity,
    private val bestSellDevices: List<BestSellBean>,
    private val bleStatus: MutableState<Boolean>,
) {
        @Composable
        operator fun invoke(itemScope: LazyItemScope) {
            activity.PopularDevicesListLayout(
                bestSellDevices,
                DeviceCategoryPopularItemClick(
                    activity = activity,
                    bleStatus = bleStatus,
                ),
            )
        }
    }
