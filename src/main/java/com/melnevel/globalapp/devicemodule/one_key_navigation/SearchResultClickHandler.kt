/*
 * Handles a tap on a search list row inside a coroutine launched on the given scope. A row without
 * a location is treated as a history entry and starts a new search using its address text. A row
 * with a location becomes the selected address after the map-dragging flag is cleared.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchResultClickHandler(
  private val scope: CoroutineScope,
  private val viewModel: SelectLocationViewModel,
  private val placeSearchLayer: PlaceSearchLayer
) : (SearchResultBean) -> Unit {

  override fun invoke(clickedResult: SearchResultBean) {
    scope.launch {
      // 用户点击了搜索结果中的某一项
      val position = clickedResult.location
      // Only the location decides the branch, so any other fields on a history row are ignored.
      if (position == null) {
        // 搜索历史
        LogUtils.d("选点-> 历史记录item点击 ${viewModel.isHandTouchingMovingMap}")
        viewModel.getSearchResultByKey(placeSearchLayer, clickedResult.address)
      } else {
        // 取消
        viewModel.isHandTouchingMovingMap = false
        viewModel.setSelectedAddress(clickedResult)
      }
    }
  }
}
