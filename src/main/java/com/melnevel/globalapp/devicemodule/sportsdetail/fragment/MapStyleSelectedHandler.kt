/*
 * Applies the selected style to the map. The style name is saved only when it is not a privacy
 * style.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

class MapStyleSelectedHandler(private val fragment: SportsSummaryFragment) : (MapStyleBean) -> Unit {

    override fun invoke(item: MapStyleBean) {
        fragment.mapHelper.setMapStyle(item) //设置当前地图样式
        // A privacy style is never stored. Choosing one logs an analytics event instead, with its
        // event number passed as is.
        if (!fragment.mapHelper.isPrivacyStyle(item.styleName)) {
            LocalCacheManager.getInstance().saveMapStyleNameToSp(item.styleName)
        } else {
            SportDetailAnalysis.logSportEvent(34) //隐私模式打点
        }
    }
}
