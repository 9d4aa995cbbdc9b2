package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

private class AreaMapItemContent(
    private val items: MutableList<MapDataBean>,
    private val activity: BleMapManagementActivity,
) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        activity.MapItem(itemBean = item, false) {
            // On tap, keeps the computerList entries whose mapCountryName occurs in this item's
            // enCode; throws if computerList is null.
            activity.viewModel.deleteMapIds =
                activity.viewModel.computerList?.filter {
                    item.enCode.contains(
                        it.mapCountryName
                    )
                }!!
        }
    }
}
