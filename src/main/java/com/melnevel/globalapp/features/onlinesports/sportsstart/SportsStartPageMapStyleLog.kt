/*
 * Writes the same fixed debug log line as the in-page map style logger, but for the start page.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils

class SportsStartPageMapStyleLog : () -> Unit {
    override fun invoke() {
        LogUtils.d("地图的工具栏-> 地图样式选择")
    }
}
