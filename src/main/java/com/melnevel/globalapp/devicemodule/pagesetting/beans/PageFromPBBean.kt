/*
 * Groups a required general page list with optional altimeter, map, training and heart-rate zone
 * settings, which stay null unless supplied.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageFromPBBean(
    //普通页面数据
    var generalPageList: List<GeneralPageBean>,
    //气压页面数据
    var altimeterBean: AltimeterBean? = null,
    //地图页面数据
    var mapBean: MapBean? = null,
    //训练页面数据
    var trainingBean: TrainingBean? = null,
    //心率区间开关状态
    var hrIntervalSwitchStatus: Boolean? = null
)
