/*
 * Handles a tap on a product category. While bleStatus is false it only shows the Bluetooth-off
 * string and stops. A category with no sub-items goes straight to the activity's scan screen. One
 * with sub-items is stored in the view model, and the second-level page is opened. After either
 * path, an analytics event is recorded for three fixed category names.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceCategoryBean
import kotlin.jvm.internal.Lambda

internal class DeviceCategoryItemClick(
    private val activity: DeviceCategoryActivity,
    private val navController: NavHostController,
    private val bleStatus: MutableState<Boolean>,
) : Lambda<Unit>(2),
    (DeviceCategoryBean, Int) -> Unit {
        override fun invoke(
            itemBean: DeviceCategoryBean,
            index: Int,
        ) {
            if (!bleStatus.value) {
                with(activity) { activity.getString(R.string.bluetooth_is_not_turned_on).toast() }
                return
            }
            // Logging happens only after the Bluetooth check has passed.
            LogUtils.d(
                "itemBean.deviceName = " + itemBean.deviceName +
                    ", subItem = " + itemBean.subItem +
                    ", index = " + index,
            )
            if (itemBean.subItem.isNullOrEmpty()) {
                // 没有二级，直接跳转扫描搜索
                val deviceType =
                    itemBean.searchKeys?.split(",")?.toTypedArray() ?: emptyArray()
                activity.jumpToScanActivity(
                    deviceType,
                    itemBean.deviceSeries == 1,
                )
            } else {
                /* 展示出二级 */
                activity.viewModel.currentDeviceCategoryState = itemBean
                navController.navigate("page_wearable_product_classification")
            }
            // deviceName must match a label exactly. Any other name records no event.
            when (itemBean.deviceName) {
                "穿戴产品" -> {
                    EventTracker.trackEvent(EventConstants.ADD_DEVICE_WEAR_CLICK)
                }
                "骑行产品" -> {
                    EventTracker.trackEvent(EventConstants.ADD_DEVICE_RIDE_PRODUCT_CLICK)
                }
                "车灯产品" -> {
                    EventTracker.trackEvent(EventConstants.ADD_DEVICE_LIGHT_CLICK)
                }
            }
        }
    }
