/*
 * Shows or hides km point markers on the map at once, then saves the same choice through
 * LocalCacheManager.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager

class KmPointToggleHandler(private val fragment: SportsSummaryFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        fragment.mapHelper.showKmPointMarker(show)
        LocalCacheManager.getInstance().saveMapShowKmPointToSp(show)
    }
}
