/*
 * Callback that takes a chosen IntRange, stores it as the view model's powerRange, and then closes
 * the drawer by setting drawerType to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlin.ranges.IntRange

class PowerRangeSelected(private val activity: WarningConfigActivity, private val drawerType: MutableState<DrawerType>):
    (IntRange) -> Unit {
    override fun invoke(it: IntRange) {
        activity.viewModel.powerRange = it
        drawerType.value = DrawerType.Null
    }

}
