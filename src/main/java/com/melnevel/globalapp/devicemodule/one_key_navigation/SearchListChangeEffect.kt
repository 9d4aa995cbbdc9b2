/*
 * Runs when the search list changes. An empty list does nothing; otherwise the first item becomes
 * the selected address if it has a location.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils

/**
 * 输入框搜索结果发生变化
 * 则 选中的地址发生变化
 */
fun searchListChangeEffect(viewModel: SelectLocationViewModel) {
    val firstOrNull = viewModel.searchListState.firstOrNull() ?: return
    LogUtils.d("选点-> 搜索列表变化 ${viewModel.isHandTouchingMovingMap}")
    // 列表第一项有坐标时，将其设为选中的地址
    if (firstOrNull.location != null) {
        viewModel.setSelectedAddress(firstOrNull)
    }
}
