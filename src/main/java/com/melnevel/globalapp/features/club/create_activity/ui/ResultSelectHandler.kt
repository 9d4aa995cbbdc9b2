/*
 * Handles picking a search or history result in a coroutine. If the result has a location, the map
 * moves straight to it. If not, the code searches again by the result's address, shows those
 * results, and moves to the first one when it has a location.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResultSelectHandler(
    private val scope: CoroutineScope,
    private val activity: ChooseMeetingPointActivity,
) : Function1<SearchResultBean, Unit> {
    override fun invoke(searchResultBean: SearchResultBean) {
        scope.launch {
            // 直接使用searchResultBean 里面的经纬度定位
            if (searchResultBean.location != null) {
                activity.moveTo(searchResultBean.location!!, searchResultBean)
            } else {
                // 只有名称 需要重新定位
                val searchResultList = activity.viewModel.getSearchResultByKey(
                    activity.placeSearchLayer,
                    searchResultBean.address
                )
                activity.viewModel.setSearchList(searchResultList)
                if (searchResultList.isNotEmpty()) {
                    searchResultList.first().location?.let {
                        activity.moveTo(
                            it,
                            searchResultList.first()
                        )
                    }
                }
            }
        }
    }
}
