package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

suspend fun BleMapManagementActivity.updateDeleteMapIds(item: MapDataBean) {
    viewModel.setDeleteMapIds(
        viewModel.computerList_2?.filter {
            // This keeps entries whose mapCountryName occurs inside item.enCode. Null is passed
            // when computerList_2 is null.
            item.enCode.contains(it.mapCountryName)
        }

    )
}
