package com.melnevel.globalapp.devicemodule.watch.bean

/**
 * 写入手表的单位：每项 0 为公制，1 为英制
 */
data class WatchUnit(
    var watchUnitTemperature: Int = 0,
    var watchUnitWeight: Int = 0,
    var watchWalkingRunningUnitLength: Int = 0,
    var watchCyclingLength: Int = 0,
    var watchUnitSwimLength: Int = 0,
    var watchUnitAltitude: Int = 0
)
