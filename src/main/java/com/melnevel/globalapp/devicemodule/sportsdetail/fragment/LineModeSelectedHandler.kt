package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode

class LineModeSelectedHandler(private val fragment: SportsSummaryFragment) : (LineMode) -> Unit {

    /**
     * Saves the mode by its class simple name, then redraws the track line and refreshes min and
     * max data.
     */
    override fun invoke(it: LineMode) {
        fragment.mapHelper.currentLineMode = it // 设置线模式
        LocalCacheManager.getInstance().saveLineStyleToSp(it.javaClass.simpleName)
        fragment.mapHelper.showActivityTrackLine()
        fragment.refreshTheMinimumAndMaximumData(it)
    }
}
