/*
 * Function object that only writes a fixed debug log line when invoked.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.common.LogUtils

class SportsInPageMapStyleLog : () -> Unit {
    override fun invoke() {
        LogUtils.d("地图的工具栏-> 地图样式选择")
    }
}
