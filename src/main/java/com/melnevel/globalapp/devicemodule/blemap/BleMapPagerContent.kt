/*
 * Chooses what each pager page shows by calling one of the activity's composable list functions.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi

class BleMapPagerContent(
    private val activity: BleMapManagementActivity,
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(page: Int) {
        // Any page other than 0 or 1 renders nothing.
        when (page) {
            0 -> activity.AreaMapList()
            1 -> activity.MyMapList()
        }
    }
}
