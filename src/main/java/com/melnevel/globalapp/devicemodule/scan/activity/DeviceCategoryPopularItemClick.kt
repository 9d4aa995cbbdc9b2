/*
 * Handles a tap on a best-selling device. While bleStatus is false it only shows the Bluetooth-off
 * string and stops. Otherwise it starts a scan screen through the activity's launcher, passing the
 * device name, and then logs a hot-item event carrying that name.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.core.BestSellBean
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import kotlin.jvm.internal.Lambda

internal class DeviceCategoryPopularItemClick(
    private val activity: DeviceCategoryActivity,
    private val bleStatus: MutableState<Boolean>,
) : Lambda<Unit>(1),
    (BestSellBean) -> Unit {
        override fun invoke(itemBean: BestSellBean) {
            if (!bleStatus.value) {
                with(activity) { activity.getString(R.string.bluetooth_is_not_turned_on).toast() }
                return
            }
            // Only the exact value 3 takes the watch path. For example, series 1 or 2 both fall
            // through to the cycling computer scan.
            if (itemBean.deviceSeries == 3) {
                activity.activityLauncher.launch(WatchScanActivity.getInIntent(activity, itemBean.deviceName))
            } else {
                DeviceScanActivity.jump(
                    activity,
                    activity.activityLauncher,
                    DeviceType.CyclingComputer,
                    itemBean.deviceName,
                )
            }
            // Runs only after a scan screen has been started, never for taps refused at the
            // Bluetooth check.
            EventTracker.trackEvent(
                EventConstants.ADD_DEVICE_HOT_CLICK,
                EventProperties(
                    deviceName = itemBean.deviceName,
                ),
            )
        }
    }
