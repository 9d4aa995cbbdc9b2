package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

suspend fun BleMapManagementActivity.updateDeleteMapIds(item: MapDataBean) {
    viewModel.deleteMapIds =
        viewModel.computerList?.filter {
            // This keeps entries whose mapCountryName occurs inside item.enCode. Null is passed
            // when computerList is null.
            item.enCode.contains(it.mapCountryName)
        }
}
