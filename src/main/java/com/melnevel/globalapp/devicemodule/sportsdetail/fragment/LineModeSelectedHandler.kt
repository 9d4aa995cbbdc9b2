/*
 * Applies a chosen line mode by setting it on the map helper, saving it, redrawing the track and
 * refreshing the min and max data. The mode is set before the redraw so the redraw can read it.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode

class LineModeSelectedHandler(private val fragment: SportsSummaryFragment) : (LineMode) -> Unit {

    override fun invoke(lineMode: LineMode) {
        fragment.mapHelper.currentLineMode = lineMode // 设置线模式
        // Only the class simple name is saved, so line modes sharing a class name cannot be told
        // apart.
        LocalCacheManager.getInstance().saveLineStyleToSp(lineMode.javaClass.simpleName)
        fragment.mapHelper.showActivityTrackLine()
        fragment.refreshTheMinimumAndMaximumData(lineMode)
    }
}
