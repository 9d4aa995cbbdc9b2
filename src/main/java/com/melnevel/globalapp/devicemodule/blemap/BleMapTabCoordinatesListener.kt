/*
 * Measures a laid-out tab title and stores its side gap in dp: index 0 writes leftPadding, any
 * other index writes rightPadding, and BleMapTabIndicator reads both.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils

class BleMapTabCoordinatesListener(
    private val index: Int,
    private val activity: BleMapManagementActivity,
    private val leftPadding: MutableState<Int>,
    private val rightPadding: MutableState<Int>,
) : ((LayoutCoordinates) -> Unit) {
    // The indicator padding is the space on each side of the title within its half-screen-wide tab.
    override fun invoke(coordinates: LayoutCoordinates) {
        LogUtils.e("size = " + coordinates.size.width)
        // E.g. widthPixels 1080 and title width 200 give (540 - 200) / 2.0 = 170.0 px before
        // px2dp. A title wider than half the screen gives a negative value.
        if (index == 0) {
            leftPadding.value = BaseTools.px2dp(
                activity,
                ((activity.getResources().getDisplayMetrics().widthPixels / 2) - coordinates.size.width) / 2.0f
            )
        } else {
            rightPadding.value = BaseTools.px2dp(
                activity,
                ((activity.getResources().getDisplayMetrics().widthPixels / 2) - coordinates.size.width) / 2.0f
            )
        }
    }
}
