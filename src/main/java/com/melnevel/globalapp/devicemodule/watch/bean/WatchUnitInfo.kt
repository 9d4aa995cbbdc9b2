package com.melnevel.globalapp.devicemodule.watch.bean

/**
 * 手表单位设置：unitStatus 0 公制、1 英制、2 自定义；各项 0 为公制，1 为英制
 * (参数顺序：状态、温度、体重、步行跑步距离、骑行距离、泳池长度、海拔)
 */
data class WatchUnitInfo(
    var unitStatus: Int,
    var unitTemperature: Int,
    var unitWeight: Int,
    var unitWalkingRunningLength: Int,
    var unitCyclingLength: Int,
    var unitSwimLength: Int,
    var unitAltitude: Int
)
