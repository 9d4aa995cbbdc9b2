package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager

class KmPointToggleHandler(private val fragment: SportsSummaryFragment) : (Boolean) -> Unit {

    /**
     * Applies the km point marker visibility at once and persists the choice.
     */
    override fun invoke(it: Boolean) {
        fragment.mapHelper.showKmPointMarker(it)
        LocalCacheManager.getInstance().saveMapShowKmPointToSp(it)
    }
}
