package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer

/**
 *  完了的点击
 */
suspend fun submitSearch(viewModel: SelectLocationViewModel,
                         layer: PlaceSearchLayer,
                         activity: SelectLocationActivity,
                         focusManager: FocusManager) {
    //取消地图触摸动作
    viewModel.isHandTouchingMovingMap = false
    //获取搜索结果
    viewModel.getSearchResultByKey(layer, viewModel.inputTextState)
    //保存搜索记录
    viewModel.saveSearchRecord(activity,viewModel.inputTextState)
    // 清除焦点
    focusManager.clearFocus()
}
